/*
 * Binds recommended designers to rows that show the avatar, nickname, signature, and a fan count
 * prefixed with 粉丝. Taps on the follow button go to the adapter's child-click listener, which
 * leaves the follow action to the adapter's owner.
 */
package com.dorrerex.guanzhi.adapter.find;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.find.DesignerEntity;
import com.dorrerex.guanzhi.util.ImageLoadUtil;

import java.util.List;

public class DesignerRecommdAdapter extends BaseQuickAdapter<DesignerEntity, BaseViewHolder> {

    public DesignerRecommdAdapter(List<DesignerEntity> data) {
        super(R.layout.designer_recommd_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DesignerEntity designerEntity) {

        baseViewHolder.setText(R.id.nickNameTv, designerEntity.getNickname())
                .setText(R.id.fansNumTv, "粉丝"+designerEntity.getFans())
                .setText(R.id.signTv, designerEntity.getSign())
                .addOnClickListener(R.id.followTv);

        ImageLoadUtil.loadImage(mContext, designerEntity.getFace(), baseViewHolder.getView(R.id.profileImageView));

    }
}
