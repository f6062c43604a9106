/*
 * Lists the user's saved addresses with name, phone and address, and passes taps on defaultLayout
 * to the host through the child click listener.
 */
package com.dorrerex.guanzhi.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.me.AddressEntity;

import java.util.List;

// 用户地址列表
public class AddressAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {
    public AddressAdapter(List<AddressEntity> data) {
        super(R.layout.address_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item) {
        helper.setText(R.id.userNameTv, item.getName())
                .setText(R.id.phoneTv, item.getPhone())
                .setText(R.id.addressTv, item.getAddress())
                .setVisible(R.id.defaultTv, item.getStatus().equals("1"))
                .setBackgroundRes(R.id.defaultIv, item.getStatus().equals("1") ? R.drawable.yonghu_gouxuan : R.drawable.yonghu_weixuan)
                .addOnClickListener(R.id.defaultLayout);
    }
}
