/*
 * Shows finished suits as selectable portrait cells, bordered pink when selected and gray
 * otherwise, with a check marker shown only for selected entries.
 */
package com.dorrerex.guanzhi.adapter.wardrobe;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.find.FinishSuitEntity;
import com.dorrerex.guanzhi.util.ImageLoadUtil;

import java.util.List;

import miaoyongjun.autil.utils.DensityUtil;

public class FinishedSuitAdapter extends BaseQuickAdapter<FinishSuitEntity, BaseViewHolder> {
    public FinishedSuitAdapter(List<FinishSuitEntity> data) {
        super(R.layout.finished_suit_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FinishSuitEntity item) {
        ImageView imageView = holder.getView(R.id.profileImageView);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        // Width and height share the base (screen width − 32dp), divided by 3.2 and 2.6 and
        // truncated to int; with 1080px and dip2px(32) = 96, the base of 984 gives 307 wide and
        // 378 tall, so cells are taller than wide.
        layoutParams.width = (int)((DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, 32)) / 3.2);
        layoutParams.height = (int)((DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, 32)) / 2.6);
        imageView.setLayoutParams(layoutParams);
        ImageLoadUtil.loadImage(mContext, item.getPic(), imageView);
        FrameLayout strokeLayout = holder.getView(R.id.strokeLayout);
        if(item.isSelect()) {
            strokeLayout.setBackgroundResource(R.drawable.pink_stoke);
        } else {
            strokeLayout.setBackgroundResource(R.drawable.gray_stoke);
        }
        // Set on each bind together with the border, so both reflect the same selection flag.
        holder.setVisible(R.id.chooseIv, item.isSelect());
    }
}
