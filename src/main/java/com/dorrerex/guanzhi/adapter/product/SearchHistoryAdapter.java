/*
 * Shows each past search string as a single text row, exactly as it appears in the list,
 * duplicates included.
 */
package com.dorrerex.guanzhi.adapter.product;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHistoryAdapter(List<String> data) {
        super(R.layout.search_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        TextView titleTv = baseViewHolder.getView(R.id.title);
        titleTv.setText(s);
    }
}
