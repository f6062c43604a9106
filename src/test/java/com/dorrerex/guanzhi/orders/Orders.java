package com.dorrerex.guanzhi.orders;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorrerex.guanzhi.AppTest;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.me.MyOrderActivity;
import com.dorrerex.guanzhi.util.GzUtil;

import org.robolectric.RuntimeEnvironment;

/** Steps the order tests share: an order of the logged-in user, the shown page of the order list. */
abstract class Orders extends AppTest {
    private static int size = 0;

    /** Buys num T-shirts for the logged-in user as the app's checkout does (a size after the last one's); returns the order id. */
    static String buy(int num) {
        return order(GzUtil.getUserId(RuntimeEnvironment.getApplication()), "4", "1", String.valueOf(size++ % 4 + 1), num);
    }

    /** The shown page of MyOrderActivity. */
    static View page(MyOrderActivity orders) {
        int item = ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem();
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + item).getView();
    }
}
