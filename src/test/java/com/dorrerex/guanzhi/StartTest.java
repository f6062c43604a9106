/*
 * Launches the app through LaunchApp.start and checks the first screen: the activity is
 * MainActivity, the five tab titles appear in order, the banner has one item per row of the shop's
 * articles table, and the first item's picture finishes loading.
 */
package com.dorrerex.guanzhi;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrerex.guanzhi.ui.MainActivity;

import java.util.Arrays;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void startsOnTheMeetTabWithTheShopsArticles() throws Exception {
        Activity main = LaunchApp.start();
        assertEquals(MainActivity.class, main.getClass());
        assertEquals(Arrays.asList("遇见", "作品", "衣橱", "发现", "我的"), LaunchApp.texts(LaunchApp.tabs(main)));
        BGABanner banner = main.findViewById(R.id.bgaBanner);
        // The count comes from the shop's own table, so changing the articles there needs no edit
        // here.
        assertEquals(shop.table("articles").size(), banner.getItemCount());
        ImageView picture = banner.getItemView(0).findViewById(R.id.profileImageView);
        // Glide's picture from the stand-in, cropped to the view (the placeholder is not); it comes on Glide's own threads
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == picture.getWidth());
    }
}
