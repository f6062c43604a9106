/*
 * Shows the full-size images of a style detail, one URL per row, each loaded with Glide over a
 * placeholder drawable. Each image spans the screen width less 32dp, and its height wraps the
 * loaded picture.
 */
package com.dorrerex.guanzhi.adapter.find;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.GlideApp;
import com.dorrerex.guanzhi.R;

import java.util.List;

import miaoyongjun.autil.utils.DensityUtil;

// 风格详情 多张图片
public class VogueDetailImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public VogueDetailImageAdapter(List<String> data) {
        super(R.layout.vogue_detail_image_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView profileImageView = helper.getView(R.id.profileImageView);
        // The cast needs the image's parent in vogue_detail_image_item to be a FrameLayout; any
        // other parent type throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) profileImageView.getLayoutParams();
        // On a 1080px-wide screen at density 3, 32dp is 96px, so the width is 984px.
        layoutParams.width = DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, 32);
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        profileImageView.setLayoutParams(layoutParams);

        Log.e("TAG", String.valueOf(item));
        // Null and empty URLs skip loading; the earlier image of a recycled view is cleared first.
        GlideApp.with(mContext).clear(profileImageView);
        if (item != null) {
            if (!item.equals("")) {
                GlideApp.with(mContext)
                        .load(item)
                        .placeholder(R.drawable.glide_bg)
                        .into(profileImageView);
            }
        }
    }
}
