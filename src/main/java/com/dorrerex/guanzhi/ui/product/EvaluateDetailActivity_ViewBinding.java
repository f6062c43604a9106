/*
 * Binds the evaluation detail screen's views to fields on the target activity and sends taps on
 * three layouts to the target's onViewClicked. It works alongside the parent binding. The
 * constructor looks up each view by id in source and stores it. unbind reverses this by nulling
 * the fields and detaching the listeners, so the stored views are only valid between the two
 * calls.
 */
package com.dorrerex.guanzhi.ui.product;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.DetailRefreshActivity_ViewBinding;

public class EvaluateDetailActivity_ViewBinding<T extends EvaluateDetailActivity> extends DetailRefreshActivity_ViewBinding<T> {
    /**
     * Views that carry click listeners are kept here so unbind can remove those listeners later;
     * the plain view fields live on the target instead.
     */
    private View goodLayoutView;
    private View commitLayoutView;
    private View addCommitLayoutView;

    @UiThread
    public EvaluateDetailActivity_ViewBinding(T target, View source) {
        super(target, source);
        // Each lookup throws an exception naming the field if source lacks the id or holds a view
        // of another type, so a layout change shows up at bind time rather than as a null later.
        target.goodIv = Utils.findRequiredViewAsType(source, R.id.goodIv, "field 'goodIv'", ImageView.class);
        target.goodNumTv = Utils.findRequiredViewAsType(source, R.id.goodNumTv, "field 'goodNumTv'", TextView.class);
        target.starLayout = Utils.findRequiredViewAsType(source, R.id.starLayout, "field 'starLayout'", LinearLayout.class);
        target.commitNumTv = Utils.findRequiredViewAsType(source, R.id.commitNumTv, "field 'commitNumTv'", TextView.class);
        target.commitTextLayout = Utils.findRequiredViewAsType(source, R.id.commitTextLayout, "field 'commitTextLayout'", FrameLayout.class);
        target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", ImageView.class);
        // Field names and view ids differ here: nameTv is bound to nickNameTv and timeTv to
        // dateTimeTv, so renaming one side does not rename the other.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.dateTimeTv, "field 'timeTv'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.imageRecyclerView, "field 'imageRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.goodLayout, "method 'onViewClicked'");
        goodLayoutView = view;
        // All three layouts share the target's single onViewClicked, which receives the tapped
        // view and must tell them apart by id; the debouncing listener ignores rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commitLayout, "method 'onViewClicked'");
        commitLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addCommitLayout, "method 'onViewClicked'");
        addCommitLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the parent's unbind runs, so the clearing below
        // works only from that copy.
        T target = this.target;
        super.unbind();
        target.goodIv = null;
        target.goodNumTv = null;
        target.starLayout = null;
        target.commitNumTv = null;
        target.commitTextLayout = null;
        target.profileImageView = null;
        target.nameTv = null;
        target.timeTv = null;
        target.scrollView = null;
        target.imageRecyclerView = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the target once it is unbound.
        goodLayoutView.setOnClickListener(null);
        goodLayoutView = null;
        commitLayoutView.setOnClickListener(null);
        commitLayoutView = null;
        addCommitLayoutView.setOnClickListener(null);
        addCommitLayoutView = null;
    }
}
