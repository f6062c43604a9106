/*
 * Binds each outfit-matching request to a row. The row shows its creation time, a remark prefixed
 * with 说明:, a status text and icon, and a three-column grid of its images drawn by
 * VogueImageAdapter. The host receives taps on personLayout through the child click listener.
 */
package com.dorrerex.guanzhi.adapter.find;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.wardrobe.SuitSupplyEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 套装搭配

public class SuitSupplyAdapter extends BaseQuickAdapter<SuitSupplyEntity, BaseViewHolder> {
    public SuitSupplyAdapter(List<SuitSupplyEntity> data) {
        super(R.layout.suit_supply_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuitSupplyEntity item) {
        helper.addOnClickListener(R.id.personLayout)
                .setText(R.id.dateTimeTv, item.getCreatetime())
                .setText(R.id.describeTv, "说明:" + item.getRemark())
                .setText(R.id.statusTv, item.getStatus().equals("1") ? "等待设计师反馈" : "设计师已反馈")
                .setVisible(R.id.statusIv, item.getStatus().equals("2"));

        List<String> list = new ArrayList<>();
        // Images arrive as one comma-separated string, so "a.jpg,b.jpg" gives two grid cells; an
        // empty or null string leaves the grid empty.
        if (!TextUtils.isEmpty(item.getImages())) {
            list.addAll(Arrays.asList(item.getImages().split(",")));
        }
        VogueImageAdapter adapter = new VogueImageAdapter(list);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
    }
}
