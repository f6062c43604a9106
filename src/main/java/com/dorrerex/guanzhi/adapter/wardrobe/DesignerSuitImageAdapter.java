/*
 * Displays suit pictures in square cells, three per row, with no selection state, only a picture
 * loaded from each entry.
 */
package com.dorrerex.guanzhi.adapter.wardrobe;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.wardrobe.ChooseMaterialImageEntity;
import com.dorrerex.guanzhi.util.ImageLoadUtil;

import java.util.List;

import miaoyongjun.autil.utils.DensityUtil;

public class DesignerSuitImageAdapter extends BaseQuickAdapter<ChooseMaterialImageEntity, BaseViewHolder> {
    public DesignerSuitImageAdapter(List<ChooseMaterialImageEntity> data) {
        super(R.layout.vogue_image_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChooseMaterialImageEntity item) {
        ImageView imageView = holder.getView(R.id.profileImageView);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        // Side is (screen width − 32dp) / 3; with 1080px and dip2px(32) = 96 it is 984 / 3 = 328
        // pixels, and the height uses the same expression for a square.
        layoutParams.width = (DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, 32)) / 3;
        layoutParams.height = (DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, 32)) / 3;
        imageView.setLayoutParams(layoutParams);
        // Loading runs on each bind, so a recycled cell always gets the current entry's picture.
        ImageLoadUtil.loadImage(mContext, item.getPic(), imageView);
    }
}
