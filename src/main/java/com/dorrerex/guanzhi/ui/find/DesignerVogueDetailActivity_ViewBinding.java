/*
 * Wires DesignerVogueDetailActivity to its inflated layout. The constructor looks up each
 * annotated view in source, checks its type and stores it in the activity's field. Each lookup
 * fails with the quoted field name when the id is missing or the view has the wrong class. The
 * five clickable views get a DebouncingOnClickListener that forwards to onViewClicked, and they
 * are kept in this binding's own fields. unbind clears every activity field and detaches those
 * listeners.
 */
package com.dorrerex.guanzhi.ui.find;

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

/**
 * Extends the parent activity's binding, whose constructor binds the views that
 * DetailRefreshActivity declares.
 */
public class DesignerVogueDetailActivity_ViewBinding<T extends DesignerVogueDetailActivity> extends DetailRefreshActivity_ViewBinding<T> {
    /**
     * Held only so unbind can remove the click listeners. The activity's own fields are nulled
     * separately.
     */
    private View goodLayoutView;
    private View shareLayoutView;
    private View addCommitLayoutView;
    private View commitLayoutView;
    private View attentionTvView;

    @UiThread
    public DesignerVogueDetailActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.goodIv = Utils.findRequiredViewAsType(source, R.id.goodIv, "field 'goodIv'", ImageView.class);
        target.goodNumTv = Utils.findRequiredViewAsType(source, R.id.goodNumTv, "field 'goodNumTv'", TextView.class);
        // The description string names both the field and the click method, for the error raised
        // if this view is not in the layout.
        View goodLayout = Utils.findRequiredView(source, R.id.goodLayout, "field 'goodLayout' and method 'onViewClicked'");
        // castView checks that the found view really is a LinearLayout before it is assigned.
        target.goodLayout = Utils.castView(goodLayout, R.id.goodLayout, "field 'goodLayout'", LinearLayout.class);
        this.goodLayoutView = goodLayout;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled. A quick double tap on like or follow therefore sends one request, not two.
        goodLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }

        });

        target.commitIv = Utils.findRequiredViewAsType(source, R.id.commitIv, "field 'commitIv'", ImageView.class);
        target.commitNumTv = Utils.findRequiredViewAsType(source, R.id.commitNumTv, "field 'commitNumTv'", TextView.class);
        target.shareIv = Utils.findRequiredViewAsType(source, R.id.shareIv, "field 'shareIv'", ImageView.class);
        View shareLayout = Utils.findRequiredView(source, R.id.shareLayout, "field 'shareLayout' and method 'onViewClicked'");
        target.shareLayout = Utils.castView(shareLayout, R.id.shareLayout, "field 'shareLayout'", LinearLayout.class);
        this.shareLayoutView = shareLayout;
        shareLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }

        });

        View addCommitLayout = Utils.findRequiredView(source, R.id.addCommitLayout, "field 'addCommitLayout' and method 'onViewClicked'");
        target.addCommitLayout = Utils.castView(addCommitLayout, R.id.addCommitLayout, "field 'addCommitLayout'", FrameLayout.class);
        this.addCommitLayoutView = addCommitLayout;
        addCommitLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }

        });

        View commitLayout = Utils.findRequiredView(source, R.id.commitLayout, "field 'commitLayout' and method 'onViewClicked'");
        target.commitLayout = Utils.castView(commitLayout, R.id.commitLayout, "field 'commitLayout'", LinearLayout.class);
        this.commitLayoutView = commitLayout;
        commitLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }

        });

        // commitTextLayout has no listener. onViewClicked reads its y position to scroll to the
        // comments.
        target.commitTextLayout = Utils.findRequiredViewAsType(source, R.id.commitTextLayout, "field 'commitTextLayout'", FrameLayout.class);
        target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        View attentionTv = Utils.findRequiredView(source, R.id.attentionTv, "field 'attentionTv' and method 'onViewClicked'");
        target.attentionTv = Utils.castView(attentionTv, R.id.attentionTv, "field 'attentionTv'", TextView.class);
        this.attentionTvView = attentionTv;
        attentionTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }

        });

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.imageRecyclerView, "field 'imageRecyclerView'", RecyclerView.class);
        target.starLayout = Utils.findRequiredViewAsType(source, R.id.starLayout, "field 'starLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind runs, so the fields can still be
        // cleared afterwards even if the parent binding drops its reference.
        T target = this.target;
        super.unbind();

        target.goodIv = null;
        target.goodNumTv = null;
        target.goodLayout = null;
        target.commitIv = null;
        target.commitNumTv = null;
        target.shareIv = null;
        target.shareLayout = null;
        target.addCommitLayout = null;
        target.commitLayout = null;
        target.commitTextLayout = null;
        target.profileImageView = null;
        target.nameTv = null;
        target.timeTv = null;
        target.attentionTv = null;
        target.titleTv = null;
        target.scrollView = null;
        target.imageRecyclerView = null;
        target.starLayout = null;

        // Each listener is removed before its reference is dropped, so a late click cannot reach a
        // released activity.
        this.goodLayoutView.setOnClickListener(null);
        this.goodLayoutView = null;
        this.shareLayoutView.setOnClickListener(null);
        this.shareLayoutView = null;
        this.addCommitLayoutView.setOnClickListener(null);
        this.addCommitLayoutView = null;
        this.commitLayoutView.setOnClickListener(null);
        this.commitLayoutView = null;
        this.attentionTvView.setOnClickListener(null);
        this.attentionTvView = null;
    }
}
