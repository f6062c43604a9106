package com.dorrerex.guanzhi.discover;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.AppTest;
import com.dorrerex.guanzhi.ui.MainActivity;

import org.robolectric.annotation.Config;

/** Steps of the discover tests: the 发现 tab and its list rows (on a common phone's screen). */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class DiscoverTest extends AppTest {

    /** MainActivity laid out, resumed, with the 发现 tab tapped. */
    static MainActivity discover() {
        MainActivity main = startMain().get();
        tap(tab(main, 3));
        return main;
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

    /** The row of the list that shows the text, scrolling the list down to it. */
    static android.view.View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            if (text(list, text) != null) {
                return row(text(list, text));
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
