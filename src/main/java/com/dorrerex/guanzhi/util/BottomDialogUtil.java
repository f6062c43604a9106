/*
 * Shows a bottom sheet holding an optional title and a vertical list of strings, then closes it
 * and reports the tapped row's index to the caller. The short overload passes an empty title,
 * which the long overload hides rather than showing a blank header. Each call inflates and shows a
 * new dialog, so nothing is shared between calls.
 */
package com.dorrerex.guanzhi.util;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.SingleTextViewAdapter;

import java.util.List;

/**
 * @描述 底部弹出列表对话框
 */

public class BottomDialogUtil {
    /**
     * @desc 省略title
     */
    public void show(Context activity, List<String> stringList, BottomListItemClick bottomListItemClick) {
        show(activity, stringList, "", bottomListItemClick);
    }

    public void show(final Context activity, List<String> stringList, String title, final BottomListItemClick bottomListItemClick) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_list, null);
        SingleTextViewAdapter singleTextViewAdapter = new SingleTextViewAdapter(stringList);
        TextView textView = contentView.findViewById(R.id.title);
        textView.setText(title);
        // GONE rather than INVISIBLE, so a null or empty title takes no space and the list starts
        // at the top of the sheet.
        textView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(singleTextViewAdapter);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The sheet is dismissed before the callback runs, so it is already closing when
                // the caller reacts; position is the adapter index, which matches the index into
                // stringList.
                bottomSheetDialog.dismiss();
                bottomListItemClick.onItemClick(position);
            }
        });
        bottomSheetDialog.setContentView(contentView);
        bottomSheetDialog.show();
    }


    public interface BottomListItemClick {
        void onItemClick(int position);
    }
}
