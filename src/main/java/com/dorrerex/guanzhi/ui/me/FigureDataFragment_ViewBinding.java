/*
 * Binds FigureDataFragment's view fields and its two "more" links: the constructor looks up each
 * required view in source, stores it on target and routes both links to onViewClicked through a
 * debouncing listener. unbind clears those fields and listeners and may run only once per binding.
 */
package com.dorrerex.guanzhi.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerex.guanzhi.R;

public class FigureDataFragment_ViewBinding<T extends FigureDataFragment> implements Unbinder {
    protected T target;

    /**
     * The two link views are kept so unbind can detach their click listeners.
     */
    private View view2131689993;
    private View view2131689996;

    @UiThread
    public FigureDataFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or has another view type, and the
        // quoted text names the field in that error.
        target.jacketGridLayout = Utils.findRequiredViewAsType(source, R.id.jacketGridLayout, "field 'jacketGridLayout'", GridLayout.class);
        target.jacketGridLayout2 = Utils.findRequiredViewAsType(source, R.id.jacketGridLayout2, "field 'jacketGridLayout2'", GridLayout.class);
        target.pantsGridLayout = Utils.findRequiredViewAsType(source, R.id.pantsGridLayout, "field 'pantsGridLayout'", GridLayout.class);
        target.pantsGridLayout2 = Utils.findRequiredViewAsType(source, R.id.pantsGridLayout2, "field 'pantsGridLayout2'", GridLayout.class);
        target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.imageRecyclerView, "field 'imageRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.jacketMoreTv, "field 'jacketMoreTv' and method 'onViewClicked'");
        target.jacketMoreTv = Utils.castView(view, R.id.jacketMoreTv, "field 'jacketMoreTv'", TextView.class);
        view2131689993 = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a fast double
        // tap toggles a grid once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pantsMoreTv, "field 'pantsMoreTv' and method 'onViewClicked'");
        target.pantsMoreTv = Utils.castView(view, R.id.pantsMoreTv, "field 'pantsMoreTv'", TextView.class);
        view2131689996 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.noView = Utils.findRequiredView(source, R.id.noView, "field 'noView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.jacketGridLayout = null;
        target.jacketGridLayout2 = null;
        target.pantsGridLayout = null;
        target.pantsGridLayout2 = null;
        target.imageRecyclerView = null;
        target.jacketMoreTv = null;
        target.pantsMoreTv = null;
        target.noView = null;

        view2131689993.setOnClickListener(null);
        view2131689993 = null;
        view2131689996.setOnClickListener(null);
        view2131689996 = null;

        // Clearing target is what the check above tests on the next call.
        this.target = null;
    }
}
