/*
 * A builder collects the sub action views and the main view, and each tap on the main view then
 * toggles the menu, except while an animation runs. Opening places each sub view on a quarter arc
 * around the main view's centre inside the activity's content frame. A ValueAnimator then moves
 * the views out from that centre while they fade in. Closing runs the reverse and removes the
 * views at the end, or removes them at once. open, close, run and apply share the open flag, the
 * animator field and the offset arrays, and the listener is told of each change as it begins.
 */
package com.dorrerex.guanzhi.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Circular floating action menu: a tap on the attached view opens the sub action views on a
 * quarter arc above and to the left of it (added to the activity's content frame), another tap
 * closes them. Opening and animated closing take a short animation.
 */
public class FloatingActionMenu {
    private static final int RADIUS_DP = 110;
    private static final int DURATION = 300;
    private final Activity activity;
    private final View mainActionView;
    private final List<View> subActionViews;
    /**
     * For each sub view, the distance from its arc point back to the main view's centre; open()
     * fills them and apply() uses them.
     */
    private final float[] offsetX, offsetY;
    private MenuStateChangeListener stateChangeListener;
    /**
     * Non-null only while an animation runs; onAnimationEnd clears it.
     */
    private ValueAnimator animator;
    private boolean open;

    private FloatingActionMenu(Activity activity, View mainActionView, List<View> subActionViews) {
        this.activity = activity;
        this.mainActionView = mainActionView;
        this.subActionViews = subActionViews;
        // One offset slot per sub view, indexed like subActionViews.
        offsetX = new float[subActionViews.size()];
        offsetY = new float[subActionViews.size()];
        mainActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAnimateContinuing()) {
                    return;
                }
                if (open) {
                    close(true);
                } else {
                    open();
                }
            }
        });
    }

    public void setStateChangeListener(MenuStateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    public boolean isAnimateContinuing() {
        return animator != null;
    }

    private void open() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int[] main = new int[2];
        int[] base = new int[2];
        mainActionView.getLocationOnScreen(main);
        content.getLocationOnScreen(base);
        // The main view's centre relative to the content frame, because sub views are placed by
        // margins inside that frame.
        float cx = main[0] - base[0] + mainActionView.getWidth() / 2f;
        float cy = main[1] - base[1] + mainActionView.getHeight() / 2f;
        // 110 dp converted to pixels.
        float radius = RADIUS_DP * activity.getResources().getDisplayMetrics().density;
        int n = subActionViews.size();
        for (int i = 0; i < n; i++) {
            View view = subActionViews.get(i);
            // Measured without limits, so its size is known for centring before it is laid out.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // Angles are spread evenly from 180° (left) to 270° (up, since screen y grows
            // downward). Three views get 180°, 225° and 270°; a single view gets 225°.
            double angle = Math.toRadians(180 + (n == 1 ? 45 : 90.0 * i / (n - 1)));
            // At 180° the point is (cx - radius, cy); at 270° it is (cx, cy - radius).
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
            // These margins put the view's centre on the arc point.
            lp.leftMargin = (int) (x - view.getMeasuredWidth() / 2f);
            lp.topMargin = (int) (y - view.getMeasuredHeight() / 2f);
            // Translating by this offset returns the view to the main view's centre, where the
            // opening animation starts.
            offsetX[i] = cx - x;
            offsetY[i] = cy - y;
            // A view still attached from an earlier open is not added a second time.
            if (view.getParent() == null) {
                content.addView(view, lp);
            }
        }
        open = true;
        // Moves every view to the centre and makes it transparent before the first frame, so none
        // flashes at its arc point.
        apply(0f);
        run(0f, 1f, false);
        if (stateChangeListener != null) {
            stateChangeListener.onMenuOpened(this);
        }
    }

    /**
     * Closes the menu (nothing happens when it is closed already); without animation the sub action
     * views are removed at once.
     */
    public void close(boolean animated) {
        if (!open) {
            return;
        }
        open = false;
        // Cancelling fires onAnimationEnd, which clears animator before the closing animation is
        // created.
        if (animator != null) {
            animator.cancel();
        }
        if (animated) {
            run(1f, 0f, true);
        } else {
            removeViews();
        }
        if (stateChangeListener != null) {
            stateChangeListener.onMenuClosed(this);
        }
    }

    private void run(float from, float to, final boolean removeAtEnd) {
        // Each animation lasts DURATION, 300 ms.
        animator = ValueAnimator.ofFloat(from, to).setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Fraction 0 means at the centre and invisible, 1 means at the arc point and
                // opaque; 0.5 leaves half the offset at alpha 0.5.
                apply((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing animator lets the main view's click listener toggle the menu again.
                animator = null;
                if (removeAtEnd) {
                    removeViews();
                }
            }
        });
        animator.start();
    }

    private void apply(float fraction) {
        for (int i = 0; i < subActionViews.size(); i++) {
            View view = subActionViews.get(i);
            view.setTranslationX((1 - fraction) * offsetX[i]);
            view.setTranslationY((1 - fraction) * offsetY[i]);
            view.setAlpha(fraction);
        }
    }

    private void removeViews() {
        for (View view : subActionViews) {
            // Each view is removed from whatever parent it has.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }

    public interface MenuStateChangeListener {
        void onMenuOpened(FloatingActionMenu menu);

        void onMenuClosed(FloatingActionMenu menu);
    }

    public static class Builder {
        private final Activity activity;
        private final List<View> subActionViews = new ArrayList<>();
        private View mainActionView;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addSubActionView(View subActionView) {
            subActionViews.add(subActionView);
            return this;
        }

        /**
         * build() sets the click listener on this view, so it must be given before build().
         */
        public Builder attachTo(View mainActionView) {
            this.mainActionView = mainActionView;
            return this;
        }

        public FloatingActionMenu build() {
            // The menu keeps the builder's list itself, so both see the same views.
            return new FloatingActionMenu(activity, mainActionView, subActionViews);
        }
    }
}
