/*
 * Binds material categories to rows of a name and an icon given as a drawable resource id.
 */
package com.dorrerex.guanzhi.adapter.wardrobe;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.wardrobe.MaterialSortEntity;

import java.util.List;

public class MaterialSortAdapter extends BaseQuickAdapter<MaterialSortEntity, BaseViewHolder> {
    public MaterialSortAdapter(List<MaterialSortEntity> data) {
        super(R.layout.material_sort_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MaterialSortEntity item) {
        // An empty string for null or empty titles keeps the name field overwritten on each bind.
        holder.setText(R.id.nameTv, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        ImageView imageView = holder.getView(R.id.profileImageView);
        // An icon id of 0 clears the image, so a recycled row does not keep the icon of an earlier
        // category.
        if(item.getIcon() == 0) {
            imageView.setImageResource(0);
        } else {
            imageView.setImageResource(item.getIcon());
        }
    }
}
