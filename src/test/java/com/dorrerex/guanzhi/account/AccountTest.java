package com.dorrerex.guanzhi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.dorrerex.guanzhi.AppTest;

import org.robolectric.RuntimeEnvironment;

/** Steps the account jobs share: pressing a view until its toast shows. */
abstract class AccountTest extends AppTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Clicks the view, waits for the toast it brings (shown now or on the stand-in's reply) and checks it. */
    static void press(Activity activity, int id, String toast) {
        assertEquals(toast, toastAfter(() -> assertTrue(activity.findViewById(id).performClick())));
    }
}
