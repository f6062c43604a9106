/*
 * Fills each entry of the personal menu with a title, an icon resource and an unread-count badge.
 */
package com.dorrerex.guanzhi.adapter.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.me.MeEntity;

import java.util.List;

// 我的
public class MeAdapter extends BaseQuickAdapter<MeEntity, BaseViewHolder> {
    public MeAdapter(List<MeEntity> data) {
        super(R.layout.me_text_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeEntity item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setImageResource(R.id.icon, item.getIcon());
        helper.setText(R.id.noReadTv, item.getNum());

        TextView textView = helper.getView(R.id.noReadTv);
        // The badge is hidden for a null, empty or "0" count and shown for anything else, such as
        // "3". Both branches set visibility, so a recycled row never keeps the previous entry's
        // state.
        if (TextUtils.isEmpty(item.getNum())) {
            textView.setVisibility(View.GONE);
        } else {
            if (item.getNum().equals("0")) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

}
