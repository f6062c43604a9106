/*
 * Binds goods to product cards and can highlight a search keyword in each title.
 * notifyWithSearchTitle stores the keyword and then replaces the data, so every later rebind uses
 * that keyword. An empty or null keyword shows titles as plain text.
 */
package com.dorrerex.guanzhi.adapter;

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

import miaoyongjun.autil.utils.DensityUtil;

public class ProductListAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {

    /**
     * Set only through notifyWithSearchTitle and read on every bind.
     */
    private String search_keyword;

    public ProductListAdapter(List<GoodsEntity> data) {
        super(R.layout.product_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsEntity goodsEntity) {
        ImageView simpleDraweeView = baseViewHolder.getView(R.id.profileImageView);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) simpleDraweeView.getLayoutParams();
        // The image width is half of the screen width minus 48 dp, and its height is 1.4375 times
        // that width. For example, a screen width of 1080 and a dip2px result of 144 give a width
        // of 468 and a height of 672 after the int cast.
        int width = (DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, 48)) / 2;
        layoutParams.width = width;
        layoutParams.height = (int) (width * 1.4375f);
        simpleDraweeView.setLayoutParams(layoutParams);
        ImageLoadUtil.loadImageCrop(mContext, goodsEntity.getPic(), simpleDraweeView,5);
        baseViewHolder.setText(R.id.nameTv, goodsEntity.getBrand_name())
                .setText(R.id.priceTv, "RMB " + goodsEntity.getPrice());
        if(TextUtils.isEmpty(search_keyword)){
            baseViewHolder.setText(R.id.titleTv, goodsEntity.getTitle());
        }else{
            // Every occurrence is wrapped in a font tag so that Html.fromHtml colours it; the title
            // and keyword are escaped first so that their own markup characters show as typed.
            String keyword = TextUtils.htmlEncode(search_keyword);
            // The replace is literal and case-sensitive, so a keyword that differs only in letter
            // case is not highlighted.
            String highlighted = TextUtils.htmlEncode(goodsEntity.getTitle()).replace(keyword, "<font color='#e51087'>" + keyword + "</font>");
            Spannable span = (Spannable) Html.fromHtml(highlighted);
            baseViewHolder.setText(R.id.titleTv, span);
        }
    }

    public void notifyWithSearchTitle(List<GoodsEntity> data,String search_keyword){
        // The keyword must be stored before setNewData, because the rebinds that call triggers
        // read it.
        this.search_keyword = search_keyword;
        super.setNewData(data);
    }
}
