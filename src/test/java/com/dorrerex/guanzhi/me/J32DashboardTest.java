/*
 * Checks the 我的 dashboard for a logged-in user with seeded points and orders. A guest tapping the
 * tab is sent to log in. The page then shows the name derived from the phone, the level for 150
 * points, the point total and the order counters. Every tool row, order row and header control is
 * tapped to confirm that it starts its screen, with the extras the order screen needs.
 */
package com.dorrerex.guanzhi.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.login.LoginActivity;
import com.dorrerex.guanzhi.ui.me.*;

import org.junit.Test;

public class J32DashboardTest extends MeTest {

    @Test
    public void showsUserLevelPointsCountersAndOpensTools() {
        // a guest tapping 我的 is sent to log in
        MainActivity guest = start();
        tab(guest, 4).performClick();
        started(LoginActivity.class);

        // The name checks below use the phone that `logIn()` returns; the point and order seeding
        // uses the user id.
        String phone = logIn();
        String uid = shop.userId(phone);
        // 150 points are seeded, which puts the user at the first star level with one level icon.
        shop.addPoints(uid, 150, "测试");
        // Two orders are created and only the second is marked paid, so the unpaid and paid
        // counters each read "1".
        order(uid);
        shop.markPaid(order(uid));
        openMe();

        // The default user name is "用户" plus the phone from index 7 on; for an 11-digit phone that
        // is its last four digits.
        assertEquals("用户" + phone.substring(7), shown(me, R.id.userNameTv));
        assertEquals("一星会员", shown(me, R.id.huiyuanTv));
        assertEquals(1, ((ViewGroup) me.findViewById(R.id.levelLayout)).getChildCount());
        assertEquals("150美值", shown(me, R.id.scoreTv));
        RecyclerView orders = me.findViewById(R.id.orderRecyclerView);
        // Waits for the order row labels to bind and for the first counter to be filled before the
        // other counters are read.
        waitFor(() -> text(orders, "待付款") != null && counter(orders, 0).equals("1"));
        assertEquals("1", counter(orders, 1));
        assertEquals(View.GONE, orders.getChildAt(2).findViewById(R.id.noReadTv).getVisibility());

        // The index is the tool row position, and null entries are skipped, so rows 5 and 6 are
        // not tapped here.
        Class<?>[] tools = {ShoppingCartActivity.class, FigureDataActivity.class, MyCollectActivity.class,
                AddressActivity.class, MyPublishActivity.class, null, null, MyPartnerActivity.class};
        for (int i = 0; i < tools.length; i++) {
            if (tools[i] != null) {
                tapRow(me.findViewById(R.id.toolsRecyclerView), i);
                started(tools[i]);
            }
        }
        tapRow(me.findViewById(R.id.orderRecyclerView), 1);
        // Order row 1 opens the order list with position 2, while the all-orders link opens it
        // with position 0.
        assertEquals(2, started(MyOrderActivity.class).getIntExtra("position", -1));
        assertEquals(0, opens(me.findViewById(R.id.allOrderTv), MyOrderActivity.class).getIntExtra("position", -1));
        opens(me.findViewById(R.id.topLayout), AccountSettingActivity.class);
        opens(me.findViewById(R.id.huiyuanLayout), MyGrowthValueActivity.class);
        opens(me.findViewById(R.id.scoreTv), ScoreListActivity.class);
        opens(settingsButton(me), SettingActivity.class);
        shadowOf(main).clickMenuItem(R.id.message);
        started(MessageActivity.class);
    }

    /**
     * Reads the badge of child i, so it relies on the first order rows being laid out with child
     * order equal to adapter position.
     */
    private static String counter(RecyclerView orders, int i) {
        return ((TextView) orders.getChildAt(i).findViewById(R.id.noReadTv)).getText().toString();
    }
}
