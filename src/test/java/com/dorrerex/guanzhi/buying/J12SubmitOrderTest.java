/*
 * Covers order submission. The test tops up the user's points by 200 and opens the order screen
 * for 2 of item 4. It checks that submitting without an address is refused, then adds and picks an
 * address, ticks points, types a remark and submits. It checks the stored order, the zeroed point
 * balance and the order detail reached from the pay screen. total parses the shown total.
 */
package com.dorrerex.guanzhi.buying;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.common.PayActivity;
import com.dorrerex.guanzhi.ui.me.AddressActivity;
import com.dorrerex.guanzhi.ui.me.OrderDetailActivity;
import com.dorrerex.guanzhi.ui.product.SubmitOrderActivity;

import java.math.BigDecimal;

import org.junit.Test;

public class J12SubmitOrderTest extends Screens {

    @Test
    public void submitsWithChosenAddressPointsAndRemark() {
        String uid = shop.userId(logIn());
        shop.addPoints(uid, 200, "测试");
        // The balance is read after the top-up, so the comparison includes any points the user
        // already had.
        int points = shop.record("users", uid).getIntValue("score");
        SubmitOrderActivity submit = orderScreen(uid, "4", "2", "1", 2);
        assertEquals("共2件", shown(submit, R.id.allSumTv));
        tap(submit.findViewById(R.id.doLayout));
        assertEquals("请选择地址", toast());
        addAddress(uid, "王小明", "浙江省温州市鹿城区五马街", 120.6517, 28.0196);
        tap(submit.findViewById(R.id.addressLayout));
        AddressActivity addresses = next(submit, AddressActivity.class);
        waitFor(() -> text(addresses, "王小明") != null);
        tapRow(text(addresses, "王小明"));
        back(submit, addresses);
        assertEquals("王小明", shown(submit, R.id.userNameTv));
        // Ticking scoreCb spends the whole balance: the order's score equals points, and the
        // user's score becomes 0.
        tap(submit.findViewById(R.id.scoreCb));
        type(submit, R.id.memoEd, "周末送货");
        tap(submit.findViewById(R.id.doLayout));
        PayActivity pay = nextAfterReply(submit, PayActivity.class);
        String orderId = pay.getIntent().getStringExtra("orderId");
        JSONObject order = shop.record("orders", orderId);
        // Right after submission the order's status is "1", the unpaid state that J13 also sees.
        assertEquals("1/王小明/周末送货/" + points, order.getString("status") + "/" + order.getString("name") + "/"
                + order.getString("remark") + "/" + order.getString("score"));
        // compareTo ignores scale, so "398.0" shown and "398.00" stored count as equal.
        assertEquals(0, total(submit).compareTo(new BigDecimal(order.getString("realpay"))));
        assertEquals(0, shop.record("users", uid).getIntValue("score"));
        tap(pay.findViewById(R.id.shadowLayout));
        back(submit, pay);
        // Once the pay screen is gone, the order screen starts OrderDetailActivity for the same
        // order id.
        assertEquals(orderId, next(submit, OrderDetailActivity.class).getIntent().getStringExtra("orderId"));
    }

    static BigDecimal total(SubmitOrderActivity submit) {
        // Strips the label prefix; any other text left in the label makes BigDecimal throw
        // NumberFormatException.
        return new BigDecimal(shown(submit, R.id.totalTv).replace("合计:RMB ", ""));
    }
}
