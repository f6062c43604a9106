// Stand-in for NoHttp 1.x (com.yolanda.nohttp.tools.ImageLocalLoader): decodes a local image scaled down to a size.
package com.yolanda.nohttp.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageLocalLoader {

    private static ImageLocalLoader sInstance;

    public static synchronized ImageLocalLoader getInstance() {
        if (sInstance == null) {
            sInstance = new ImageLocalLoader();
        }
        return sInstance;
    }

    /** Decodes the file with the smallest power-of-two sample size that fits maxWidth x maxHeight; null if unreadable. */
    public Bitmap readImage(String imagePath, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(imagePath, options);
    }
}
