package com.dorrerex.guanzhi.ui.wardrobe;

import android.os.Bundle;

import com.dorrerex.guanzhi.base.BaseActivity;
import com.dorrerex.guanzhi.util.htmlRichText.ImageZoomActivity;

/**
 * Shows the image of extra "imageUrl" full screen, saved on a long press: that is
 * ImageBrowseActivity, so this screen only opens it and closes.
 */
public class ImageShowAndSaveActivity extends BaseActivity {

    @Override
    protected int provideContentViewId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageZoomActivity.start(this, getIntent().getStringExtra("imageUrl"));
        finish();
    }
}
