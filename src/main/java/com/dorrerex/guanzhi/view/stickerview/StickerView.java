/*
 * Keeps stickers, each a drawable with a rectangle, in a list whose order is the drawing order, so
 * later entries paint over earlier ones. addSticker, touch selection and the layer moves all act
 * on the one selected sticker, which onDraw outlines in gray. Touches hit-test from the top layer
 * down, and a drag offsets the selected rectangle. saveSticker draws the same list onto a white
 * bitmap without the outline.
 */
package com.dorrerex.guanzhi.view.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Layers drawables (stickers) in the order they were added. The selected sticker (last added or
 * touched, outlined) follows the finger and can be moved one layer up (pre) or down (post).
 */
public class StickerView extends View {
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Sticker selected;
    /**
     * The previous touch point; each move shifts the sticker by the change since that point.
     */
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        // The outline is 2 dp wide.
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.GRAY);
    }

    /**
     * Adds the drawable centred, scaled down to at most two thirds of the view, above the others.
     */
    public void addSticker(Drawable drawable) {
        // A drawable with no intrinsic size gets half the view's width or height.
        float w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth() / 2f;
        float h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight() / 2f;
        // Only shrinks, never enlarges. Example: a 900×300 drawable in a 600×600 view gives min(1,
        // 400/900, 400/300) ≈ 0.444, so it becomes about 400×133.
        float scale = Math.min(1f, Math.min(getWidth() * 2f / 3 / w, getHeight() * 2f / 3 / h));
        w *= scale;
        h *= scale;
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        // The new sticker becomes the selected one and goes on top.
        selected = new Sticker(drawable, new RectF(left, top, left + w, top + h));
        stickers.add(selected);
        invalidate();
    }

    public boolean hasSticker() {
        return !stickers.isEmpty();
    }

    /**
     * Moves the selected sticker one layer up (drawn later).
     */
    public void pre() {
        move(1);
    }

    /**
     * Moves the selected sticker one layer down (drawn earlier).
     */
    public void post() {
        move(-1);
    }

    private void move(int step) {
        // The selected sticker's layer, or -1 when nothing is selected.
        int index = stickers.indexOf(selected);
        // A move past either end is ignored, such as pre() on the top sticker.
        if (index < 0 || index + step < 0 || index + step >= stickers.size()) {
            return;
        }
        // Swaps the sticker with its neighbour, and it stays selected.
        stickers.set(index, stickers.get(index + step));
        stickers.set(index + step, selected);
        invalidate();
    }

    /**
     * Renders the stickers, without the selection outline, on a white bitmap of the view's size.
     */
    public Bitmap saveSticker() {
        // The view must already be laid out, because the bitmap takes the view's current size.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        drawStickers(canvas);
        return bitmap;
    }

    private void drawStickers(Canvas canvas) {
        for (Sticker sticker : stickers) {
            // Bounds are rounded to whole pixels on each draw, because a drawable holds integer
            // bounds.
            Rect bounds = new Rect();
            sticker.rect.round(bounds);
            sticker.drawable.setBounds(bounds);
            sticker.drawable.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStickers(canvas);
        if (selected != null) {
            // The outline is drawn after every sticker, so it stays visible when higher layers
            // cover the selection.
            canvas.drawRect(selected.rect, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Searching from the top layer down picks the visible sticker where stickers
                // overlap.
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).rect.contains(event.getX(), event.getY())) {
                        selected = stickers.get(i);
                        lastX = event.getX();
                        lastY = event.getY();
                        // Stops parents such as scrolling containers from taking over the rest of
                        // the drag.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        invalidate();
                        return true;
                    }
                }
                // A touch on no sticker is not consumed, so the rest of the gesture goes elsewhere
                // and the selection stays as it was.
                return false;
            case MotionEvent.ACTION_MOVE:
                // Moves arrive only after a down that hit a sticker, so selected is set here.
                selected.rect.offset(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private static class Sticker {
        final Drawable drawable;
        final RectF rect;

        Sticker(Drawable drawable, RectF rect) {
            this.drawable = drawable;
            this.rect = rect;
        }
    }
}
