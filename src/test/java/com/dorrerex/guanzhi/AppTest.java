package com.dorrerex.guanzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerex.guanzhi.bean.login.LoginEntity;
import com.dorrerex.guanzhi.bean.me.OrderEntity;
import com.dorrerex.guanzhi.bean.product.BuildEntity;
import com.dorrerex.guanzhi.bean.product.BuildOrderItemEntity;
import com.dorrerex.guanzhi.bean.product.BuildSuccessEntity;
import com.dorrerex.guanzhi.bean.product.OrderInfoEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.shop.ShopServer;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.me.MeFragment;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: one shop stand-in per Robolectric sandbox, started before any app class reads
 * GzConstant.DOMAIN, a wait that idles the main looper until the stand-in's answers have arrived, and the steps
 * the areas' tests share (a signed-up, logged-in user and an order of theirs; the main screen and its tabs; taps
 * on views, rows and dialogs; typing; a picture for the system picker; the next screen the app opened).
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
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until the condition holds (at most 10 s). */
    protected static void waitFor(BooleanSupplier condition) {
        long until = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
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

    /** Runs what the main looper holds now (posts, frames; not replies still on their way). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends one request through the app's Requester and returns the stand-in's reply. */
    protected static String call(String path, IdentityHashMap<String, String> map) {
        return call(path, map, null);
    }

    /** The same with files (as Requester.getFileSingle gives them). */
    protected static String call(String path, IdentityHashMap<String, String> map, IdentityHashMap<String, String> files) {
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
        }, 0, map, files);
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    /** Does the step with the network down: every connection the app opens goes to a closed port and fails. */
    protected static void offline(Runnable step) {
        ProxySelector online = ProxySelector.getDefault();
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("127.0.0.1", 1)));
        try {
            step.run();
        } finally {
            ProxySelector.setDefault(online);
        }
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

    protected static void addAddress(String uid, String name, String place, double lng, double lat) {
        call("User/addAddress", new Requester().addAddress(uid, name, "13900000000", place, "1号", String.valueOf(lng), String.valueOf(lat)));
    }

    /** An unpaid order of the user to a new address, sent as SubmitOrderActivity sends it (getOrderInfo, buildOrder); its id. */
    protected static String order(String uid, String item, String color, String size, int num) {
        addAddress(uid, "王芳", "上海市静安区南京西路1号", 121.45, 31.23);
        Requester r = new Requester();
        OrderInfoEntity info = JsonUtil.parseJson(call("Product/getOrderInfo",
                r.byFromNow(uid, item, color, size, "", String.valueOf(num))), OrderInfoEntity.class);
        List<BuildOrderItemEntity> items = new ArrayList<>();
        for (OrderEntity line : info.getLists()) {
            BuildOrderItemEntity it = new BuildOrderItemEntity();
            it.setItem_id(line.getId());
            it.setColor_id(line.getColor_id());
            it.setSize_id(line.getSize_id());
            it.setMade(line.getMade());
            it.setNum(line.getNum());
            items.add(it);
        }
        BuildEntity build = new BuildEntity();
        build.setBuildOrderItemEntities(items);
        build.setUserId(uid);
        build.setAddress_id(info.getAddress().getId());
        build.setIs_score("0");
        build.setRemark("");
        BuildSuccessEntity built = JsonUtil.parseJson(call("Product/buildOrder", r.buildOrder(JSON.toJSONString(build))), BuildSuccessEntity.class);
        return built.getOrderListEntity().getId();
    }

    /** The user's first row in a stand-in table whose keys hold the values (key, value, ...). */
    protected static JSONObject mine(String table, String uid, String... pairs) {
        for (JSONObject row : shop.table(table).toJavaList(JSONObject.class)) {
            boolean match = uid.equals(row.getString("user_id"));
            for (int i = 0; i < pairs.length; i += 2) {
                match &= pairs[i + 1].equals(row.getString(pairs[i]));
            }
            if (match) {
                return row;
            }
        }
        return null;
    }

    /** The user's newest row in a stand-in table. */
    protected static JSONObject last(String table, String uid) {
        JSONArray rows = shop.table(table);
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (uid.equals(rows.getJSONObject(i).getString("user_id"))) {
                return rows.getJSONObject(i);
            }
        }
        throw new AssertionError("no " + table + " of " + uid);
    }

    /** Builds and shows the activity the app started last from the given one, checking its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** next() for a screen the app opens on the stand-in's reply. */
    protected static <T extends Activity> T nextAfterReply(Activity from, Class<T> cls) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, cls);
    }

    /** Hands the finished child's result to the activity that started it for a result. */
    protected static void back(Activity parent, Activity child) {
        assertTrue("not finished", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Brings the activity back to the front after a screen it opened has covered it (paused, stopped, restarted, resumed). */
    protected static void backTo(ActivityController<?> parent) {
        parent.pause().stop().restart().resume();
        idle();
    }

    /**
     * MainActivity laid out before it resumes: on a device the first frame (the pager attaching its fragments)
     * comes long before a server's answer, so the unread-count reply of onResume must not reach MeFragment first.
     */
    protected static ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).visible();
        idle();
        return main.resume();
    }

    /** A tab of MainActivity's own tab bar (FindFragment holds a SmartTabLayout with the same id, earlier in the tree). */
    protected static View tab(Activity main, int position) {
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.viewPager).getParent();
        return ((SmartTabLayout) bar.getChildAt(bar.getChildCount() - 1)).getTabAt(position);
    }

    /** Taps 我的 on the main screen of a logged-in user and waits until its header shows the stand-in's user; the tab's view. */
    protected static View meTab(MainActivity main) {
        tap(tab(main, 4));
        assertEquals(4, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        View me = fragment(main, MeFragment.class).getView();
        TextView name = me.findViewById(R.id.userNameTv);
        waitFor(() -> name.getText().length() > 0);
        return me;
    }

    /** The button of the 我的 tab's toolbar that opens the settings. */
    protected static View settingsButton(View me) {
        Toolbar toolbar = me.findViewById(R.id.toolbar);
        View button = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            button = toolbar.getChildAt(i) instanceof ImageButton ? toolbar.getChildAt(i) : button;
        }
        return button;
    }

    /** The activity's fragment of the class, or the page of that class inside one of its fragments. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        T found = find(activity.getSupportFragmentManager().getFragments(), cls);
        assertNotNull("no " + cls.getSimpleName(), found);
        return found;
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        for (Fragment f : fragments) {
            T page = find(f.getChildFragmentManager().getFragments(), cls);
            if (page != null) {
                return page;
            }
        }
        return null;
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

    /** The first view shown under root (it and its parents up to root visible) whose text is the given one. */
    protected static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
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

    protected static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** The text the view with the id under root shows (null where there is no such view). */
    protected static String shown(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    protected static String shown(Activity activity, int id) {
        return shown(activity.getWindow().getDecorView(), id);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    /** Taps the view as a finger does: the click goes to it or, where it takes none, to its nearest parent that does. */
    protected static void tap(View view) {
        assertNotNull("nothing to tap", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue("disabled", view.isEnabled());
        assertTrue(view.performClick());
        idle();
    }

    /** Taps the shown text. */
    protected static void click(Activity activity, String text) {
        TextView view = text(activity, text);
        assertNotNull("no view shows " + text, view);
        tap(view);
    }

    /** The list row (a RecyclerView's child) that holds the view. */
    protected static View row(View view) {
        assertNotNull("no row", view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The row at the adapter position, once the list has laid it out (scrolled to where it is not shown yet). */
    protected static View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
        }
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void tapRow(View view) {
        tap(row(view));
    }

    protected static void tapRow(RecyclerView list, int position) {
        tap(row(list, position));
    }

    /** The items a list's adapter holds (its empty view and header aside). */
    protected static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The dialog showing now. */
    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        return dialog;
    }

    protected static TextView inDialog(String text) {
        return text(dialog().getWindow().getDecorView(), text);
    }

    protected static void tapInDialog(String text) {
        tap(inDialog(text));
    }

    /** A small PNG in the app's files, as a photo the system picker hands back. */
    protected static File png() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the system picker the host has just opened with png(). */
    protected static void pickPicture(Activity host) throws IOException {
        Intent picker = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        idle();
    }
}
