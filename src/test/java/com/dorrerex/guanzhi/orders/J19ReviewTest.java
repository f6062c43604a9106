/*
 * Reviews an item of a received order, status "4", with one photo. The first submit is refused for
 * empty content, an offline submit fails, and the online one succeeds. Success moves the order to
 * "5", marks the item evaluated and stores content and images. The result flag then carries back
 * to the detail screen.
 */
package com.dorrerex.guanzhi.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.common.AddEvaluateActivity;
import com.dorrerex.guanzhi.ui.me.OrderDetailActivity;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class J19ReviewTest extends Orders {

    @Test
    public void reviewsAReceivedItemWithAPhoto() throws IOException {
        logIn();
        String id = buy(1);
        // Status "4" is what makes 评价 available.
        shop.setOrderStatus(id, "4");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        waitFor(() -> text(detail, "评价") != null);
        click(detail, "评价");
        AddEvaluateActivity review = next(detail, AddEvaluateActivity.class);

        // With no content, submitting is refused before anything is uploaded.
        click(review, "提交");
        assertEquals("请输入内容", toast());
        // Tapping the first cell of the image grid opens the picker, and pickPicture answers it.
        tap(((RecyclerView) review.findViewById(R.id.imageRecyclerView)).getChildAt(0));
        pickPicture(review);
        type(review, R.id.contentEd, "面料很舒服，尺码正好");
        // with the network down the upload fails: the dialog closes and the screen stays
        offline(() -> assertEquals("发布失败", toastAfter(() -> click(review, "提交"))));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The same content and picture, sent again with the network up, succeed.
        click(review, "提交");
        waitFor(review::isFinishing);
        assertEquals("评价成功", toast());
        assertTrue(shadowOf(review).getResultIntent().getBooleanExtra("result", false));

        JSONObject order = shop.record("orders", id);
        assertEquals("5", order.getString("status"));
        // The item's evaluate_status becomes "2" once reviewed.
        assertEquals("2", order.getJSONArray("items").getJSONObject(0).getString("evaluate_status"));
        JSONObject evaluation = shop.table("evaluations").stream().map(e -> (JSONObject) e)
                .filter(e -> e.getString("user_id").equals(order.getString("user_id"))).findFirst().get();
        assertEquals("面料很舒服，尺码正好", evaluation.getString("content"));
        assertFalse(evaluation.getString("images").isEmpty());

        // Going back hands the review's result to the detail screen, and the back key then makes
        // the detail set its own result flag.
        back(detail, review);
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra("result", false));
    }
}
