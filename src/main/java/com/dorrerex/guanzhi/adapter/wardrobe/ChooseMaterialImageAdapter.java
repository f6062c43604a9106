/*
 * Shows selectable material pictures in square cells, two side by side, with a pink stroke for
 * selected items and a gray one otherwise.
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

public class ChooseMaterialImageAdapter extends BaseQuickAdapter<ChooseMaterialImageEntity, BaseViewHolder> {
    public ChooseMaterialImageAdapter(List<ChooseMaterialImageEntity> data) {
        super(R.layout.choose_material_image_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChooseMaterialImageEntity item) {
        ImageView imageView = holder.getView(R.id.profileImageView);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        // Side is (three fifths of the screen width plus 8dp) / 2 with integer division; for
        // 1080px and dip2px(8) = 24 that is (648 + 24) / 2 = 336, and the height repeats it for a
        // square.
        layoutParams.width = (DensityUtil.getScreenW(mContext) * 3 / 5 + DensityUtil.dip2px(mContext, 8)) / 2;
        layoutParams.height = (DensityUtil.getScreenW(mContext) * 3 / 5 + DensityUtil.dip2px(mContext, 8)) / 2;
        imageView.setLayoutParams(layoutParams);
        ImageLoadUtil.loadImage(mContext, item.getPic(), imageView);
        FrameLayout strokeLayout = holder.getView(R.id.strokeLayout);
        // Both branches set the background so a recycled cell never keeps an earlier row's stroke.
        if(item.isSelect()) {
            strokeLayout.setBackgroundResource(R.drawable.pink_stoke);
        } else {
            strokeLayout.setBackgroundResource(R.drawable.gray_stoke);
        }
    }
}
