/*
 * Shows a full-screen, swipeable set of images, one PhotoView per URL, and saves an image to
 * external storage on a confirmed long press. ImageGalley passes the URL list and start position
 * through the Intent. The loader for each view comes from the OnFillItemListener stored on the
 * ImageGalley singleton, so that listener must be set before this activity is created.
 * ImageAdapter fills a view from its URL when the pager asks for that page. A confirmed long press
 * reloads the image through Glide and hands the bitmap to saveImageToGallery, which writes a JPEG,
 * adds it to the media store, requests a media scan and toasts on the UI thread.
 */
package com.dorrerex.guanzhi.ui.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.dorrerex.guanzhi.GlideApp;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.BaseActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import miaoyongjun.autil.utils.BitmapUtils;
import miaoyongjun.autil.utils.ToastUtils;

public class ImageBrowseActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Holds one view per URL, built once in onCreate and reused by the adapter, so index i always
     * pairs with imageUrls index i.
     */
    List<PhotoView> photoViews;
    @BindView(R.id.tabLayout)
    SmartTabLayout tabLayout;
    ArrayList<String> imageUrls;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_image_browse;
    }

    /**
     * Index of the page shown first, read from the "currentItem" extra with a default of 0.
     */
    int currentItem = 0;

    public static Intent newIntent(Context context, ArrayList<String> imageUrls, int currentItem) {
        Intent intent = new Intent(context, ImageBrowseActivity.class);
        intent.putStringArrayListExtra("imageUrls", imageUrls);
        intent.putExtra("currentItem", currentItem);
        return intent;
    }

    OnFillItemListener onFillItemListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);
        // The loader is read from the singleton because a callback object can't be put into Intent
        // extras.
        onFillItemListener = ImageGalley.getInstance().getOnFillItemListener();
        photoViews = new ArrayList<>();
        imageUrls = new ArrayList<>();
        currentItem = getIntent().getIntExtra("currentItem", 0);
        // The URLs are copied into this activity's own list with addAll, so later changes to it
        // don't touch the list object the caller passed.
        imageUrls.addAll(getIntent().getStringArrayListExtra("imageUrls"));
        if (imageUrls.size() == 0) {
            ToastUtils.show(mContext, "图片解析错误,请重试");
            finish();
        }
        // A view is created up front for every URL, so the number of views equals the number of
        // pages reported by getCount.
        for (int i = 0; i < imageUrls.size(); i++) {
            photoViews.add(new PhotoView(mContext));
        }
        ImageAdapter imageAdapter = new ImageAdapter();
        viewPager.setAdapter(imageAdapter);
        // The tab strip is bound after the adapter is set, so it can read the page count from the
        // pager.
        tabLayout.setViewPager(viewPager);
        // The requested page is selected only after the adapter exists, because the pager has no
        // pages before that.
        viewPager.setCurrentItem(currentItem);
    }


    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return photoViews.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The views are kept in photoViews for reuse, so destroying a page only detaches its
            // view from the container.
            container.removeView(photoViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            PhotoView photoView = photoViews.get(position);
            // The view is filled each time its page is instantiated, so a page the pager brings
            // back loads its image again.
            onFillItemListener.call(photoView, imageUrls.get(position));
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    new MaterialDialog.Builder(ImageBrowseActivity.this).title("是否要保存图片？")
                            .positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The image is fetched again by URL instead of being read from the
                            // PhotoView, and saving starts only once Glide delivers the drawable.
                            GlideApp.with(mContext).load(imageUrls.get(position)).placeholder(R.drawable.loading_big).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    saveImageToGallery(ImageBrowseActivity.this, BitmapUtils.drawable2Bitmap(resource));
                                }
                            });
                        }
                    }).show();
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
            // Index 0 only sets the child order in the container; the pager matches pages by
            // object identity through isViewFromObject.
            container.addView(photoView, 0);
            // The view itself is returned as the page key, which isViewFromObject compares by
            // reference.
            return photoViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * save the picture to specified directory
     *
     * @param context Context
     * @param bmp     the bitmap about to be saved
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 生成路径
        File appDir = new File(Environment.getExternalStorageDirectory(), "Guanzhi");
        // mkdir creates only the last directory level, and its result is not checked.
        if (!appDir.exists()) {
            appDir.mkdir();
        }

        // 文件名为时间
        String fileName = System.currentTimeMillis() + ".jpg";
        // A millisecond timestamp gives each save its own name, unless two saves happen within the
        // same millisecond.
        File file = new File(appDir, fileName);
        // 保存图片
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; JPEG keeps no alpha channel from the
            // bitmap.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            // A write failure is printed and told to the user, and nothing goes to the media store.
            e.printStackTrace();
            ToastUtils.show(mContext, "保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show(mContext, "保存失败");
            return;
        }

        // insertImage adds the written file to the system gallery with fileName as its title; a
        // FileNotFoundException here is only printed.
        try {
            // 其次把文件插入到系统图库
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 通知刷新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        // runOnUiThread lets this method be called from any thread; when it is already on the main
        // thread, the toast runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(mContext, "保存成功");
            }
        });
    }
}
