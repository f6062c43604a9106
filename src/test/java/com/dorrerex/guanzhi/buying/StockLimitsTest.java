/*
 * Covers two sets of limits. The first test opens product 1's sheet and checks that a sold-out
 * size or colour cannot be picked, that confirming without a size is refused, and that the count
 * stays between 1 and the chosen size's stock. It also checks that a second add is refused once
 * the cart holds the full stock. The second test puts items 5 and 6 in the cart, takes item 5 off
 * the shelf, and checks that the off-shelf row is marked invalid and cannot grow while the other
 * row still counts normally.
 */
package com.dorrerex.guanzhi.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.me.ShoppingCartActivity;
import com.dorrerex.guanzhi.ui.product.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Colour and size chips and the quantity on the product sheet and in the cart stay within the stock and the shelf. */
public class StockLimitsTest extends Screens {

    @Test
    public void productSheetFollowsStockOfColourAndSize() {
        String uid = shop.userId(logIn());
        ProductDetailActivity detail = product("1");
        tap(detail.findViewById(R.id.styleLayout));
        waitFor(() -> inDialog("黑色") != null);
        tapRow(inDialog("黑色"));
        // Black's stock is the sum over sizes 1 to 3 of colour 1. If the sheet still shows this
        // colour total after M is tapped, then M was not taken as the size.
        int black = shop.stock("1", "1", "1") + shop.stock("1", "1", "2") + shop.stock("1", "1", "3");
        tapRow(inDialog("M"));
        assertNotNull("sold-out size picked", inDialog("库存量:" + black));
        tap(inDialog("确定"));
        assertEquals("请选择尺码", toast());
        tapRow(inDialog("L"));
        int stock = shop.stock("1", "1", "3");
        // A minus tap at a count of 1 must leave the count at 1.
        tap(inDialog(R.id.reduce_ll));
        assertEquals("1", shown(dialog().getWindow().getDecorView(), R.id.goodNumTv));
        // This taps plus stock + 1 times, which is more than enough to pass the stock starting
        // from 1, so a counter without a cap would end above it.
        for (int i = 0; i <= stock; i++) {
            tap(inDialog(R.id.add_ll));
        }
        assertEquals(String.valueOf(stock), shown(dialog().getWindow().getDecorView(), R.id.goodNumTv));
        tapRow(inDialog("驼色"));
        assertEquals("sold-out colour picked", "黑色,L", shown(detail, R.id.styleContentTv));
        tap(inDialog("确定"));
        waitFor(() -> "已加入购物车".equals(toast()));
        click(detail, "加入购物车");
        // The cart already holds the whole stock of black L, so the shop allows 0 more.
        waitFor(() -> "库存不足，最多还可加入0件".equals(toast()));
        assertEquals(stock, mine("carts", uid, "item_id", "1").getIntValue("num"));
    }

    @Test
    public void cartKeepsCountsAboveZeroAndOffShelfItemsFixed() {
        String uid = shop.userId(logIn());
        call("Product/addCart", new Requester().addShoppingCart(uid, "5", "1", "1", "1", null));
        call("Product/addCart", new Requester().addShoppingCart(uid, "6", "1", "1", "1", null));
        // The try/finally puts item 5 back on the shelf even when an assertion fails.
        shop.setOffShelf("5", true);
        try {
            ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
            View root = cart.getWindow().getDecorView();
            waitFor(() -> text(root, "垂感阔腿裤") != null);
            View skirt = row(text(root, "高腰百褶半裙"));
            assertNotNull(text(skirt, "已下架"));
            assertNotNull(text(skirt, "失效"));
            tapInRow(skirt, R.id.add_ll);
            assertEquals("商品已下架", toast());
            // a lower count than 1 is never asked for, so the following + is not held back
            tapInRow(text(root, "垂感阔腿裤"), R.id.reduce_ll);
            tapInRow(text(root, "垂感阔腿裤"), R.id.add_ll);
            // Waiting for a count of 2 also confirms that the earlier minus tap at 1 changed
            // nothing.
            waitFor(() -> text(row(text(root, "垂感阔腿裤")), "2") != null);
            assertEquals(2, mine("carts", uid, "item_id", "6").getIntValue("num"));
        } finally {
            shop.setOffShelf("5", false);
        }
    }
}
