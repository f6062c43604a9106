/*
 * Checks how payment answers are handled. One order is submitted, and the pay screen is then
 * opened four times. Alipay ends with a cancel toast and PAY_ERROR while the order stays "1". Two
 * WeChat attempts are counted by their sendReq log lines and answered through WXPayEntryActivity,
 * first with errCode -2 and then, after the shop marks the order paid, with 0. A fourth attempt is
 * refused before any request is sent.
 */
package com.dorrerex.guanzhi.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.pay.PayAPI;
import com.dorrerex.guanzhi.ui.common.PayActivity;
import com.dorrerex.guanzhi.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class J13PayOrderTest extends Screens {

    @Test
    public void alipayAnswersUnpaidWechatAnswersAreReported() {
        String uid = shop.userId(logIn());
        addAddress(uid, "李华", "浙江省杭州市西湖区龙井路1号", 120.142, 30.245);
        String orderId = submitOrder(orderScreen(uid, "4", "1", "2", 1)).getString("id");

        PayActivity alipay = payScreen(orderId, false);
        waitFor(alipay::isFinishing);
        assertEquals("用户取消", toast());
        assertEquals(PayActivity.PAY_ERROR, result(alipay));
        // A failed Alipay attempt leaves the order unpaid.
        assertEquals("1", shop.record("orders", orderId).getString("status"));

        PayActivity cancelled = payScreen(orderId, true);
        waitFor(() -> wechatSends() == 1);
        assertEquals("stand-in", PayAPI.getInstance().getAppId());
        // The WeChat attempt keeps the pay screen open until an answer arrives.
        assertFalse(cancelled.isFinishing());
        answer(-2);
        assertEquals("取消支付", toast());
        assertEquals(PayActivity.PAY_CANCEL, result(cancelled));

        PayActivity paid = payScreen(orderId, true);
        waitFor(() -> wechatSends() == 2);
        // The order is marked paid before the success answer, so the later attempt finds it not
        // payable.
        shop.markPaid(orderId);
        answer(0);
        assertEquals("支付成功", toast());
        assertEquals(PayActivity.PAY_SUCCESS, result(paid));

        PayActivity again = payScreen(orderId, true);
        waitFor(() -> "订单状态不可支付".equals(toast()));
        // No third send happened, so the status check comes before the request.
        assertEquals(2, wechatSends());
        assertFalse(again.isFinishing());
    }

    /** The pay sheet as the order screens open it, paying with Alipay or WeChat. */
    static PayActivity payScreen(String orderId, boolean wechat) {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                PayActivity.newIntent(RuntimeEnvironment.getApplication(), "199.00", orderId)).setup().get();
        if (wechat) {
            tap(pay.findViewById(R.id.wxLayout));
        }
        click(pay, "确认支付");
        return pay;
    }

    /** Requests the served WeChat SDK was asked to send (it logs each; with no WeChat app here none goes out). */
    static long wechatSends() {
        // Counts every log line whose message starts with "sendReq", whatever its tag.
        return ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("sendReq")).count();
    }

    static int result(PayActivity pay) {
        // Reads the result code the pay screen set, or 0 if the extra is absent.
        return shadowOf(pay).getResultIntent().getIntExtra(PayActivity.PAY_RESULT_CODE, 0);
    }

    /** WeChat's answer as the WeChat app hands it to the entry screen. */
    static void answer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // onResp is called directly with the built response, and the entry screen must finish
        // right after it.
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }
}
