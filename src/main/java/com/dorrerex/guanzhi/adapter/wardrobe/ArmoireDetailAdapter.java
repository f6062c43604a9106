/*
 * Binds wardrobe goods into square grid cells, three per row. An entry flagged as add shows a
 * fixed add image instead of its picture, and other entries use their selection flag to pick a
 * pink or gray stroke and show or hide a check marker.
 */
package com.dorrerex.guanzhi.adapter.wardrobe;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.GoodsEntity;
import com.dorrerex.guanzhi.util.ImageLoadUtil;

import java.util.List;

import miaoyongjun.autil.utils.DensityUtil;

public class ArmoireDetailAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {
    public ArmoireDetailAdapter(List<GoodsEntity> data) {
        super(R.layout.armoire_detail_image_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsEntity item) {
        ImageView imageView = holder.getView(R.id.profileImageView);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        // Side is (screen width − 48dp) / 3 in pixels; with a 1080px screen and dip2px(48)
        // returning 144 this gives 312, and the height repeats it so the cell stays square.
        layoutParams.width = (DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, 48)) / 3;
        layoutParams.height = (DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, 48)) / 3;
        imageView.setLayoutParams(layoutParams);
        FrameLayout strokeLayout = holder.getView(R.id.strokeLayout);
        if (item.isAdd()) {
            // Rows are recycled, so the add branch clears any stroke a goods row left behind and
            // hides the marker.
            strokeLayout.setBackground(null);
            ImageLoadUtil.loadImage(mContext, R.drawable.faxian_add, imageView);
            holder.setVisible(R.id.chooseIv, false);
        } else {
            ImageLoadUtil.loadImage(mContext, item.getPic(), imageView);
            if (item.isSelect()) {
                strokeLayout.setBackgroundResource(R.drawable.pink_stoke);
            } else {
                strokeLayout.setBackgroundResource(R.drawable.gray_stoke);
            }
            holder.setVisible(R.id.chooseIv, item.isSelect());
        }
    }
}
