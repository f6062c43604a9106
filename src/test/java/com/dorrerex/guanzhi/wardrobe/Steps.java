package com.dorrerex.guanzhi.wardrobe;

import android.app.Activity;
import android.graphics.Point;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.AppTest;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.wardrobe.ChooseMaterialActivity;
import com.dorrerex.guanzhi.ui.wardrobe.PlanFragment;
import com.dorrerex.guanzhi.ui.wardrobe.WardrobeFragment;
import com.dorrerex.guanzhi.view.WardrobeView;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

/** Steps the wardrobe tests share: the 衣橱 tab, its floating menu, lists, dialogs and results. */
abstract class Steps extends AppTest {

    /** MainActivity (startMain) with the 衣橱 tab tapped. */
    static MainActivity wardrobe() {
        MainActivity main = startMain().get();
        tap(tab(main, 2));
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
        PlanFragment plan = fragment(main, PlanFragment.class);
        waitFor(() -> !((List<?>) field(plan, "planEntities")).isEmpty());
        return plan.getView();
    }

    /** Opens the shown page's floating menu and taps its item. */
    static void menu(MainActivity main, String item) {
        tap(page(main).findViewById(R.id.rightLowerButton));
        tap(text(main.findViewById(android.R.id.content), item));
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
        call("Wardrobe/saveCollocation", new Requester().addUserId(uid), new Requester().getFileSingle(png().getPath()));
        return last("outfits", uid).getString("id");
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

    /** The stand-in's newest wardrobe material of the user from the item ("" for a photo). */
    static JSONObject material(String uid, String item) {
        return (JSONObject) shop.table("materials").stream().filter(x -> uid.equals(((JSONObject) x).getString("user_id"))
                && item.equals(((JSONObject) x).getString("item_id"))).reduce((a, b) -> b).orElse(null);
    }
}
