/*
 * Shows each color option as a label whose background and text color reflect its state. Every bind
 * first resets the normal look, then applies the selected style, and applies the disabled style
 * last, so a disabled option looks disabled even when it is also selected.
 */
package com.dorrerex.guanzhi.adapter.product;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.product.ProductColorEntity;

import java.util.List;

public class ProductColorAdapter extends BaseQuickAdapter<ProductColorEntity, BaseViewHolder> {

    public ProductColorAdapter(List<ProductColorEntity> data) {
        super(R.layout.label_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductColorEntity productColorEntity) {
        TextView titleTv = baseViewHolder.getView(R.id.title);
        titleTv.setText(productColorEntity.getTitle());
        // Row views are reused, so the normal look is restored on each bind; without it, a
        // recycled view would keep the selected or disabled style of an earlier item.
        titleTv.setBackgroundResource(R.drawable.normal_bg);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        if (productColorEntity.isSelect()) {
            titleTv.setBackgroundResource(R.drawable.checked_bg);
            titleTv.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        if (!productColorEntity.isEnable()) {
            titleTv.setBackgroundResource(R.drawable.enable_bg);
            titleTv.setTextColor(mContext.getResources().getColor(R.color.grey));
        }
    }
}
