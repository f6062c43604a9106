package com.dorrerex.guanzhi.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class J05TabsTest extends BrowseTest {

    @Test
    public void switchesTabs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        View dot = tab(main, 4).findViewById(R.id.noReadView);

        tap(tab(main, 1));
        backTo(controller);
        assertEquals(1, pager.getCurrentItem());
        assertNull(shadowOf(main).getNextStartedActivity());

        // a guest who taps 我的 is sent to log in, and the pager falls back to 遇见 when the app comes back
        tap(tab(main, 4));
        next(main, LoginActivity.class);
        backTo(controller);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.GONE, dot.getVisibility());

        // re-entered with first_position 1 (as the wardrobe's picker does), the app shows 作品
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("first_position", 1));
        backTo(controller);
        assertEquals(1, pager.getCurrentItem());

        // a logged-in user with an unread system message sees the dot on 我的 and can open it
        String uid = shop.userId(logIn());
        shop.sendSystemMessage(uid, "通知", "内容");
        backTo(controller);
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        tap(tab(main, 4));
        backTo(controller);
        assertEquals(4, pager.getCurrentItem());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
