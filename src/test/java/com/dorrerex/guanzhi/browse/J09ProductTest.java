/*
 * Exercises the product detail screen under Robolectric. open builds ProductDetailActivity for an
 * item id and returns once its title reads as expected, and J15 and J16 reuse it. sheet taps a
 * label and returns the newest dialog once its colour list has rows. viewsProduct, run logged out,
 * checks the loaded fields, the sheet's colours and sizes, the screen each link starts, and the
 * login redirect on adding to the cart. bottomBarAndSheetOpenWhatTheySay logs in and checks the
 * bottom bar, then that each buy control opens the sheet while no colour or size is chosen.
 */
package com.dorrerex.guanzhi.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.WebActivity;
import com.dorrerex.guanzhi.ui.find.DesignerDataActivity;
import com.dorrerex.guanzhi.ui.login.LoginActivity;
import com.dorrerex.guanzhi.ui.me.ShoppingCartActivity;
import com.dorrerex.guanzhi.ui.product.EvaluateActivity;
import com.dorrerex.guanzhi.ui.product.ProductDetailActivity;
import com.dorrerex.guanzhi.util.GzUtil;

import io.rong.imkit.RongConversationActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class J09ProductTest extends BrowseTest {

    /**
     * Builds the intent with the activity's own newIntent, so the extras match what the app sends.
     * Waiting for the title means callers assert on loaded data rather than on layout defaults.
     */
    static ProductDetailActivity open(String itemId, String title) {
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                ProductDetailActivity.newIntent(RuntimeEnvironment.getApplication(), itemId)).setup().get();
        TextView titleTv = detail.findViewById(R.id.titleTv);
        // The title stands for the whole load: if the title does not match the id's product, this
        // wait never succeeds.
        waitFor(() -> title.equals(titleTv.getText().toString()));
        return detail;
    }

    /** Taps the text and returns the colour/size sheet it opened, with the stand-in's colours in it. */
    static Dialog sheet(ProductDetailActivity detail, String text) {
        tap(text(detail, text));
        // getLatestDialog takes the dialog shown most recently, so the tap just made must be what
        // opened it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView colors = sheet.findViewById(R.id.colorRecyclerView);
        // The colour rows arrive after the dialog is shown, so callers that read them need this
        // wait.
        waitFor(() -> colors.getAdapter().getItemCount() > 0);
        return sheet;
    }

    @Test
    public void viewsProduct() {
        ProductDetailActivity detail = open("1", "双排扣羊毛大衣");
        View root = detail.getWindow().getDecorView();
        // No logIn call comes before open here, so the screen runs as a guest.
        assertEquals("1299.00", shown(detail, R.id.priceTv));
        assertEquals("林默", shown(detail, R.id.nameTv));
        assertEquals(2, ((BGABanner) detail.findViewById(R.id.bgaBanner)).getItemCount());
        assertEquals("双排扣廓形，含羊毛80%。", texts(detail.findViewById(R.id.rv), R.id.tv).get(0).trim());
        // The style id the screen stored for item "1" is expected to be "2".
        assertEquals("2", GzUtil.getStyleId(detail));

        // colours and sizes
        Dialog sheet = sheet(detail, "颜色 尺码");
        assertEquals(Arrays.asList("驼色", "黑色"), texts(sheet.findViewById(R.id.colorRecyclerView), R.id.title));
        assertEquals(Arrays.asList("S", "M", "L"), texts(sheet.findViewById(R.id.sizeRecyclerView), R.id.title));
        sheet.dismiss();

        // the designer, the reviews, the parameters page, a recommendation of the same category
        tap(text(root, "林默"));
        // Each tap is checked with next before the following tap, so every started screen is
        // matched to the control that opened it.
        assertEquals("1", next(detail, DesignerDataActivity.class).getIntent().getStringExtra("designer_id"));
        tap(text(root, reviews("1")));
        assertEquals("1", next(detail, EvaluateActivity.class).getIntent().getStringExtra("itemId"));
        tap(text(root, "产品参数"));
        Intent web = next(detail, WebActivity.class).getIntent();
        assertEquals("产品参数", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/Webchat/Product/parameter/id/1"));
        RecyclerView recommended = detail.findViewById(R.id.popularRecyclerView);
        assertEquals("连帽羽绒大衣", texts(recommended, R.id.titleTv).get(0));
        // The first recommended row carries item "10", which is passed on as the new detail's
        // itemId.
        tapRow(recommended, 0);
        assertEquals("10", next(detail, ProductDetailActivity.class).getIntent().getStringExtra("itemId"));

        // buying needs a login
        tap(text(root, "加入购物车"));
        // As a guest, adding to the cart gives this toast and also starts LoginActivity.
        assertEquals("请先登录", toast());
        next(detail, LoginActivity.class);
    }

    /** The raw ids of the screen's click handler: each view does what its text says. */
    @Test
    public void bottomBarAndSheetOpenWhatTheySay() {
        logIn();
        ProductDetailActivity detail = open("2", "短款机车夹克");
        View root = detail.getWindow().getDecorView();
        // Tapping the title itself starts nothing, as the null next activity shows.
        tap(text(root, "短款机车夹克"));
        assertNull(shadowOf(detail).getNextStartedActivity());
        tap(text(root, "客服"));
        assertEquals("在线客服", next(detail, RongConversationActivity.class).getIntent().getStringExtra("title"));
        tap(text(root, "购物车"));
        next(detail, ShoppingCartActivity.class);
        // with no colour and size chosen, both buttons and the 选择 row open the sheet
        for (String text : new String[]{"加入购物车", "立即购买", "选择"}) {
            // Each sheet is dismissed before the next tap, so getLatestDialog in sheet returns the
            // new dialog and not the old one.
            sheet(detail, text).dismiss();
        }
        // None of the three controls went on to checkout or to any other screen.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
