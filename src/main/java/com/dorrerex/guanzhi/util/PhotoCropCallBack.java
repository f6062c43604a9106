/*
 * Reports the result of a photo crop: the cropped image's Uri on success, or an error message on
 * failure.
 */
package com.dorrerex.guanzhi.util;

import android.net.Uri;

public interface PhotoCropCallBack {
    void onPhotoCropped(Uri uri);

    void onFailed(String errorMsg);
}
