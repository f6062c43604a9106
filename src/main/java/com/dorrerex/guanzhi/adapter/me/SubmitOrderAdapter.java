/*
 * Shows a read-only list of goods, each with image, quantity, name, price and a colour/size line
 * tagged when custom-made.
 */
package com.dorrerex.guanzhi.adapter.me;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.me.OrderEntity;
import com.dorrerex.guanzhi.util.ImageLoadUtil;

import java.util.List;

public class SubmitOrderAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {
    public SubmitOrderAdapter(List<OrderEntity> data) {
        super(R.layout.submit_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderEntity orderEntity) {
        ImageLoadUtil.loadImage(mContext,orderEntity.getPic(),baseViewHolder.getView(R.id.profileImageView));
       // The title falls back to item_name when title is empty, e.g. title "" with item_name
       // "Coat" shows "Coat". Taps on evaluateTv reach the host through the base adapter's
       // item-child click listener.
       baseViewHolder.setText(R.id.goodNumTv,"x"+orderEntity.getNum())
                      .setText(R.id.titleTv,TextUtils.isEmpty(orderEntity.getTitle())?orderEntity.getItem_name():orderEntity.getTitle())
                      .setText(R.id.priceTv,"RMB "+orderEntity.getPrice())
                      .setText(R.id.detailTitleTv,orderEntity.getColor()+"   "+orderEntity.getSize()+"   "+(TextUtils.isEmpty(orderEntity.getMade())?"":"定制款"))
                     .addOnClickListener(R.id.evaluateTv);
    }

}
