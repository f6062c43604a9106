package com.dorrerex.guanzhi.orders;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dorrerex.guanzhi.AppTest;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.me.OrderEntity;
import com.dorrerex.guanzhi.bean.product.BuildEntity;
import com.dorrerex.guanzhi.bean.product.BuildOrderItemEntity;
import com.dorrerex.guanzhi.bean.product.BuildSuccessEntity;
import com.dorrerex.guanzhi.bean.product.OrderInfoEntity;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.me.MyOrderActivity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps the order tests share: an order bought as the app's checkout sends it, taps in rows and dialogs, results handed back. */
abstract class Orders extends AppTest {
    private static int size = 0;

    /** Buys num T-shirts for the logged-in user (a new address, then getOrderInfo and buildOrder as SubmitOrderActivity does); returns the order id. */
    static String buy(int num) {
        Requester r = new Requester();
        String uid = GzUtil.getUserId(RuntimeEnvironment.getApplication());
        call("User/addAddress", r.addAddress(uid, "王芳", "13900000000", "上海市静安区南京西路1号", "3楼", "121.45", "31.23"));
        OrderInfoEntity info = JsonUtil.parseJson(call("Product/getOrderInfo",
                r.byFromNow(uid, "4", "1", String.valueOf(size++ % 4 + 1), "", String.valueOf(num))), OrderInfoEntity.class);
        List<BuildOrderItemEntity> items = new ArrayList<>();
        for (OrderEntity line : info.getLists()) {
            BuildOrderItemEntity item = new BuildOrderItemEntity();
            item.setItem_id(line.getId());
            item.setColor_id(line.getColor_id());
            item.setSize_id(line.getSize_id());
            item.setMade(line.getMade());
            item.setNum(line.getNum());
            items.add(item);
        }
        BuildEntity build = new BuildEntity();
        build.setBuildOrderItemEntities(items);
        build.setUserId(uid);
        build.setAddress_id(info.getAddress().getId());
        build.setIs_score("0");
        build.setRemark("");
        BuildSuccessEntity built = JsonUtil.parseJson(call("Product/buildOrder", r.buildOrder(JSON.toJSONString(build))), BuildSuccessEntity.class);
        return built.getOrderListEntity().getId();
    }

    /** The shown page of MyOrderActivity. */
    static View page(MyOrderActivity orders) {
        int item = ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem();
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + item).getView();
    }

    /** Taps the list row (a RecyclerView's child) that holds the view. */
    static void tapRow(View view) {
        assertNotNull("no row", view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static TextView shown(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        return dialog;
    }

    static void tapInDialog(String text) {
        TextView view = text(dialog().getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the finished child's result to the activity that started it for a result. */
    static void back(Activity parent, Activity child) {
        assertTrue("not finished", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
