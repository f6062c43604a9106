/*
 * Walks the colour and size sheet as a logged-in user on item 1. Confirming without a colour is
 * refused. Picking 黑色 and then L narrows the shown stock, the add button raises the count, and
 * tailoring options are chosen on StyleDesignActivity. The test checks that the cart row and the
 * buy-now order entity both carry these choices.
 */
package com.dorrerex.guanzhi.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.product.OrderInfoEntity;
import com.dorrerex.guanzhi.ui.product.ProductDetailActivity;
import com.dorrerex.guanzhi.ui.product.StyleDesignActivity;
import com.dorrerex.guanzhi.ui.product.SubmitOrderActivity;

import org.junit.Test;

public class J10PickColourSizeTest extends Screens {

    @Test
    public void picksColourSizeTailoringAndAddsToCart() {
        String uid = shop.userId(logIn());
        ProductDetailActivity detail = product("1");
        click(detail, "加入购物车");
        // The sheet's colour rows load after the click, so the test waits for them.
        waitFor(() -> inDialog("黑色") != null);
        tap(inDialog("确定"));
        assertEquals("请选择颜色", toast());
        tapRow(inDialog("黑色"));
        // the stock left by the orders other tests in this JVM have taken out
        assertNotNull(inDialog("库存量:" + (shop.stock("1", "1", "1") + shop.stock("1", "1", "2") + shop.stock("1", "1", "3"))));
        tapRow(inDialog("L"));
        assertNotNull(inDialog("库存量:" + shop.stock("1", "1", "3")));
        tap(inDialog(R.id.add_ll));
        tap(inDialog(R.id.moreMadeLayout));
        StyleDesignActivity style = next(detail, StyleDesignActivity.class);
        waitFor(() -> text(style, "圆领") != null);
        tapRow(text(style, "圆领"));
        tapRow(text(style, "V领"));
        ((RecyclerView) style.findViewById(R.id.recyclerView)).scrollToPosition(1);
        waitFor(() -> text(style, "长袖") != null);
        tapRow(text(style, "长袖"));
        click(style, "确定");
        back(detail, style);
        assertNotNull(inDialog("V领,长袖"));
        tap(inDialog("确定"));
        waitFor(() -> "已加入购物车".equals(toast()));
        JSONObject row = mine("carts", uid, "item_id", "1");
        // Expected reading: colour 1, size 3, made "2,4" (the two chosen options) and num 2.
        assertEquals("1/3/2,4/2", row.getString("color_id") + "/" + row.getString("size_id") + "/" + row.getString("made") + "/" + row.getString("num"));
        click(detail, "立即购买");
        // Buy-now starts SubmitOrderActivity only after a server reply, hence nextAfterReply.
        OrderInfoEntity info = nextAfterReply(detail, SubmitOrderActivity.class).getIntent().getParcelableExtra("entity");
        assertEquals("2,4/2", info.getLists().get(0).getMade() + "/" + info.getLists().get(0).getNum());
    }
}
