package com.dorrerex.guanzhi.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.AppTest;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.me.MeFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Steps of the 我的 tab's tests: the app started and its tab 4 shown for the logged-in user. */
abstract class MeTest extends AppTest {
    ActivityController<MainActivity> controller;
    MainActivity main;
    View me;

    /**
     * Starts MainActivity, taps 我的 and waits until the header shows the user's name. The window is laid out
     * (the pager attaches its fragments) before onResume asks for the unread counts, as on a device, where the
     * first frame comes long before a server's answer; the stand-in on loopback answers sooner.
     */
    void openMe() {
        main = start();
        assertTrue(tab(main, 4).performClick());
        me = meFragment().getView();
        TextView name = me.findViewById(R.id.userNameTv);
        waitFor(() -> name.getText().length() > 0);
    }

    MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).visible();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.resume().get();
    }

    /** The main tab bar's tab (FindFragment holds a SmartTabLayout with the same id, earlier in the tree). */
    static View tab(MainActivity activity, int position) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return ((SmartTabLayout) root.getChildAt(root.getChildCount() - 1)).getTabAt(position);
    }

    MeFragment meFragment() {
        return (MeFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MeFragment)
                .findFirst().get();
    }

    /** The intent of the activity the app started last, checking its class. */
    static Intent started(Class<?> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks the view (letting ButterKnife's click guard reset) and checks the activity it opened. */
    static Intent opens(View view, Class<?> cls) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Taps the item at position of the RecyclerView with the given id in the 我的 tab. */
    void tapItem(int recyclerId, int position) {
        RecyclerView list = me.findViewById(recyclerId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An unpaid order of one piece in stock, as the app's checkout sends it (setup only). */
    static String order(String uid) {
        Requester r = new Requester();
        call("User/addAddress", r.addAddress(uid, "张三", "13800000000", "某小区", "1号", "116.4", "39.9"));
        for (JSONObject p : shop.table("products").toJavaList(JSONObject.class)) {
            for (Object color : p.getJSONArray("colors")) {
                for (Object size : p.getJSONArray("sizes")) {
                    if (shop.stock(p.getString("id"), (String) color, (String) size) > 0) {
                        JSONObject item = new JSONObject().fluentPut("item_id", p.getString("id")).fluentPut("color_id", color)
                                .fluentPut("size_id", size).fluentPut("num", 1).fluentPut("made", "");
                        call("Product/buildOrder", r.buildOrder(new JSONObject().fluentPut("user_id", uid).fluentPut("is_score", "0")
                                .fluentPut("address_id", last("addresses", uid)).fluentPut("items", new JSONArray().fluentAdd(item)).toJSONString()));
                        return last("orders", uid);
                    }
                }
            }
        }
        throw new AssertionError("nothing in stock");
    }

    /** The id of the user's newest row in a stand-in table. */
    static String last(String table, String uid) {
        List<JSONObject> mine = shop.table(table).toJavaList(JSONObject.class).stream()
                .filter(x -> uid.equals(x.getString("user_id"))).collect(Collectors.toList());
        return mine.get(mine.size() - 1).getString("id");
    }
}
