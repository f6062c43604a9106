/*
 * A ViewPager whose pages change only from code: it never takes touch events and jumps straight to
 * the requested page.
 */
package com.dorrerex.guanzhi.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that cannot be swiped and switches pages without the scroll animation.
 */
public class InterceptNoScrollerViewPager extends ViewPager {

    public InterceptNoScrollerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods leaves every touch to the pages and parents, so
        // swiping never changes the page.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // The two-argument setCurrentItem is not overridden, so a caller can still ask for a
        // smooth scroll.
        super.setCurrentItem(item, false);
    }
}
