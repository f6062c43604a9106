/*
 * Lays out a row whose first child fills the width, with the other children in a strip to its
 * right, and scrolls the whole row horizontally so a left drag reveals that strip.
 * onInterceptTouchEvent, startDrag and onTouchEvent share the down position, the last x and the
 * dragging flag. On release a Scroller animates the row to fully open or closed, and computeScroll
 * applies each step.
 */
package com.dorrerex.guanzhi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Swipe-to-reveal row: the first child is the content (full width), the other children form a
 * menu laid out to its right that a left swipe scrolls into view. A tap on the content of an open
 * row closes it.
 */
public class EasySwipeMenuLayout extends ViewGroup {
    private final int touchSlop;
    private final Scroller scroller;
    /**
     * downX and downY mark the press for the slop test; lastX is the x of the previous move, used
     * for step-by-step scrolling.
     */
    private float downX, downY, lastX;
    private boolean dragging;

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        View content = getChildAt(0);
        // The content is forced to the row's exact width, and its measured height then becomes the
        // height of every menu child and of the row.
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
        int height = content.getMeasuredHeight();
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Menu children keep their own width, capped at the row width.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are placed left to right, so the menu starts at x = content width and stays
            // off screen until the row scrolls.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    /**
     * The sum of the menu widths, which is the largest allowed scrollX.
     */
    private int menuWidth() {
        int w = 0;
        for (int i = 1; i < getChildCount(); i++) {
            w += getChildAt(i).getMeasuredWidth();
        }
        return w;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                scroller.abortAnimation();
                // Takes a down that lands on the visible content of an open row, so the tap closes
                // the row in onTouchEvent instead of reaching the content. Example: width 400 and
                // scrollX 120 give a limit of 280, so a down at x 250 is taken and one at 300 goes
                // to the menu.
                return getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
            default:
                return false;
        }
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        // A drag starts only when horizontal travel passes the touch slop and exceeds vertical
        // travel, so vertical scrolling stays with the parent.
        if (!dragging && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            dragging = true;
            // Resetting lastX here keeps the slop distance from jerking the row on the first
            // scroll step.
            lastX = ev.getX();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    // Moving the finger left raises scrollX, clamped to 0..menuWidth(). Example:
                    // scrollX 50 and a 30 px move left give 80.
                    int x = getScrollX() + (int) (lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
                    lastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Opens only after a drag past half the menu width; a tap or a short drag closes.
                // Example: with a 200 px menu, scrollX 120 opens and 90 closes.
                int target = dragging && getScrollX() > menuWidth() / 2 ? menuWidth() : 0;
                scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 200);
                invalidate();
                dragging = false;
                break;
        }
        // Consuming every event keeps the rest of the gesture coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            // Invalidating again keeps computeScroll running each frame until the Scroller
            // finishes.
            postInvalidate();
        }
    }

    /**
     * Closes the menu at once.
     */
    public void resetStatus() {
        scroller.abortAnimation();
        scrollTo(0, 0);
    }
}
