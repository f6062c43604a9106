/*
 * Binds each partner to a row with a circle-cropped avatar loaded through ImageLoadUtil and the
 * partner's nickname.
 */
package com.dorrerex.guanzhi.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.me.MyPartnerEntity;
import com.dorrerex.guanzhi.util.ImageLoadUtil;

import java.util.List;

// 我的伙伴
public class MyPartnerAdapter extends BaseQuickAdapter<MyPartnerEntity, BaseViewHolder> {
    public MyPartnerAdapter(List<MyPartnerEntity> data) {
        super(R.layout.my_partner_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPartnerEntity item) {
        // The avatar view is passed straight from getView, and no child click targets are
        // registered for the row.
        ImageLoadUtil.loadImageCircleCrop(mContext, item.getFace(), helper.getView(R.id.profileImageView));
        helper.setText(R.id.nameTv, item.getNickname());
    }
}
