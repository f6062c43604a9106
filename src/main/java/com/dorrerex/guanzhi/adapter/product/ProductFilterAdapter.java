/*
 * Shows each filter option as a label: normal background with black text, or the checked
 * background with white text when the option is selected.
 */
package com.dorrerex.guanzhi.adapter.product;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.product.ProductFilterEntity;

import java.util.List;

public class ProductFilterAdapter extends BaseQuickAdapter<ProductFilterEntity, BaseViewHolder> {

    public ProductFilterAdapter(List<ProductFilterEntity> data) {
        super(R.layout.label_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductFilterEntity productFilterEntity) {
        TextView titleTv = baseViewHolder.getView(R.id.title);
        titleTv.setText(productFilterEntity.getTitle());
        // The normal style is reset on each bind because views are reused, so an unselected option
        // never keeps the checked look of an earlier item.
        titleTv.setBackgroundResource(R.drawable.normal_bg);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.md_black_1000));
        if (productFilterEntity.isSelect()) {
            titleTv.setBackgroundResource(R.drawable.checked_bg);
            titleTv.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
