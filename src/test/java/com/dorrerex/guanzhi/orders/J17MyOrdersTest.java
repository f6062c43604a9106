/*
 * Walks MyOrderActivity through its jobs. From the unpaid tab it opens payment, cancels one order
 * after first backing out, switches to the full list, shows a shipped order's logistics, and
 * deletes the closed order from its detail screen.
 */
package com.dorrerex.guanzhi.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.common.PayActivity;
import com.dorrerex.guanzhi.ui.me.MyOrderActivity;
import com.dorrerex.guanzhi.ui.me.OrderDetailActivity;
import com.dorrerex.guanzhi.ui.me.SeeLogisticsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class J17MyOrdersTest extends Orders {

    @Test
    public void showsOrdersByStatusAndActsOnThem() {
        logIn();
        // The second order is set to status "3" so that its row offers 查看物流.
        String id = buy(1), shipped = buy(1);
        shop.setOrderStatus(shipped, "3");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class,
                MyOrderActivity.newIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        waitFor(() -> text(page(orders), "取消订单") != null);
        assertNotNull(text(page(orders), "待付款"));

        // performClick returns true only if a click listener ran.
        assertTrue(text(page(orders), "付款").performClick());
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(id, pay.getStringExtra("orderId"));

        tap(text(page(orders), "取消订单"));
        // Backing out with 取消 must leave the status at "1".
        tapInDialog("取消");
        assertEquals("1", shop.record("orders", id).getString("status"));
        tap(text(page(orders), "取消订单"));
        tapInDialog("确定");
        // The test waits both for the backend status "8" and for the row to leave the unpaid tab.
        waitFor(() -> "8".equals(shop.record("orders", id).getString("status")) && text(page(orders), "取消订单") == null);
        assertEquals("订单已关闭", toast());
        // The 全部 tab lists closed and shipped orders alongside the rest.
        click(orders, "全部");
        waitFor(() -> text(page(orders), "交易关闭") != null);

        // a shipped order: 查看物流 shows its shipment
        tap(text(page(orders), "查看物流"));
        SeeLogisticsActivity logistics = next(orders, SeeLogisticsActivity.class);
        // The shipped order's logistics start with the carrier, then a waybill number beginning
        // SF.
        waitFor(() -> shown(logistics, R.id.contentTv).startsWith("物流公司: 顺丰速运\n运单号: SF"));

        // Tapping the closed order's row opens its detail screen.
        tapRow(text(page(orders), "交易关闭"));
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        waitFor(() -> text(detail, "删除") != null);
        click(detail, "删除");
        tapInDialog("确定");
        waitFor(detail::isFinishing);
        assertEquals("删除成功", toast());
        // After deletion the order record no longer exists.
        assertNull(shop.record("orders", id));
    }
}
