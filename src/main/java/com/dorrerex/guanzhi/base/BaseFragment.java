/*
 * Base fragment that fixes the view lifecycle for subclasses. onCreateView inflates the layout
 * from provideContentViewId and passes it to loadView, and onViewCreated then calls loadData, so
 * views are bound before data loading starts. Between onStart and onStop it registers with the
 * default EventBus when canUseEventBus returns true. It also offers one shared, non-cancelable
 * progress dialog.
 */
package com.dorrerex.guanzhi.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe Fragment基类,封装一些常用方法及变量
 */
public abstract  class BaseFragment extends SupportFragment {
    protected MaterialDialog materialDialog;
    public Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for subclasses that need a Context inside loadView, such as to build a layout
        // manager.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(provideContentViewId(), container, false);
        loadView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    public abstract void loadView(View view);

    public abstract void loadData();

    public abstract int provideContentViewId();

    /**
     * Subclasses that receive EventBus events override this to return true. onStart and onStop
     * read the same answer, so register and unregister stay paired.
     */
    public boolean canUseEventBus() {
        return false;
    }
    @Override
    public void onStart() {
        super.onStart();
        if (canUseEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        if (canUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    public void showLoadDialog() {
        showLoadDialog("正在加载中...");
    }

    public void showLoadDialog(String loadMessage) {
        // The dialog is built once and reused. While it exists, any message passed on a later call
        // is ignored.
        if (materialDialog == null) {
            materialDialog = new MaterialDialog.Builder(getActivity())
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
