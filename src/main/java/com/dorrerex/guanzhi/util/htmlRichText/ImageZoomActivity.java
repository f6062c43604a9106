package com.dorrerex.guanzhi.util.htmlRichText;

import android.app.Activity;
import android.widget.ImageView;

import com.dorrerex.guanzhi.ui.common.ImageGalley;
import com.dorrerex.guanzhi.ui.common.OnFillItemListener;
import com.dorrerex.guanzhi.util.ImageLoadUtil;

import java.util.ArrayList;

/**
 * Shows one image full screen in a zoomable PhotoView: ImageBrowseActivity (through ImageGalley)
 * already does this, so start() opens it with a one-image list.
 */
public class ImageZoomActivity {

    public static void start(Activity activity, String imgUrl) {
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(imgUrl);
        ImageGalley.getInstance()
                .initFill(new OnFillItemListener() {
                    @Override
                    public void call(ImageView photoView, String url) {
                        ImageLoadUtil.loadImage(photoView.getContext(), url, photoView);
                    }
                })
                .data(imageUrls)
                .position(0)
                .start(activity);
    }
}
