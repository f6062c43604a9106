/*
 * Checks order statuses three ways. A table-driven test moves one order through every status and
 * compares the buttons shown in the detail screen and in the list, along with what each button
 * opens. A second test follows the real transitions, including a cancel the shop refuses because
 * the order was paid in the meantime. A third covers the call-permission flow of 联系商家. offers
 * collects visible labels in BUTTONS order and taps each one, and opened reports what that tap
 * produced.
 */
package com.dorrerex.guanzhi.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.event.PayResultEvent;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.common.PayActivity;
import com.dorrerex.guanzhi.ui.me.MyOrderActivity;
import com.dorrerex.guanzhi.ui.me.OrderDetailActivity;
import com.dorrerex.guanzhi.ui.me.SeeLogisticsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

/** The rules the order jobs rest on: the actions each status offers, the moves they make, the dial to the seller. */
public class OrderStatusTest extends Orders {
    /**
     * offers taps BUTTONS[i] for the i-th visible label, so the visible buttons must be a leading
     * run of this array.
     */
    private static final int[] BUTTONS = {R.id.oneTv, R.id.twoTv, R.id.threeTv, R.id.fourTv};

    /**
     * Per status, in the order the order is moved through them: the MyOrderActivity tab that lists it, the status
     * shown, then each shown button with what a tap opens (a dialog's title, a screen, or the logistics screen's first line).
     */
    private static final String[][] TABLE = {
            {"1", "1", "待付款", "付款", "PayActivity", "取消订单", "确定关闭订单？"},
            {"2", "2", "待发货", "退款", "退款申请说明", "联系商家", "是否要拨打该电话？"},
            {"3", "3", "待收货", "申请售后", "ApplyAfterSaleActivity", "联系商家", "是否要拨打该电话？", "确认收货", "确定收货？",
                    "查看物流", "查看物流: 物流公司: 顺丰速运"},
            {"6", "5", "换货申请中", "联系商家", "是否要拨打该电话？"},
            {"7", "0", "换货完成", "删除", "确定删除订单？", "联系商家", "是否要拨打该电话？", "查看物流", "查看物流: 物流公司: 顺丰速运"},
            {"4", "4", "待评价", "删除", "确定删除订单？"},
            {"5", "0", "已完成", "删除", "确定删除订单？"},
            {"8", "0", "交易关闭", "删除", "确定删除订单？"},
    };

    @Test
    public void eachStatusOffersItsActionsInTheListAndTheDetail() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting the permission up front lets 联系商家 go straight to its dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        logIn();
        String id = buy(1);
        for (String[] row : TABLE) {
            // Status "6" needs an after-sale application on record, so one is filed for the first
            // line before the status is set.
            if (row[0].equals("6")) {
                String line = shop.record("orders", id).getJSONArray("items").getJSONObject(0).getString("id");
                call("User/applyService", new Requester().applyService(id, line, "1", "", 3, "顺丰速运", "SF100"));
            }
            shop.setOrderStatus(id, row[0]);
            OrderDetailActivity detail = detail(id, row[2]);
            offers(detail, detail.getWindow().getDecorView(), row);
            MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class,
                    MyOrderActivity.newIntent(app, Integer.parseInt(row[1]))).setup().get();
            waitFor(() -> text(page(orders), row[2]) != null);
            offers(orders, page(orders), row);
        }
    }

    @Test
    public void actionsMoveTheOrderAndRefusalsLeaveIt() {
        logIn();
        String id = buy(1), stale = buy(1);
        OrderDetailActivity detail = detail(id, "付款");
        click(detail, "付款");
        // Payment is started for a result, using PAY_REQUEST_CODE.
        assertEquals(PayActivity.PAY_REQUEST_CODE, shadowOf(detail).peekNextStartedActivityForResult().requestCode);
        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        // the back office marks it paid; WeChat's answer (paid) as WXPayEntryActivity posts it
        shop.markPaid(id);
        EventBus.getDefault().post(new PayResultEvent(0));
        // Returning from the pay screen and then destroying it leaves the detail screen to reload,
        // after which it shows 待发货.
        back(detail, pay.get());
        pay.destroy();
        waitFor(() -> text(detail, "待发货") != null);

        click(detail, "退款");
        ((MaterialDialog) dialog()).getInputEditText().setText("尺码不合适");
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> text(detail, "退款处理中") != null);
        assertEquals("退款申请已提交", toast());
        // The refund moves the order to "6" and stores the reason typed in.
        assertEquals("6", shop.record("orders", id).getString("status"));
        assertEquals("尺码不合适", shop.record("orders", id).getString("refund_reason"));

        // The status is set to "3" directly so that confirming receipt can be tested.
        shop.setOrderStatus(id, "3");
        OrderDetailActivity shipped = detail(id, "确认收货");
        click(shipped, "确认收货");
        tapInDialog("确定");
        waitFor(() -> text(shipped, "待评价") != null);
        assertEquals("已确认收货", toast());
        assertEquals("4", shop.record("orders", id).getString("status"));

        // paid meanwhile: the screen still offers cancelling, the shop refuses, the screen stays as it was
        OrderDetailActivity late = detail(stale, "取消订单");
        shop.markPaid(stale);
        click(late, "取消订单");
        tapInDialog("确定");
        waitFor(() -> "当前订单不能取消".equals(toast()));
        // The refused cancel leaves the order paid ("2") rather than closed, and the screen still
        // shows its stale status.
        assertEquals("2", shop.record("orders", stale).getString("status"));
        assertTrue(text(late, "待付款") != null);
    }

    @Test
    public void contactSellerAsksForCallPhoneThenDials() {
        Application app = RuntimeEnvironment.getApplication();
        logIn();
        String id = buy(1);
        shop.markPaid(id);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, MyOrderActivity.newIntent(app, 2)).setup().get();
        waitFor(() -> text(page(orders), "联系商家") != null);
        text(page(orders), "联系商家").performClick();
        PermissionsRequest asked = shadowOf(orders).getLastRequestedPermission();
        // Only CALL_PHONE is requested.
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(asked.requestedPermissions));
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // The permission result is delivered by hand after granting it.
        orders.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        // The dialog shows the seller's number, and confirming starts ACTION_CALL on that number.
        assertEquals("400-800-1234", ((MaterialDialog) dialog()).getContentView().getText().toString());
        tapInDialog("确定");
        Intent dial = shadowOf(orders).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        OrderDetailActivity detail = detail(id, "联系商家");
        click(detail, "联系商家");
        asked = shadowOf(detail).getLastRequestedPermission();
        // Earlier started activities are cleared so that the null check below only sees what
        // follows the denial.
        shadowOf(detail).clearNextStartedActivities();
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertNull(shadowOf(detail).getNextStartedActivity());
        // When denied, nothing is dialled and a dialog offers 去设置.
        assertTrue(inDialog("去设置") != null);
    }

    /**
     * Opens an order's detail screen and waits until the given text appears.
     */
    private static OrderDetailActivity detail(String id, String shows) {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        waitFor(() -> text(detail, shows) != null);
        return detail;
    }

    private static void offers(Activity activity, View root, String[] row) {
        List<String> labels = new ArrayList<>();
        for (int button : BUTTONS) {
            TextView view = root.findViewById(button);
            if (view.getVisibility() == View.VISIBLE) {
                labels.add(view.getText().toString());
            }
        }
        List<String> expected = new ArrayList<>();
        // Labels sit at odd indexes from 3; for status "3" these are 申请售后, 联系商家, 确认收货 and 查看物流.
        for (int i = 3; i < row.length; i += 2) {
            expected.add(row[i]);
        }
        assertEquals(row[2], expected, labels);
        // 评价 appears only in status "4".
        assertEquals(row[2] + " 评价", row[0].equals("4"), text(root, "评价") != null);
        for (int i = 0; i < labels.size(); i++) {
            assertTrue(root.findViewById(BUTTONS[i]).performClick());
            idle();
            // The i-th tap expects row[4 + 2i]; for status "1" the second button expects
            // "确定关闭订单？".
            assertEquals(row[2] + " " + labels.get(i), row[4 + 2 * i], opened(activity));
        }
    }

    /** The screen the last tap started or the title of the dialog it showed (then closed). */
    private static String opened(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent().getClassName().equals(SeeLogisticsActivity.class.getName())) {
            TextView content = Robolectric.buildActivity(SeeLogisticsActivity.class, next).setup().get().findViewById(R.id.contentTv);
            // The logistics screen counts as loaded once its placeholder is replaced, or right
            // away if the intent has no apiPath.
            waitFor(() -> next.getStringExtra("apiPath") == null || !content.getText().toString().equals("暂无物流信息"));
            // Only the first line is compared, giving for example "查看物流: 物流公司: 顺丰速运".
            return "查看物流: " + content.getText().toString().split("\n")[0];
        }
        if (next != null) {
            // Strips everything up to the last dot, so "…common.PayActivity" becomes
            // "PayActivity".
            return next.getComponent().getClassName().replaceAll(".*\\.", "");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            // A tap that opened nothing yields null, which no table entry matches.
            return null;
        }
        // The dialog is dismissed so that a later tap opening nothing is not mistaken for the same
        // dialog.
        dialog.dismiss();
        return ((MaterialDialog) dialog).getTitleView().getText().toString();
    }
}
