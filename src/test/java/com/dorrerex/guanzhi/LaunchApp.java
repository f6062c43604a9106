package com.dorrerex.guanzhi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: with the shop stand-in running (AppTest), launches the app as the host does — the Application from
 * the manifest, then the launcher activity the package manager names — waits for the first replies, prints the
 * tab titles and the visible texts and writes a PNG of the window. Not part of a plain `mvn test` (its name does
 * not end in Test):
 *   mvn -B -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false [-Dlaunch.png=target/app.png]
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp extends AppTest {

    @Test
    public void launch() throws Exception {
        Activity main = start();
        System.out.println("shop stand-in: " + shop.domain());
        System.out.println("tabs: " + String.join(" ", texts(tabs(main))));
        System.out.println("screen: " + String.join(" | ", texts(main.getWindow().getDecorView())));
        File png = render(main, new File(System.getProperty("launch.png", "target/screenshots/launch.png")));
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** Launches the launcher activity and waits until the meet tab shows the stand-in's articles. */
    @SuppressWarnings("unchecked")
    static Activity start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<Activity> cls = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(cls, launcher).setup().get();
        BGABanner banner = main.findViewById(R.id.bgaBanner);
        waitFor(() -> banner.getItemCount() > 0);
        for (int i = 0; i < 50; i++) {
            // lets Glide bring the pictures from the stand-in
            idle();
            Thread.sleep(20);
        }
        return main;
    }

    /** MainActivity's own tab bar (the pages hold tab bars of their own). */
    static View tabs(Activity main) {
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.viewPager).getParent();
        for (int i = 0; ; i++) {
            if (bar.getChildAt(i).getId() == R.id.tabLayout) {
                return bar.getChildAt(i);
            }
        }
    }

    /** The texts of the shown TextViews under root that lie on the screen, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (!root.isShown() || !root.getGlobalVisibleRect(new Rect())) {
            return out;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    static File render(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
