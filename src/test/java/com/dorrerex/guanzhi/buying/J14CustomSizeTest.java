/*
 * Tests custom sizing from the order screen. asksForOnSiteMeasuringInServedArea uses a Beijing
 * default address. Switching tabs gives the out-of-area toast, the form is prefilled with the
 * name, picking a served place enables 完成, and an empty detail is refused. The stored survey must
 * match what was entered. returnsMyBodyDataWithTheOrder fills 身高 and a photo, and checks the
 * figure record linked from the submitted order.
 */
package com.dorrerex.guanzhi.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.product.SizeDataActivity;
import com.dorrerex.guanzhi.ui.product.SubmitOrderActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.io.IOException;

import org.junit.Test;

public class J14CustomSizeTest extends Screens {

    @Test
    public void asksForOnSiteMeasuringInServedArea() {
        String uid = shop.userId(logIn());
        addAddress(uid, "赵六", "北京市东城区东长安街", 116.3975, 39.9087);
        SubmitOrderActivity submit = orderScreen(uid, "4", "2", "2", 1);
        tap(submit.findViewById(R.id.moreMadeLayout));
        SizeDataActivity size = next(submit, SizeDataActivity.class);
        // a look at 申请上门测量 and straight back: the refused default address, heard on 我的身材数据, leaves 完成 on
        SmartTabLayout tabs = size.findViewById(R.id.tabLayout);
        // Tab 1 is the on-site form and tab 0 is 我的身材数据.
        tabs.getTabAt(1).performClick();
        tabs.getTabAt(0).performClick();
        waitFor(() -> "默认地址不在上门测量范围内".equals(toast()));
        assertTrue(size.findViewById(R.id.finishTv).isEnabled());
        click(size, "申请上门测量");
        assertEquals("赵六", shown(size, R.id.userNameEd));
        // 完成 stays disabled until a place in the served area is picked.
        assertFalse(size.findViewById(R.id.finishTv).isEnabled());
        pickPlace(size, "江心屿");
        waitFor(() -> size.findViewById(R.id.finishTv).isEnabled());
        assertEquals("浙江省温州市鹿城区江心屿景区", shown(size, R.id.addressTv));
        // The detail field is cleared so that 完成 is refused with the fill-in toast.
        type(size, R.id.areaTv, "");
        click(size, "完成");
        assertEquals("请填写上门测量所需信息", toast());
        type(size, R.id.areaTv, "3幢201");
        click(size, "完成");
        waitFor(size::isFinishing);
        back(submit, size);
        assertEquals("已定制", shown(submit, R.id.madeTv));
        // The size screen's result extra supply_addr holds the id of the survey record.
        JSONObject survey = shop.record("surveys", shadowOf(size).getResultIntent().getStringExtra("supply_addr"));
        assertEquals("赵六/浙江省温州市鹿城区江心屿景区/3幢201", survey.getString("name") + "/" + survey.getString("address") + "/" + survey.getString("detail"));
    }

    @Test
    public void returnsMyBodyDataWithTheOrder() throws IOException {
        String uid = shop.userId(logIn());
        addAddress(uid, "周八", "浙江省温州市鹿城区五马街", 120.6517, 28.0196);
        SubmitOrderActivity submit = orderScreen(uid, "4", "1", "3", 1);
        tap(submit.findViewById(R.id.moreMadeLayout));
        SizeDataActivity size = next(submit, SizeDataActivity.class);
        field(size, "身高").setText("165");
        pickPhoto(size);
        click(size, "完成");
        waitFor(size::isFinishing);
        back(submit, size);
        assertEquals("已定制", shown(submit, R.id.madeTv));
        JSONObject order = submitOrder(submit);
        JSONObject figure = shop.record("figures", order.getString("survey_size"));
        // Expected reading: height 165, one picture, and an empty supply_addr because no on-site
        // measuring was asked for; for example, pics "a" splits into 1.
        assertEquals("165/1/", figure.getString("height") + "/" + figure.getString("pics").split(",").length + "/" + order.getString("supply_addr"));
    }
}
