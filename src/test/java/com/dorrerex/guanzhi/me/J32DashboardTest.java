package com.dorrerex.guanzhi.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

        String phone = logIn();
        String uid = shop.userId(phone);
        shop.addPoints(uid, 150, "测试");
        order(uid);
        shop.markPaid(order(uid));
        openMe();

        assertEquals("用户" + phone.substring(7), ((TextView) me.findViewById(R.id.userNameTv)).getText().toString());
        assertEquals("一星会员", ((TextView) me.findViewById(R.id.huiyuanTv)).getText().toString());
        assertEquals(1, ((ViewGroup) me.findViewById(R.id.levelLayout)).getChildCount());
        assertEquals("150美值", ((TextView) me.findViewById(R.id.scoreTv)).getText().toString());
        RecyclerView orders = me.findViewById(R.id.orderRecyclerView);
        waitFor(() -> text(orders, "待付款") != null && counter(orders, 0).equals("1"));
        assertEquals("1", counter(orders, 1));
        assertEquals(View.GONE, orders.getChildAt(2).findViewById(R.id.noReadTv).getVisibility());

        Class<?>[] tools = {ShoppingCartActivity.class, FigureDataActivity.class, MyCollectActivity.class,
                AddressActivity.class, MyPublishActivity.class, null, null, MyPartnerActivity.class};
        for (int i = 0; i < tools.length; i++) {
            if (tools[i] != null) {
                tapItem(R.id.toolsRecyclerView, i);
                started(tools[i]);
            }
        }
        tapItem(R.id.orderRecyclerView, 1);
        assertEquals(2, started(MyOrderActivity.class).getIntExtra("position", -1));
        assertEquals(0, opens(me.findViewById(R.id.allOrderTv), MyOrderActivity.class).getIntExtra("position", -1));
        opens(me.findViewById(R.id.topLayout), AccountSettingActivity.class);
        opens(me.findViewById(R.id.huiyuanLayout), MyGrowthValueActivity.class);
        opens(me.findViewById(R.id.scoreTv), ScoreListActivity.class);
        Toolbar toolbar = me.findViewById(R.id.toolbar);
        View settings = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            settings = toolbar.getChildAt(i) instanceof ImageButton ? toolbar.getChildAt(i) : settings;
        }
        opens(settings, SettingActivity.class);
        shadowOf(main).clickMenuItem(R.id.message);
        started(MessageActivity.class);
    }

    private static String counter(RecyclerView orders, int i) {
        return ((TextView) orders.getChildAt(i).findViewById(R.id.noReadTv)).getText().toString();
    }
}
