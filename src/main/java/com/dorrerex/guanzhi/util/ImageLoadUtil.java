/*
 * Wraps Glide requests that load a URL or a drawable resource into an ImageView with centre,
 * rounded or circle cropping, most of them showing the glide_bg placeholder while loading. A
 * separate helper sets a view's width and height. The String-URL overloads, except loadImageCrop
 * without a radius, do nothing for a null or empty URL, so the view keeps whatever it showed
 * before.
 */
package com.dorrerex.guanzhi.util;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dorrerex.guanzhi.GlideApp;
import com.dorrerex.guanzhi.R;

/**
 * @描述 图片加载
 */

public class ImageLoadUtil {
    /**
     * Unlike loadImage, no placeholder is set, so the view stays as it was until the image
     * arrives.
     */
    public static void loadLocalImage(Context context, String url, ImageView target) {
        if (url != null && !url.equals("")) {
            GlideApp.with(context)
                    .load(url)
                    .centerCrop()
                    .into(target);
        }

    }

    public static void loadImage(Context context, String url, ImageView target) {
        if (url != null && !url.equals("")) {
            GlideApp.with(context)
                    .load(url)
                    .placeholder(R.drawable.glide_bg)
                    .centerCrop()
                    .into(target);
        }
    }

    /**
     * CenterCrop runs before GlideRoundTransform, so the corners are rounded on the already
     * cropped image; roundingRadius goes straight to the transform.
     */
    public static void loadImageCrop(Context context, String url, ImageView target, int roundingRadius) {
        if (url != null && !url.equals("")) {
            GlideApp.with(context)
                    .load(url)
                    .placeholder(R.drawable.glide_bg)
                    .transforms(new CenterCrop(), new GlideRoundTransform(roundingRadius))
                    .into(target);
        }
    }

    /**
     * There is no empty check here: a null or empty url is handed to Glide, and
     * GlideRoundTransform is built with its no-argument constructor.
     */
    public static void loadImageCrop(Context context, String url, ImageView target) {
        GlideApp.with(context)
                .load(url)
                .placeholder(R.drawable.glide_bg)
                .transforms(new CenterCrop(), new GlideRoundTransform())
                .into(target);
    }

    public static void loadImageCircleCrop(Context context, String url, ImageView target) {
        if (url != null && !url.equals("")) {
            GlideApp.with(context)
                    .load(url)
                    .placeholder(R.drawable.glide_bg)
                    .circleCrop()
                    .into(target);
        }

    }

    public static void loadImageCircleCrop(Context context, @DrawableRes int url, ImageView target) {
        GlideApp.with(context)
                .load(url)
                .placeholder(R.drawable.glide_bg)
                .circleCrop()
                .into(target);
    }

    public static void loadImage(Context context, @DrawableRes int url, ImageView target) {
        GlideApp.with(context)
                .load(url)
                .placeholder(R.drawable.glide_bg)
                .centerCrop()
                .into(target);
    }

    /**
     * 设置宽高
     *
     * @param width
     * @param height
     */
    public static void requestLayout(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A view without a parent may have no params, so generic ViewGroup params are created;
        // setLayoutParams itself schedules a new layout.
        if (layoutParams == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        } else {
            view.getLayoutParams().width = width;
            view.getLayoutParams().height = height;
            // Changing the fields of the existing params does not re-measure the view, so
            // requestLayout is needed for the new size to take effect.
            view.requestLayout();
        }
    }
}
