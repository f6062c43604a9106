/*
 * Shows each string of the list as one row of single_text_item, putting the text into the view
 * whose id is title.
 */
package com.dorrerex.guanzhi.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;

import java.util.List;

/**
 * 单行文字列表
 */
public class SingleTextViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SingleTextViewAdapter(List<String> data) {
        super(R.layout.single_text_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title, item);
    }
}
