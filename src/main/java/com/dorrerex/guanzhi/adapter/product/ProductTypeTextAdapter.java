/*
 * Lists categories by name. The selected entry shows the right-side marker and a black title, and
 * every other entry hides the marker and uses grey.
 */
package com.dorrerex.guanzhi.adapter.product;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.product.ProductCateEntity;

import java.util.List;

public class ProductTypeTextAdapter extends BaseQuickAdapter<ProductCateEntity, BaseViewHolder> {

    public ProductTypeTextAdapter(List<ProductCateEntity> data) {
        super(R.layout.product_type_text_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductCateEntity productCateEntity) {
        baseViewHolder.setText(R.id.titleTv, productCateEntity.getName());
        // Visibility and color are both set on every bind, so a recycled row never keeps the
        // marker or color of the entry it showed before.
        baseViewHolder.setVisible(R.id.rightTv, productCateEntity.isSelect());
        baseViewHolder.setTextColor(R.id.titleTv, productCateEntity.isSelect() ? mContext.getResources().getColor(R.color.md_black_1000) : mContext.getResources().getColor(R.color.grey));
    }
}
