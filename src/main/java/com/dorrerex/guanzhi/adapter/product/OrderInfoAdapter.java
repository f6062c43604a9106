/*
 * Binds each OrderEntity to an order_info_item row: it loads the picture into the image view, then
 * fills the title, a detail line, the price and the quantity. The constructor hands the list
 * straight to the base adapter, which calls convert once for each row it binds.
 */
package com.dorrerex.guanzhi.adapter.product;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.me.OrderEntity;
import com.dorrerex.guanzhi.util.ImageLoadUtil;

import java.util.List;

public class OrderInfoAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {

    public OrderInfoAdapter(List<OrderEntity> data) {
        super(R.layout.order_info_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderEntity orderEntity) {

        ImageLoadUtil.loadImage(mContext,orderEntity.getPic(), baseViewHolder.getView(R.id.profileImageView));

        // The detail line joins color and size with spaces and adds "定制款" only when getMade() is
        // non-empty, so color "Red", size "M" and an empty made value give "Red M " with a
        // trailing space. The price is prefixed with "RMB " and the count with "x", so 2 shows as
        // "x2".
        baseViewHolder.setText(R.id.titleTv, orderEntity.getTitle())
                .setText(R.id.detailTitleTv, orderEntity.getColor() + " " + orderEntity.getSize() + " " + (TextUtils.isEmpty(orderEntity.getMade()) ? "" : "定制款"))
                .setText(R.id.priceTv, "RMB " + orderEntity.getPrice())
                .setText(R.id.goodNumTv, "x" + orderEntity.getNum());
    }
}
