/*
 * Checks the finish button of SizeDataActivity for a user whose saved address lies in Hangzhou. On
 * the on-site measuring tab the saved address fills in and finish is enabled. Picking a place
 * outside the served area disables it with a toast. The body-data tab re-enables finish, and going
 * back to the measuring tab disables it again, so the state follows both the tab and the last
 * picked place.
 */
package com.dorrerex.guanzhi.buying;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.product.SizeDataActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** On-site measuring can be finished only for a place the shop serves; the body-data tab can always be. */
public class ServedAreaTest extends Screens {

    @Test
    public void finishFollowsTheServedArea() {
        String uid = shop.userId(logIn());
        addAddress(uid, "郑十", "浙江省杭州市西湖区龙井路1号", 120.1420, 30.2450);
        SizeDataActivity size = Robolectric.buildActivity(SizeDataActivity.class).setup().get();
        View finish = size.findViewById(R.id.finishTv);
        click(size, "申请上门测量");
        // The user's name appearing shows that the saved address has loaded into the form.
        waitFor(() -> "郑十".equals(shown(size, R.id.userNameEd)));
        assertTrue(finish.isEnabled());
        pickPlace(size, "天安门");
        waitFor(() -> "该地址暂不在上门测量范围内".equals(toast()));
        assertFalse(finish.isEnabled());
        click(size, "我的身材数据");
        assertTrue(finish.isEnabled());
        click(size, "申请上门测量");
        assertFalse(finish.isEnabled());
    }
}
