/*
 * Creates a social-login user through direct calls to the shop: snsLogin with a fresh unionid,
 * then a mobile code and bindPhone. It then drives LoginActivity by sending snsLogin requests
 * through Requester with the activity as the receiver. An empty unionid must be refused with 授权失败
 * and leave no user id saved. The known unionid must log in, finish the screen without opening
 * another, and save the uid and the bound phone.
 */
package com.dorrerex.guanzhi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dorrerex.guanzhi.bean.login.LoginEntity;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.login.LoginActivity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** LoginActivity's snsLogin branches other than a new user: a refused reply, and a user whose phone is bound. */
public class SocialLoginRulesTest extends AccountTest {
    /**
     * The request code that both snsLogin requests to LoginActivity are sent with.
     */
    private static final int THIRD_LOGIN = 102;

    @Test
    public void refusedStaysAndBoundPhoneFinishesWithoutBindScreen() {
        Requester r = new Requester();
        // System.nanoTime makes the unionid new on every run, so the first snsLogin call creates a
        // user instead of finding an earlier one.
        String unionid = "wx" + System.nanoTime(), phone = newPhone();
        String uid = JsonUtil.parseJson(call("TradingPublic/snsLogin", r.thirdLogin("微信用户", "男", "", "", unionid, "", 2, "")),
                LoginEntity.class).getUserInfoEntity().getUid();
        call("TradingPublic/getMobileCode", r.yzm(phone));
        call("TradingPublic/bindPhone", r.bindPhone(uid, phone, shop.lastCode(phone)));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        r.requesterServer("TradingPublic/snsLogin", login, THIRD_LOGIN, r.thirdLogin("微信用户", "男", "", "", "", "", 2, ""));
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("授权失败", toast());
        assertFalse(login.isFinishing());
        assertEquals("", GzUtil.getUserId(app()));

        r.requesterServer("TradingPublic/snsLogin", login, THIRD_LOGIN, r.thirdLogin("微信用户", "男", "", "", unionid,
                GzUtil.getJPushToken(app()), 2, ""));
        waitFor(() -> "登录成功".equals(toast()));
        assertTrue(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(uid, GzUtil.getUserId(app()));
        assertEquals(phone, GzUtil.getPhone(app()));
    }
}
