package com.dorrerex.guanzhi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorrerex.guanzhi.AppTest;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps the account jobs share: the 我的 tab of the main screen, typing, and pressing a view until its toast shows. */
abstract class AccountTest extends AppTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the app's main screen and taps 我的. The window is laid out before onResume's first request
     * is answered, as a device draws its first frame before any reply (the tabs' fragments are attached then).
     */
    static MainActivity openMe() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).visible().resume().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        ((SmartTabLayout) root.getChildAt(root.getChildCount() - 1)).getTabAt(4).performClick();
        assertEquals(4, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        return main;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view, waits for the toast it brings (shown now or on the stand-in's reply) and checks it. */
    static void press(Activity activity, int id, String toast) {
        assertEquals(toast, toastAfter(() -> assertTrue(activity.findViewById(id).performClick())));
    }
}
