/*
 * A process-wide builder that keeps the image URL list, start position and image loader in static
 * fields and launches ImageBrowseActivity with them. Callers chain initFill, data and position,
 * then call start. ImageBrowseActivity later reads the loader back through getOnFillItemListener,
 * and recycler clears it.
 */
package com.dorrerex.guanzhi.ui.common;

import android.app.Activity;

import java.util.ArrayList;

public class ImageGalley {
    /**
     * The fields are static, so values persist between launches until replaced; a start with no
     * data call passes the earlier list, or null if none was ever set.
     */
    private static OnFillItemListener onFillItemListener;
    private static ArrayList<String> imageUrls;
    private static int currentPosition = 0;

    public static ImageGalley getInstance() {
        return ImageGalley.MVideoHolder.holder;
    }

    public ImageGalley initFill(OnFillItemListener onFillItemListener) {
        ImageGalley.onFillItemListener = onFillItemListener;
        return this;
    }

    public void recycler() {
        if (onFillItemListener != null) {
            onFillItemListener = null;
        }
    }

    public OnFillItemListener getOnFillItemListener() {
        return onFillItemListener;
    }

    public ImageGalley data(ArrayList<String> imageUrls) {
        ImageGalley.imageUrls = imageUrls;
        return this;
    }

    public ImageGalley position(int currentPosition) {
        ImageGalley.currentPosition = currentPosition;
        return this;
    }


    public void start(Activity activity) {
        activity.startActivity(ImageBrowseActivity.newIntent(activity, imageUrls, currentPosition));
    }

    /**
     * The holder class is initialised on first use, so the single instance is created when
     * getInstance is first called.
     */
    private static class MVideoHolder {
        private static ImageGalley holder = new ImageGalley();
    }


}
