/*
 * Draws one square, cropped thumbnail per image URL, sized so that three fit side by side;
 * SuitSupplyAdapter and VogueAdapter place it in a three-column grid.
 */
package com.dorrerex.guanzhi.adapter.find;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.util.ImageLoadUtil;

import java.util.List;

import miaoyongjun.autil.utils.DensityUtil;

// 风格 一张图片
public class VogueImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public VogueImageAdapter(List<String> data) {
        super(R.layout.vogue_image_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView profileImageView = helper.getView(R.id.profileImageView);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) profileImageView.getLayoutParams();
        // Width and height use the same formula: screen width less 44dp, divided by 3 with integer
        // truncation. At 1080px and density 3 that is (1080 - 132) / 3 = 316px.
        layoutParams.width = (DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, 44)) / 3;
        layoutParams.height = (DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, 44)) / 3;
        profileImageView.setLayoutParams(layoutParams);
        ImageLoadUtil.loadImageCrop(mContext, item, profileImageView);
    }

}
