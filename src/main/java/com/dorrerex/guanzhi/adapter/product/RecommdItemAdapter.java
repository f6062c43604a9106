/*
 * Shows recommended goods as grid cells. Each image is half the screen width minus 48dp wide, with
 * a fixed 207:144 height ratio whatever the picture's own size; the detail block below gets the
 * same width, and then brand, price and title are filled.
 */
package com.dorrerex.guanzhi.adapter.product;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.GoodsEntity;
import com.dorrerex.guanzhi.util.ImageLoadUtil;

import java.util.List;

import miaoyongjun.autil.utils.DensityUtil;

public class RecommdItemAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {

    public RecommdItemAdapter(List<GoodsEntity> data) {
        super(R.layout.recommd_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsEntity goodsEntity) {

        ImageView simpleDraweeView = baseViewHolder.getView(R.id.profileImageView);
        RelativeLayout detailLayout = baseViewHolder.getView(R.id.detailLayout);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) simpleDraweeView.getLayoutParams();
        // Example: a 1080 px screen at density 3 gives w = (1080 - 144) / 2 = 468.
        int w = (DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, 48)) / 2;
        params.width = w;
        // Height is a fixed ratio, not the picture's: 468 * 207 / 144 = 672.75, which truncates to
        // 672.
        params.height = (int) (w * (207f / 144f));

        // The detail block is given the image's width so its text stays within the image column.
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) detailLayout.getLayoutParams();
        params2.width = w;
        detailLayout.setLayoutParams(params2);

        // Width and height were both set on params above; applying them here makes the view lay
        // out at the new size.
        simpleDraweeView.setLayoutParams(params);

        ImageLoadUtil.loadImageCrop(mContext, goodsEntity.getPic(), simpleDraweeView, 5);

        baseViewHolder.setText(R.id.nameTv, goodsEntity.getBrand_name())
                .setText(R.id.priceTv, "RMB " + goodsEntity.getPrice());
        baseViewHolder.setText(R.id.titleTv, goodsEntity.getTitle());

    }
}
