package com.dorrerex.guanzhi.discover;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.AppTest;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.find.FindFragment;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Steps of the discover tests: the 发现 tab, its pages and list rows (on a common phone's screen). */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class DiscoverTest extends AppTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** MainActivity laid out, resumed, with the 发现 tab tapped. */
    static MainActivity discover() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).visible();
        idle();
        MainActivity main = c.resume().get();
        tap((View) text(main.getWindow().getDecorView(), "发现").getParent());
        return main;
    }

    /** The main tab's fragment or the 发现 tab's page of the given class. */
    static <F extends Fragment> F page(MainActivity main, Class<F> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            if (f instanceof FindFragment) {
                for (Fragment p : f.getChildFragmentManager().getFragments()) {
                    if (cls.isInstance(p)) {
                        return cls.cast(p);
                    }
                }
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static void tap(View view) {
        assertNotNull("nothing to tap", view);
        assertTrue(view.performClick());
        idle();
    }

    /** The shown row of the list at the adapter position. */
    static View row(RecyclerView list, int position) {
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** How many records of the stand-in's table hold all the key/value pairs. */
    static long stored(String table, String... pairs) {
        return shop.table(table).stream().filter(o -> {
            for (int i = 0; i < pairs.length; i += 2) {
                if (!pairs[i + 1].equals(((JSONObject) o).getString(pairs[i]))) {
                    return false;
                }
            }
            return true;
        }).count();
    }

    /** The list row (a RecyclerView's child) that holds the view. */
    static View rowOf(View view) {
        assertNotNull("no row", view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The row of the list that shows the text, scrolling the list down to it. */
    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            if (text(list, text) != null) {
                return rowOf(text(list, text));
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
