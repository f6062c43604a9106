/*
 * Lets the user crop an image file and hands the result back to the calling screen. newIntent
 * stores the source path under "imagePath", and onCreate decodes that path into the CropImageView.
 * onClick then either quits or saves the crop and finishes. The result reaches only a caller that
 * started this activity for a result.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.edmodo.cropper.CropImageView;
import com.yolanda.nohttp.tools.ImageLocalLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import miaoyongjun.autil.utils.DensityUtil;

/**
 * Crops a picked photo; 完成 writes the crop as a JPEG in the cache dir and returns its path
 * under "path", the back icon cancels.
 */
public class CropperActivity extends ToolbarActivity {
    @BindView(R.id.leftImageView)
    ImageView leftImageView;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.CropImageView)
    CropImageView cropImageView;

    /**
     * The caller passes a local file path; onCreate reads it back under the same "imagePath" key,
     * so the two keys must stay in step.
     */
    public static Intent newIntent(Context context, String imagePath) {
        Intent intent = new Intent(context, CropperActivity.class);
        intent.putExtra("imagePath", imagePath);
        return intent;
    }

    @Override
    public boolean isCustomToolBar() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cropper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // leftImageView and rightTv are this toolbar's buttons: no title, no second back arrow.
        mToolbar.setNavigationIcon(null);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Decoded at most screen-width square, as CameraPicUtils does.
        cropImageView.setImageBitmap(ImageLocalLoader.getInstance().readImage(getIntent().getStringExtra("imagePath"),
                DensityUtil.getScreenW(mContext), DensityUtil.getScreenW(mContext)));
    }

    @OnClick({R.id.leftImageView, R.id.rightTv})
    void onClick(View view) {
        switch (view.getId()) {
            // Back finishes without setResult, so the caller sees RESULT_CANCELED and no data.
            case R.id.leftImageView:
                finish();
                break;
            case R.id.rightTv:
                // The timestamp gives each crop its own file: a crop saved at millisecond value t
                // is written to crop_t.jpg, so earlier crops are not overwritten.
                File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    // Compresses the current crop selection as JPEG at quality 90 of 100 straight
                    // into the file stream.
                    cropImageView.getCroppedImage().compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    fos.close();
                } catch (IOException e) {
                    // A failed write also ends the screen without a result, so the caller handles
                    // it like a cancel.
                    e.printStackTrace();
                    finish();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("path", file.getAbsolutePath());
                // RESULT_OK is set only after the write and close completed without throwing, so
                // the returned path names a file that has been written.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
