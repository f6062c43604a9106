/*
 * Checks collecting products. collected reads a user's item ids from the collects table in table
 * order. icon reports which drawable resource the toolbar's collect item was created from. collect
 * clicks that item and waits until both the toast and the icon have changed. The test first hits
 * the login guard as a guest, then logs in while MainActivity runs and collects items 1 and 3. It
 * removes one from 我的 › 收藏 and the other from the product screen's icon.
 */
package com.dorrerex.guanzhi.browse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.login.LoginActivity;
import com.dorrerex.guanzhi.ui.me.MeFragment;
import com.dorrerex.guanzhi.ui.me.MyCollectActivity;
import com.dorrerex.guanzhi.ui.product.ProductDetailActivity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;

public class J16FavouritesTest extends BrowseTest {

    static List<String> collected(String uid) {
        return shop.table("collects").stream().map(c -> (JSONObject) c).filter(c -> uid.equals(c.getString("user_id")))
                .map(c -> c.getString("item_id")).collect(Collectors.toList());
    }

    /** The collect icon the product screen's toolbar shows. */
    static int icon(ProductDetailActivity detail) {
        Toolbar toolbar = detail.findViewById(R.id.toolbar);
        // The check compares drawable resource ids rather than the drawn image.
        return shadowOf(toolbar.getMenu().findItem(R.id.collect).getIcon()).getCreatedFromResId();
    }

    /** Taps the collect menu and waits for the reloaded detail. */
    static void collect(ProductDetailActivity detail, String info, int icon) {
        shadowOf(detail).clickMenuItem(R.id.collect);
        // Both conditions must hold at once, because the toast alone can show before the reloaded
        // detail updates the icon.
        waitFor(() -> info.equals(toast()) && icon(detail) == icon);
    }

    @Test
    public void addsAndRemovesFavourites() {
        // the user logs in while the app runs (started logged in, the unread reply may beat the pager's first layout here)
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProductDetailActivity guest = J09ProductTest.open("1", "双排扣羊毛大衣");
        shadowOf(guest).clickMenuItem(R.id.collect);
        assertEquals("请先登录", toast());
        next(guest, LoginActivity.class);

        String uid = shop.userId(logIn());
        // A fresh detail for item 1 is opened, because the guest screen was loaded before login.
        collect(J09ProductTest.open("1", "双排扣羊毛大衣"), "收藏成功", R.drawable.neirong_yishoucang);
        ProductDetailActivity shirt = J09ProductTest.open("3", "真丝长袖衬衫");
        // An uncollected item shows zuopin_shoucang; a collected one shows neirong_yishoucang.
        assertEquals(R.drawable.zuopin_shoucang, icon(shirt));
        collect(shirt, "收藏成功", R.drawable.neirong_yishoucang);
        assertEquals(Arrays.asList("1", "3"), collected(uid));

        // 我的 › 收藏 lists both, newest first; the swipe menu's button removes one
        tap(tab(main, 4));
        // Tab 4 is 我的, and row 2 of its tools list opens the collect list.
        tapRow(fragment(main, MeFragment.class).getView().findViewById(R.id.toolsRecyclerView), 2);
        MyCollectActivity mine = next(main, MyCollectActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list).size() == 2);
        // The list is newest first, so item 3, collected last, comes first.
        assertEquals(Arrays.asList("素白·真丝长袖衬衫", "观止·双排扣羊毛大衣"), texts(list, R.id.titleTv));
        // performClick fires the swipe menu's rightLayout button without any swipe.
        row(list, 0).findViewById(R.id.rightLayout).performClick();
        waitFor(() -> rows(list).size() == 1);
        assertEquals("已取消收藏", toast());
        assertEquals(Arrays.asList("观止·双排扣羊毛大衣"), texts(list, R.id.titleTv));
        assertEquals(Arrays.asList("1"), collected(uid));

        // the product screen's icon takes a favourite back too
        tapRow(list, 0);
        ProductDetailActivity again = next(mine, ProductDetailActivity.class);
        // Item 1 is still collected, so the icon loads as neirong_yishoucang before it is tapped.
        waitFor(() -> icon(again) == R.drawable.neirong_yishoucang);
        collect(again, "已取消收藏", R.drawable.zuopin_shoucang);
        assertEquals(Arrays.asList(), collected(uid));
    }
}
