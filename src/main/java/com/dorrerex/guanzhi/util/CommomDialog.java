/*
 * Shows a dialog built from the dialog_commom layout, with an optional title, a message and
 * cancel/submit buttons, and reports the pressed button to one callback. The content and the
 * listener come from the constructor. setTitle must be called before the dialog is first shown,
 * because onCreate reads title only then.
 */
package com.dorrerex.guanzhi.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorrerex.guanzhi.R;

/**
 * @描述 标题 + 内容 + 取消/确定 的对话框
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private String title;
    private String content;
    private OnCloseListener listener;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        TextView titleTv = findViewById(R.id.titleTv);
        TextView contentTv = findViewById(R.id.contentTv);
        // With no title set, titleTv keeps the text the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        contentTv.setText(content);
        findViewById(R.id.cancelTv).setOnClickListener(this);
        findViewById(R.id.submitTv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // confirm is true only for submitTv. The dialog is not dismissed here, so it stays open
        // unless the listener dismisses it.
        listener.onClick(this, v.getId() == R.id.submitTv);
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
