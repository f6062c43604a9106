/*
 * Drives the order screen through four pricing cases for one logged-in user who has an address and
 * points: a member level discount, paying partly with points, a partner's half price, and points
 * worth more than the order. Each case opens SubmitOrderActivity with the shop's order info, as
 * the product sheet would. It then submits the order, and assertCharged checks that the shown
 * total equals the stored order's realpay and that the shown points to earn match that sum. All
 * cases share one user, so the points balance and the partner flag set by earlier steps carry into
 * later ones.
 */
package com.dorrerex.guanzhi.buying;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.product.OrderInfoEntity;
import com.dorrerex.guanzhi.ui.product.SubmitOrderActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The order screen's total, discount line and points to earn agree with what the shop charges and awards. */
public class OrderTotalsTest extends Screens {

    @Test
    public void levelDiscountPointsAndPartnerTotals() {
        String uid = shop.userId(logIn());
        addAddress(uid, "吴九", "浙江省温州市鹿城区五马街", 120.6517, 28.0196);
        shop.addPoints(uid, 3000, "测试");

        SubmitOrderActivity member = orderScreen(uid, "4", "2", "4", 2);
        OrderInfoEntity info = info(member);
        int level = Integer.parseInt(info.getLevel());
        // The title entity is round-tripped through JSON to read its field by the key "level" +
        // level. For example, level 2 reads "level2" and the level name at index 1 of
        // R.array.level.
        String title = JSON.parseObject(JSON.toJSONString(info.getDiscountTitleEntity())).getString("level" + level);
        assertEquals(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.level)[level - 1] + "会员享受" + title + "优惠",
                shown(member, R.id.discountTv));
        assertCharged(member, submitOrder(member));

        SubmitOrderActivity points = orderScreen(uid, "4", "1", "4", 2);
        // The balance is read before the box is ticked, and the submitted order's score field is
        // expected to equal this figure.
        int score = shop.record("users", uid).getIntValue("score");
        tap(points.findViewById(R.id.scoreCb));
        JSONObject paid = submitOrder(points);
        assertCharged(points, paid);
        assertEquals(String.valueOf(score), paid.getString("score"));

        // From here the shop prices this user at half. For item 4, colour 1, size 1 and quantity 2
        // that gives the expected 199.0.
        shop.setPartner(uid, true);
        SubmitOrderActivity partner = orderScreen(uid, "4", "1", "1", 2);
        assertEquals("合伙人享受五折优惠", shown(partner, R.id.discountTv));
        assertEquals("合计:RMB 199.0", shown(partner, R.id.totalTv));
        assertCharged(partner, submitOrder(partner));

        // points worth more than the order: they pay all of it, nothing below zero
        shop.addPoints(uid, 100000, "测试");
        SubmitOrderActivity covered = orderScreen(uid, "4", "2", "1", 1);
        tap(covered.findViewById(R.id.scoreCb));
        assertEquals("合计:RMB 0.0", shown(covered, R.id.totalTv));
    }

    static OrderInfoEntity info(SubmitOrderActivity submit) {
        return submit.getIntent().getParcelableExtra("entity");
    }

    /** The shown total is what the shop charges, and the points shown are what it awards for that sum. */
    static void assertCharged(SubmitOrderActivity submit, JSONObject order) {
        BigDecimal realpay = new BigDecimal(order.getString("realpay"));
        // compareTo is used rather than equals so that values differing only in scale, such as 199
        // and 199.00, still match.
        assertEquals(0, realpay.compareTo(J12SubmitOrderTest.total(submit)));
        // The points are realpay divided by the return_score rate, rounded half up to a whole
        // number. For example, 199.0 with a rate of 10 gives 19.9, which becomes "可获得 20 美值".
        assertEquals("可获得 " + realpay.divide(new BigDecimal(info(submit).getReturn_score()), 0, RoundingMode.HALF_UP) + " 美值", shown(submit, R.id.getScoreNumTv));
    }
}
