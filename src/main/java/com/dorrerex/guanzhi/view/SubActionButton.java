/*
 * Wraps a content view in a frame for use as a FloatingActionMenu sub action view. The builder
 * stores the activity and the content view, then calls the constructor.
 */
package com.dorrerex.guanzhi.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * One item of a FloatingActionMenu: a frame holding the given content view.
 */
public class SubActionButton extends FrameLayout {

    public SubActionButton(Activity activity, View contentView) {
        super(activity);
        // The content keeps its own size and the frame wraps around it.
        addView(contentView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static class Builder {
        private final Activity activity;
        private View contentView;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public SubActionButton build() {
            // setContentView must be called before build().
            return new SubActionButton(activity, contentView);
        }
    }
}
