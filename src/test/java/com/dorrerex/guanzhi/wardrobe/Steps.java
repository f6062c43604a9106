package com.dorrerex.guanzhi.wardrobe;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerex.guanzhi.AppTest;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.wardrobe.ChooseMaterialActivity;
import com.dorrerex.guanzhi.ui.wardrobe.PlanFragment;
import com.dorrerex.guanzhi.ui.wardrobe.WardrobeFragment;
import com.dorrerex.guanzhi.view.WardrobeView;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps the wardrobe tests share: the 衣橱 tab, its floating menu, lists, dialogs and results. */
abstract class Steps extends AppTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * MainActivity with the 衣橱 tab tapped. The stand-in's answers wait until the first frame is laid out, as on a
     * phone (an earlier unread-count reply would reach the 我的 tab before it is attached).
     */
    static MainActivity wardrobe() {
        MainActivity main;
        synchronized (shop) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle();
        }
        tap(shown(main.getWindow().getDecorView(), "衣橱"));
        return main;
    }

    /** The shown wardrobe page (衣柜, 搭配 or 着装计划). */
    static View page(MainActivity main) {
        for (Fragment wardrobe : main.getSupportFragmentManager().getFragments()) {
            if (wardrobe instanceof WardrobeFragment) {
                for (Fragment page : wardrobe.getChildFragmentManager().getFragments()) {
                    if (!page.isHidden()) {
                        return page.getView();
                    }
                }
            }
        }
        throw new AssertionError("no wardrobe page shown");
    }

    /**
     * Opens the 着装计划 page and waits for the shown month's plan (one entry a day): an answer still on its way
     * would overwrite the plan of a month chosen after it.
     */
    static View plan(MainActivity main) {
        menu(main, "着装计划");
        for (Fragment wardrobe : main.getSupportFragmentManager().getFragments()) {
            if (wardrobe instanceof WardrobeFragment) {
                for (Fragment plan : wardrobe.getChildFragmentManager().getFragments()) {
                    if (plan instanceof PlanFragment) {
                        waitFor(() -> !((List<?>) field(plan, "planEntities")).isEmpty());
                        return plan.getView();
                    }
                }
            }
        }
        throw new AssertionError("no plan page");
    }

    /** Opens the shown page's floating menu and taps its item. */
    static void menu(MainActivity main, String item) {
        tap(page(main).findViewById(R.id.rightLowerButton));
        tap(shown(main.findViewById(android.R.id.content), item));
    }

    /** The first view shown (with all its parents) whose text is the given one. */
    static TextView shown(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, or as a touch would, its nearest parent that handles clicks. */
    static void tap(View view) {
        assertNotNull("nothing to tap", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        idle();
    }

    /** Taps row i of the list. */
    static void tapRow(RecyclerView list, int i) {
        tap(list.getLayoutManager().findViewByPosition(i));
    }

    static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData();
    }

    /** Hands the finished child's result to the activity that started it for a result. */
    static void back(Activity parent, Activity child) {
        assertTrue("not finished", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    static TextView inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return shown(dialog.getWindow().getDecorView(), text);
    }

    static void tapInDialog(String text) {
        tap(inDialog(text));
    }

    /** Touches the wardrobe picture at one of its hot spots (a WardrobeView point field). */
    static void tapHotspot(MainActivity main, String point) throws Exception {
        WardrobeView wardrobeView = page(main).findViewById(R.id.wardrobeView);
        Point p = (Point) field(wardrobeView, point);
        long t = SystemClock.uptimeMillis();
        wardrobeView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
    }

    /** Saves a finished outfit of the user on the stand-in (setup) and returns its id. */
    static String outfit(String uid) throws Exception {
        final String[] reply = new String[1];
        Requester r = new Requester();
        r.requesterServer("Wardrobe/saveCollocation", new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                reply[0] = response.get();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                reply[0] = "failed";
            }
        }, 0, r.addUserId(uid), r.getFileSingle(png().getPath()));
        waitFor(() -> reply[0] != null);
        JSONArray all = shop.table("outfits");
        return all.getJSONObject(all.size() - 1).getString("id");
    }

    /** A small PNG in the app's files, as a photo the picker hands back. */
    static File png() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A field of an app object that the screen does not show, read by reflection. */
    static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The local midnight of the day in seconds, as the dress plan sends days. */
    static long morning(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** In the material picker the parent opened, takes the only garment of the first kind. */
    static void pickGarment(Activity parent) {
        ChooseMaterialActivity choose = next(parent, ChooseMaterialActivity.class);
        RecyclerView grid = grid(choose, 0);
        waitFor(() -> rows(grid).size() == 1);
        tapRow(grid, 0);
        back(parent, choose);
    }

    /** The grid of the material picker's tab (0 by kind, 1 by colour). */
    static RecyclerView grid(ChooseMaterialActivity choose, int tab) {
        return choose.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerView);
    }

    /** The user's first record in the stand-in's table. */
    static JSONObject mine(String table, String uid) {
        return (JSONObject) shop.table(table).stream().filter(x -> uid.equals(((JSONObject) x).getString("user_id")))
                .findFirst().orElse(null);
    }

    /** The stand-in's newest wardrobe material of the user from the item ("" for a photo). */
    static JSONObject material(String uid, String item) {
        return (JSONObject) shop.table("materials").stream().filter(x -> uid.equals(((JSONObject) x).getString("user_id"))
                && item.equals(((JSONObject) x).getString("item_id"))).reduce((a, b) -> b).orElse(null);
    }
}
