/*
 * Lists material titles where the right-hand marker is shown or hidden for all rows at once by one
 * adapter-wide flag.
 */
package com.dorrerex.guanzhi.adapter.wardrobe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.wardrobe.ChooseMaterialEntity;

import java.util.ArrayList;

public class PhotoAddMaterialTextAdapter extends BaseQuickAdapter<ChooseMaterialEntity, BaseViewHolder> {
    /**
     * Shared by every row and changed only through notifyRight.
     */
    private boolean isShowRight = false;
    public PhotoAddMaterialTextAdapter(ArrayList<ChooseMaterialEntity> data) {
        super(R.layout.photo_add_material_text_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChooseMaterialEntity item) {
        holder.setVisible(R.id.rightTv, isShowRight)
                .setText(R.id.title, item.getTitle());
    }

    public void notifyRight(ArrayList<ChooseMaterialEntity> data, boolean isShowRight) {
        // The flag is set before setNewData so the rebind it triggers draws every row with the new
        // value.
        this.isShowRight = isShowRight;
        super.setNewData(data);
    }
}
