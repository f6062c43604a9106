/*
 * Connects CropperActivity's back image, right-hand text button and crop view to their layout
 * views. Both clickable views forward taps through debounced listeners to the activity's single
 * onClick. unbind nulls the fields, detaches the listeners and marks the binding as cleared.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edmodo.cropper.CropImageView;
import com.dorrerex.guanzhi.R;

public class CropperActivity_ViewBinding<T extends CropperActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listeners it attached.
     */
    private View leftImageViewView;
    private View rightTvView;

    @UiThread
    public CropperActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, so both views are
        // mandatory.
        view = Utils.findRequiredView(source, R.id.leftImageView, "field 'leftImageView' and method 'onClick'");
        target.leftImageView = Utils.castView(view, R.id.leftImageView, "field 'leftImageView'", ImageView.class);
        leftImageViewView = view;
        // Debounced, so a rapid double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rightTv, "field 'rightTv' and method 'onClick'");
        target.rightTv = Utils.castView(view, R.id.rightTv, "field 'rightTv'", TextView.class);
        rightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound without a listener; the activity only reads or drives it.
        target.cropImageView = Utils.findRequiredViewAsType(source, R.id.CropImageView, "field 'cropImageView'", CropImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.leftImageView = null;
        target.rightTv = null;
        target.cropImageView = null;

        // Detaching the listeners stops the views holding the activity through the anonymous
        // classes.
        leftImageViewView.setOnClickListener(null);
        leftImageViewView = null;
        rightTvView.setOnClickListener(null);
        rightTvView = null;

        this.target = null;
    }
}
