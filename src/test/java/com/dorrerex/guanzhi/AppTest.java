package com.dorrerex.guanzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrerex.guanzhi.bean.login.LoginEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.shop.ShopServer;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import java.util.IdentityHashMap;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: one shop stand-in per Robolectric sandbox, started before any app class reads
 * GzConstant.DOMAIN, a wait that idles the main looper until the stand-in's answers have arrived, and a few
 * steps that many jobs start from (a signed-up, logged-in user; the next screen the app opened).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final ShopServer shop = startShop();
    private static int phones = 0;

    private static ShopServer startShop() {
        try {
            ShopServer server = ShopServer.start(0);
            System.setProperty("guanzhi.domain", server.domain());
            return server;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until the condition holds (at most 10 s). */
    protected static void waitFor(BooleanSupplier condition) {
        long until = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < until);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Sends one request through the app's Requester and returns the stand-in's reply. */
    protected static String call(String path, IdentityHashMap<String, String> map) {
        final String[] reply = new String[1];
        new Requester().requesterServer(path, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                reply[0] = response.get();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                reply[0] = "failed";
            }
        }, 0, map);
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    /** A phone number no earlier test has used. */
    protected static String newPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
    }

    /** Registers a new user on the stand-in (code, register, password) and logs in as the app does. */
    protected static String logIn() {
        String phone = newPhone();
        Requester r = new Requester();
        call("TradingPublic/getMobileCode", r.yzm(phone));
        call("TradingPublic/register", r.register("用户" + phone.substring(7), phone, shop.lastCode(phone), ""));
        call("TradingPublic/setPass", r.setPassword(phone, "secret1"));
        LoginEntity login = JsonUtil.parseJson(call("TradingPublic/login", r.login(phone, "secret1", "", "")),
                LoginEntity.class);
        assertEquals(login.getInfo(), 1, login.getStatus());
        GzUtil.setUserInfo(RuntimeEnvironment.getApplication(), login.getUserInfoEntity());
        return phone;
    }

    /** Builds and shows the activity the app started last from the given one, checking its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Does the step and waits for a toast it brings (at once or with the stand-in's reply), not an earlier one; its text. */
    protected static String toastAfter(Runnable step) {
        int shown = ShadowToast.shownToastCount();
        step.run();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return toast();
    }

    /** The first shown view under root whose text is the given one. */
    protected static TextView text(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView
                && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void click(Activity activity, String text) {
        TextView view = text(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
