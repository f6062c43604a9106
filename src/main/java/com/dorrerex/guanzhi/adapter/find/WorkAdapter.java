/*
 * Binds each goods item to a card sized for two per row, showing a cropped picture, a title and a
 * brand name.
 */
package com.dorrerex.guanzhi.adapter.find;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.GoodsEntity;
import com.dorrerex.guanzhi.util.ImageLoadUtil;

import java.util.List;

import miaoyongjun.autil.utils.DensityUtil;

// 作品
public class WorkAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {

    public WorkAdapter(List<GoodsEntity> data) {
        super(R.layout.work_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsEntity item) {
        ImageView simpleDraweeView = helper.getView(R.id.profileImageView);
        // The cast requires the image's parent in work_item to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) simpleDraweeView.getLayoutParams();
        // Width is the screen width less 48dp, halved, and height is that width times 1.4375. At
        // 1080px and density 3, (1080 - 144) / 2 gives 468px wide, and 468 × 1.4375 = 672.75 is
        // truncated by the int cast to 672px.
        layoutParams.width = (DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, 48)) / 2;
        layoutParams.height = (int) (layoutParams.width * 1.4375f);
        simpleDraweeView.setLayoutParams(layoutParams);
        ImageLoadUtil.loadImageCrop(mContext, item.getPic(), simpleDraweeView, 5);

        helper
                .setText(R.id.titleTv, item.getTitle())
                .setText(R.id.subTitleTv, item.getBrand_name());
    }

}
