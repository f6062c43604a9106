/*
 * Lists material titles as text rows, each showing a right-hand marker only while its entry is
 * selected.
 */
package com.dorrerex.guanzhi.adapter.wardrobe;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.wardrobe.ChooseMaterialEntity;

import java.util.List;

public class ChooseMaterialTextAdapter extends BaseQuickAdapter<ChooseMaterialEntity, BaseViewHolder> {
    public ChooseMaterialTextAdapter(List<ChooseMaterialEntity> data) {
        super(R.layout.choose_material_text_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChooseMaterialEntity item) {
        // The count is appended in parentheses unless null or empty, so title "Tops" with count
        // "5" reads "Tops(5)" and with no count just "Tops".
        holder.setText(R.id.titleTv, item.getTitle() + (TextUtils.isEmpty(item.getCount()) ? "" : "(" + item.getCount() + ")"));
        holder.setVisible(R.id.rightTv, item.isSelect());
    }
}
