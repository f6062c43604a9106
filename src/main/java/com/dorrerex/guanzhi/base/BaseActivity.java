package com.dorrerex.guanzhi.base;

import android.content.Context;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity base: sets the layout from provideContentViewId (0 = none), keeps mContext, optional
 * EventBus registration and the loading dialog, as BaseFragment does. It registers from onCreate
 * to onDestroy, as PayActivity does, so a screen covered by another still hears events.
 */
public abstract class BaseActivity extends SupportActivity {
    protected Context mContext;
    protected MaterialDialog materialDialog;

    protected abstract int provideContentViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (provideContentViewId() != 0) {
            setContentView(provideContentViewId());
        }
        if (canUseEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    public boolean canUseEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        if (canUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void showLoadDialog() {
        showLoadDialog("正在加载中...");
    }

    public void showLoadDialog(String loadMessage) {
        if (materialDialog == null) {
            materialDialog = new MaterialDialog.Builder(this)
                    .content(loadMessage)
                    .progress(true, 0)
                    .progressIndeterminateStyle(false)
                    .cancelable(false)
                    .build();
        }
        materialDialog.show();
    }

    public void closeDialog() {
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
    }
}
