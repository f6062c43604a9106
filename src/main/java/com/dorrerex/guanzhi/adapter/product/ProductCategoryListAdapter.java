/*
 * Renders goods as grid cells. Each image is sized to half the screen width minus 48dp, with its
 * height kept to the picture's own aspect ratio, and then brand, price and title are filled. After
 * notifyWithSearchTitle sets a keyword, every literal occurrence of it in a title is wrapped in a
 * colored font tag and shown as HTML.
 */
package com.dorrerex.guanzhi.adapter.product;

import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.GoodsEntity;
import com.dorrerex.guanzhi.util.ImageLoadUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import miaoyongjun.autil.utils.DensityUtil;

public class ProductCategoryListAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {

    /**
     * Keyword to highlight; null or empty leaves titles plain. Only notifyWithSearchTitle sets it,
     * and it applies to every row bound after that.
     */
    private String search_keyword;

    public ProductCategoryListAdapter(List<GoodsEntity> data) {
        super(R.layout.product_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsEntity goodsEntity) {

        ImageView simpleDraweeView = baseViewHolder.getView(R.id.profileImageView);
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) simpleDraweeView.getLayoutParams();
        // Example: a 1080 px screen at density 3 turns 48dp into 144 px, so w = (1080 - 144) / 2 =
        // 468.
        int w = (DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, 48)) / 2;
        params2.width = w;
        // Divides w by the width/height ratio to keep the picture's proportions; a 600x900 picture
        // has ratio 0.667, so the height becomes 702.
        params2.height = (int) (w / (Float.valueOf(goodsEntity.getPic_width()) / Float.valueOf(goodsEntity.getPic_height())));
        simpleDraweeView.setLayoutParams(params2);

        ImageLoadUtil.loadImageCrop(mContext, goodsEntity.getPic(), simpleDraweeView, 5);
        baseViewHolder.setText(R.id.nameTv, goodsEntity.getBrand_name())
                .setText(R.id.priceTv, "RMB " + goodsEntity.getPrice());

        if (TextUtils.isEmpty(search_keyword)) {
            baseViewHolder.setText(R.id.titleTv, goodsEntity.getTitle());
        } else {
            // the keyword is matched literally, not as a regular expression
            String title = goodsEntity.getTitle().replaceAll(Pattern.quote(search_keyword),
                    Matcher.quoteReplacement("<font color='#e51087'>" + search_keyword + "</font>"));
            // Html.fromHtml turns the font tag into a color span over the matched text, and that
            // styled text is what the title view shows.
            Spannable span = (Spannable) Html.fromHtml(title);
            baseViewHolder.setText(R.id.titleTv, span);
        }
    }

    /**
     * The keyword is stored before setNewData so that rows rebound by the data change already use
     * the new keyword.
     */
    public void notifyWithSearchTitle(List<GoodsEntity> data, String search_keyword) {
        this.search_keyword = search_keyword;
        super.setNewData(data);
    }
}
