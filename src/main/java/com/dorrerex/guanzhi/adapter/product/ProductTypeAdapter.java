/*
 * Fills each product_type_item row with a type's name and English name. getIcon() is passed to
 * setBackgroundRes as the image view's background, so it has to be a drawable resource id rather
 * than a picture address.
 */
package com.dorrerex.guanzhi.adapter.product;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.product.ProductTypeEntity;

import java.util.List;

public class ProductTypeAdapter extends BaseQuickAdapter<ProductTypeEntity, BaseViewHolder> {

    public ProductTypeAdapter(List<ProductTypeEntity> data) {
        super(R.layout.product_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductTypeEntity productTypeEntity) {
        baseViewHolder.setText(R.id.nameTv, productTypeEntity.getName())
                .setText(R.id.englishNameTv, productTypeEntity.getEnglishName())
                .setBackgroundRes(R.id.profileImageView, productTypeEntity.getIcon());
    }
}
