/*
 * Exchanges one of two pieces of a shipped order through ApplyAfterSaleActivity. Submitting is
 * refused three times, in a fixed order: waybill number, courier, then item. Each step supplies
 * only what the previous toast asked for. The test then checks the after-sale fields saved on the
 * order, and finally that the finished exchange shows its logistics trace.
 */
package com.dorrerex.guanzhi.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.me.ApplyAfterSaleActivity;
import com.dorrerex.guanzhi.ui.me.OrderDetailActivity;
import com.dorrerex.guanzhi.ui.me.SeeLogisticsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class J18AfterSaleTest extends Orders {

    @Test
    public void exchangesOneOfTwoItems() {
        logIn();
        String id = buy(2);
        // Status "3" is what makes 申请售后 available.
        shop.setOrderStatus(id, "3");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        waitFor(() -> text(detail, "申请售后") != null);
        click(detail, "申请售后");
        ApplyAfterSaleActivity apply = next(detail, ApplyAfterSaleActivity.class);
        waitFor(() -> text(apply, "印花纯棉T恤") != null);

        click(apply, "提交");
        assertEquals("请填写单号", toast());
        type(apply, R.id.logisticsNumberTv, "SF20240001");
        click(apply, "提交");
        assertEquals("请选择快递公司", toast());
        click(apply, "输入快递公司");
        ((MaterialDialog) dialog()).getInputEditText().setText("顺丰速运");
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // idle lets the dialog's positive action hand the courier name back to the screen.
        idle();
        click(apply, "提交");
        assertEquals("请选择至少一个商品", toast());

        // the reduced count stays shown when ticking the line redraws the list
        assertTrue(apply.findViewById(R.id.reduceTv).performClick());
        assertTrue(apply.findViewById(R.id.chooseIv).performClick());
        idle();
        assertEquals("1", shown(apply, R.id.goodNumTv));
        click(apply, "换货");
        type(apply, R.id.supplyDescribeTv, "想换个颜色");
        click(apply, "提交");
        waitFor(apply::isFinishing);
        assertEquals("售后申请已提交", toast());
        JSONObject order = shop.record("orders", id);
        // After 换货 is chosen the order moves to status "6" with refund_type "3", and refund_item
        // names the first line with a count of "1".
        assertEquals("6", order.getString("status"));
        assertEquals("3", order.getString("refund_type"));
        assertEquals(order.getJSONArray("items").getJSONObject(0).getString("id"), order.getString("refund_item"));
        assertEquals("1", order.getString("refund_item_num"));
        assertEquals("想换个颜色", order.getString("refund_reason"));
        assertEquals("顺丰速运", order.getString("refund_name"));
        assertEquals("SF20240001", order.getString("refund_num"));

        // Status "7" plus a trace gives the logistics screen something to show.
        shop.setOrderStatus(id, "7");
        shop.addTrace(id, "换货商品已签收");
        OrderDetailActivity done = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        waitFor(() -> text(done, "换货完成") != null);
        click(done, "查看物流");
        SeeLogisticsActivity logistics = next(done, SeeLogisticsActivity.class);
        // The placeholder disappears once the trace has loaded.
        waitFor(() -> text(logistics, "暂无物流信息") == null);
        String content = ((android.widget.TextView) logistics.findViewById(R.id.contentTv)).getText().toString();
        // The content must begin with the carrier and a waybill starting SFX, and must include the
        // added trace.
        assertTrue(content, content.startsWith("物流公司: 顺丰速运\n运单号: SFX") && content.contains("换货商品已签收"));
    }
}
