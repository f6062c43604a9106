/*
 * Binds followed designers to rows of nickname, fan count, signature text and avatar image.
 */
package com.dorrerex.guanzhi.adapter.wardrobe;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.find.DesignerEntity;
import com.dorrerex.guanzhi.util.ImageLoadUtil;

import java.util.List;

public class DesignerFollowAdapter extends BaseQuickAdapter<DesignerEntity, BaseViewHolder> {
    public DesignerFollowAdapter(List<DesignerEntity> data) {
        super(R.layout.designer_follow_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DesignerEntity item) {
        // The fan count follows a fixed text prefix, and a null or empty signature is written as
        // an empty string, so a recycled row never shows the previous designer's signature.
        holder.setText(R.id.nickNameTv, item.getNickname())
                .setText(R.id.fansNumTv, "粉丝" + item.getFans())
                .setText(R.id.describeTv, TextUtils.isEmpty(item.getSign()) ? "" : item.getSign());
        ImageLoadUtil.loadImage(mContext, item.getFace(), holder.getView(R.id.profileImageView));
    }
}
