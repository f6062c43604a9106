/*
 * Checks the membership screens and the shop's level rule. The first test nets 120 points from
 * +150 and -30. It follows the growth page to its privilege, rules and points-history screens and
 * checks what each one shows. The second test raises a user's points to just below and then
 * exactly onto each threshold in `R.array.beauty_value`. At each step it asks `User/infoDetail`
 * for the level, which must change exactly at the threshold.
 */
package com.dorrerex.guanzhi.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.me.MeDataEntity;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.me.HowToGetScoreActivity;
import com.dorrerex.guanzhi.ui.me.MemberPrivilegeActivity;
import com.dorrerex.guanzhi.ui.me.MyGrowthValueActivity;
import com.dorrerex.guanzhi.ui.me.ScoreListActivity;
import com.dorrerex.guanzhi.util.JsonUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class J34MemberLevelTest extends MeTest {

    @Test
    public void showsLevelPrivilegesRulesAndPointsList() {
        String uid = shop.userId(logIn());
        shop.addPoints(uid, 150, "购物奖励");
        // The net is 120, still above the 100 needed for the first star level.
        shop.addPoints(uid, -30, "订单抵扣");
        openMe();

        Activity growth = build(opens(me.findViewById(R.id.huiyuanLayout), MyGrowthValueActivity.class));
        assertEquals("一星会员", shown(growth, R.id.huiyuanTv));
        assertEquals(1, ((ViewGroup) growth.findViewById(R.id.levelLayout)).getChildCount());
        // This page shows the bare net number, while the dashboard shows "…美值".
        assertEquals("120", shown(growth, R.id.scoreTv));

        Activity privilege = build(opens(growth.findViewById(R.id.huiyuanMessageTv), MemberPrivilegeActivity.class));
        RecyclerView third = privilege.findViewById(R.id.recyclerView3);
        // The third list is filled last, so waiting for its five children means the rows it checks
        // are bound.
        waitFor(() -> third.getChildCount() == 5);
        assertRow(privilege.findViewById(R.id.recyclerView1), 0, "一星会员", "100美值", "九九折");
        assertRow(privilege.findViewById(R.id.recyclerView2), 0, "一钻会员", "2000美值", "九四折");
        // Index 4 is the fifth and last tier of the third list.
        assertRow(third, 4, "五冠会员", "20000美值", "八折");

        Activity rules = build(opens(growth.findViewById(R.id.scoreMessageTv), HowToGetScoreActivity.class));
        TextView rulesTv = rules.findViewById(R.id.titleTv);
        waitFor(() -> rulesTv.getText().toString().contains("获得 5 美值，每日限5次"));
        assertTrue(rulesTv.getText().toString().contains("1美值 抵扣 0.01元"));

        Activity scores = build(opens(me.findViewById(R.id.scoreTv), ScoreListActivity.class));
        // History rows show signed amounts with "积分", whatever the dashboard calls the points.
        waitFor(() -> text(scores, "-30积分") != null);
        assertNotNull(text(scores, "+150积分"));
        assertNotNull(text(scores, "购物奖励"));
        assertNotNull(text(scores, "订单抵扣"));
    }

    /** The shop's level for a user agrees with the thresholds the app shows (R.array.beauty_value): 普通 below the first. */
    @Test
    public void shopLevelsFollowTheAppsThresholds() {
        String uid = shop.userId(logIn());
        String[] thresholds = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.beauty_value);
        int total = 0;
        for (int i = 0; i < thresholds.length; i++) {
            int t = Integer.parseInt(thresholds[i]);
            // Tops the user up to one below threshold t, counting what earlier rounds added; for
            // example, with a first threshold of 100 it adds 99 from a total of 0.
            shop.addPoints(uid, t - 1 - total, "测试");
            // Just below the i-th threshold the level is i, so "0" before the first threshold; the
            // message names the tested point count, such as "100-1".
            assertEquals(thresholds[i] + "-1", String.valueOf(i), level(uid));
            shop.addPoints(uid, 1, "测试");
            total = t;
            // One more point reaches t exactly and the level becomes i+1; `total` is set to t
            // first, so the next round's top-up is measured from it.
            assertEquals(thresholds[i], String.valueOf(i + 1), level(uid));
        }
    }

    /**
     * Parses the `User/infoDetail` reply into `MeDataEntity` and returns the level string from its
     * user info.
     */
    private static String level(String uid) {
        return JsonUtil.parseJson(call("User/infoDetail", new Requester().addUserId(uid)), MeDataEntity.class)
                .getUserInfoEntity().getLevel();
    }

    /**
     * Reads child i, so the row must already be laid out; callers wait for their lists before
     * calling it.
     */
    private static void assertRow(RecyclerView list, int i, String name, String value, String discount) {
        View row = list.getChildAt(i);
        assertEquals(name, shown(row, R.id.nameTv));
        assertEquals(value, shown(row, R.id.valueTv));
        assertEquals(discount, shown(row, R.id.discountTv));
    }
}
