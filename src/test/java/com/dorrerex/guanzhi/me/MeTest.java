package com.dorrerex.guanzhi.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.AppTest;
import com.dorrerex.guanzhi.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Steps of the 我的 tab's tests: the app started and its tab 4 shown for the logged-in user. */
abstract class MeTest extends AppTest {
    ActivityController<MainActivity> controller;
    MainActivity main;
    View me;

    /** Starts MainActivity and shows 我的 once its header shows the user's name. */
    void openMe() {
        main = start();
        me = meTab(main);
    }

    MainActivity start() {
        controller = startMain();
        return controller.get();
    }

    /** The intent of the activity the app started last, checking its class. */
    static Intent started(Class<?> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the view and checks the activity it opened. */
    static Intent opens(View view, Class<?> cls) {
        tap(view);
        return started(cls);
    }

    /** Builds and shows the activity the intent names. */
    static Activity build(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** An unpaid order of one piece of the first product in stock (setup only); its id. */
    static String order(String uid) {
        for (JSONObject p : shop.table("products").toJavaList(JSONObject.class)) {
            for (Object color : p.getJSONArray("colors")) {
                for (Object size : p.getJSONArray("sizes")) {
                    if (shop.stock(p.getString("id"), (String) color, (String) size) > 0) {
                        return order(uid, p.getString("id"), (String) color, (String) size, 1);
                    }
                }
            }
        }
        throw new AssertionError("nothing in stock");
    }
}
