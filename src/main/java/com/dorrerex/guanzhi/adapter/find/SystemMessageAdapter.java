/*
 * Fills each system-message row with its title and creation time, and registers no child click
 * targets.
 */
package com.dorrerex.guanzhi.adapter.find;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.me.SystemMessageEntity;

import java.util.List;

// 系统消息


public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageEntity, BaseViewHolder> {

    public SystemMessageAdapter(List<SystemMessageEntity> data) {
        super(R.layout.system_message_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageEntity item) {
        // Both values go to setText exactly as the entity holds them, with no formatting.
        helper.setText(R.id.titleTv, item.getTitle())
                .setText(R.id.dateTimeTv, item.getCreatetime());
    }

}
