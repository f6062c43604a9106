/*
 * Shows the level standards, one row per grade, with its name, value and discount each passed
 * straight to setText.
 */
package com.dorrerex.guanzhi.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.me.GradeListEntity;

import java.util.List;

// 等级标准
public class GradeAdapter extends BaseQuickAdapter<GradeListEntity, BaseViewHolder> {

    public GradeAdapter(List<GradeListEntity> data) {
        super(R.layout.grade_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeListEntity item) {
        // No values are converted or checked here; empty fields simply give empty text.
        helper.setText(R.id.nameTv, item.getName())
                .setText(R.id.valueTv, item.getValue())
                .setText(R.id.discountTv, item.getDiscount());
    }

}
