/*
 * Callback that loads the image at imgUrl into the given view.
 */
package com.dorrerex.guanzhi.ui.common;

import android.widget.ImageView;

public interface OnFillItemListener {

    void call(ImageView photoView, String imgUrl);
}
