/*
 * Renders one option in a horizontal style picker: its title, its picture, and a shadow overlay
 * that is visible only when the option is selected, with the title pink when selected and black
 * otherwise. StyleDesignAdapter's listener changes the selection flags and then calls setNewData,
 * which rebinds these rows.
 */
package com.dorrerex.guanzhi.adapter.product;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.product.StyleDesignEntity;
import com.dorrerex.guanzhi.util.ImageLoadUtil;

import java.util.List;

public class StyleDesignItemAdapter extends BaseQuickAdapter<StyleDesignEntity.ChildBean, BaseViewHolder> {

    public StyleDesignItemAdapter(List<StyleDesignEntity.ChildBean> data) {
        super(R.layout.style_design_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StyleDesignEntity.ChildBean optionEntity) {

        baseViewHolder.setText(R.id.titleTv, optionEntity.getTitle());
        ImageLoadUtil.loadImage(mContext, optionEntity.getPic(), baseViewHolder.getView(R.id.profileImageView));
        // Visibility and color are set on every bind so a reused view always matches the current
        // select flag.
        baseViewHolder.setVisible(R.id.shadowLayout, optionEntity.isSelect());
        baseViewHolder.setTextColor(R.id.titleTv, optionEntity.isSelect() ? mContext.getResources().getColor(R.color.pink) : mContext.getResources().getColor(R.color.black));
    }
}
