/*
 * Tests the shopping cart. Two rows are seeded through addCart: item 4 with a count of 1, and item
 * 7 at its full stock. On ShoppingCartActivity the test checks checkout with nothing selected and
 * raising counts up to the stock limit. It then deletes in edit mode, first offline and then
 * online, and checks the running total and the selected line passed to SubmitOrderActivity.
 */
package com.dorrerex.guanzhi.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.product.OrderInfoEntity;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.me.ShoppingCartActivity;
import com.dorrerex.guanzhi.ui.product.SubmitOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class J11ShoppingCartTest extends Screens {

    @Test
    public void changesSelectsDeletesAndChecksOut() {
        String uid = shop.userId(logIn());
        // Reading the stock first lets the dress row be added at exactly the limit, so any further
        // add must be refused.
        int stock = shop.stock("7", "5", "2");
        call("Product/addCart", new Requester().addShoppingCart(uid, "4", "1", "2", "1", null));
        call("Product/addCart", new Requester().addShoppingCart(uid, "7", String.valueOf(stock), "5", "2", null));
        String shirt = mine("carts", uid, "item_id", "4").getString("id"), dress = mine("carts", uid, "item_id", "7").getString("id");
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        View root = cart.getWindow().getDecorView();
        waitFor(() -> text(root, "复古碎花连衣裙") != null);
        click(cart, "结算");
        assertEquals("没有选择任何商品", toast());
        tapInRow(text(root, "印花纯棉T恤"), R.id.add_ll);
        waitFor(() -> text(row(text(root, "印花纯棉T恤")), "2") != null);
        assertEquals(2, shop.record("carts", shirt).getIntValue("num"));
        tapInRow(text(root, "复古碎花连衣裙"), R.id.add_ll);
        // The dress is already at stock, so the plus button shows the limit message and num stays
        // equal to stock.
        waitFor(() -> text(root, "库存不足，最多可购买" + stock + "件") != null);
        assertEquals(stock, shop.record("carts", dress).getIntValue("num"));
        click(cart, "编辑");
        // In edit mode chooseView marks the dress for deletion.
        tapInRow(text(root, "复古碎花连衣裙"), R.id.chooseView);
        // the network is down: the delete fails and its dialog goes, so the user can try again
        offline(() -> {
            click(cart, "删除");
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        });
        // The failed delete left the row in the shop.
        assertNotNull(shop.record("carts", dress));
        // The dress stays selected, so this second delete goes through.
        click(cart, "删除");
        waitFor(() -> text(root, "复古碎花连衣裙") == null);
        assertEquals("删除成功", toast());
        assertNull(shop.record("carts", dress));
        // Nothing is selected after the delete, so the total is 0.0. Selecting the shirt's 2 units
        // gives 398.0, which is 199.0 each.
        assertNotNull(text(root, "合计:RMB 0.0"));
        tapInRow(text(root, "印花纯棉T恤"), R.id.chooseView);
        assertNotNull(text(root, "合计:RMB 398.0"));
        click(cart, "结算");
        OrderInfoEntity info = nextAfterReply(cart, SubmitOrderActivity.class).getIntent().getParcelableExtra("entity");
        // The entity's first line is the shirt with its count of 2.
        assertEquals("印花纯棉T恤/2", info.getLists().get(0).getTitle() + "/" + info.getLists().get(0).getNum());
    }
}
