package com.dorrerex.guanzhi.browse;

import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerex.guanzhi.AppTest;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

/** Steps the browse tests share: a row of a list, the texts of a list, a main tab and its fragment. */
abstract class BrowseTest extends AppTest {

    /** The row at the position, once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String shown(Activity activity, int id) {
        return shown(activity.getWindow().getDecorView(), id);
    }

    static String shown(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The 评价(n) label of a product, n from the stand-in. */
    static String reviews(String itemId) {
        return "评价(" + shop.table("evaluations").stream().filter(e -> itemId.equals(((JSONObject) e).getString("item_id"))).count() + ")";
    }

    /** The rows the list holds (its empty view aside). */
    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    /** The text of the view with the id in each row the list shows. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            texts.add(shown(row(list, i), id));
        }
        return texts;
    }

    /** Taps the shown text as a finger would: the click goes to the nearest view that takes clicks. */
    static void tap(View root, String text) {
        View view = text(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The banner page on screen. */
    static View page(BGABanner banner) {
        ViewGroup pager = banner.getViewPager();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no banner page shown");
    }

    /** The main screen's bottom tabs (FindFragment holds another R.id.tabLayout earlier in the tree). */
    static SmartTabLayout tabs(MainActivity main) {
        return (SmartTabLayout) ((ViewGroup) main.findViewById(R.id.viewPager).getParent()).getChildAt(2);
    }

    static void tab(MainActivity main, int position) {
        tabs(main).getTabAt(position).performClick();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
