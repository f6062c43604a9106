/*
 * Checks social sign-in. The Weibo icon fails with a toast, and WeChat only starts, without
 * opening a screen or logging in. Then a snsLogin reply for a user with no phone is fed to
 * LoginActivity, which logs in, finishes and opens BindPhoneActivity, where the phone is bound
 * using the shop's code.
 */
package com.dorrerex.guanzhi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.login.BindPhoneActivity;
import com.dorrerex.guanzhi.ui.login.LoginActivity;
import com.dorrerex.guanzhi.util.GzUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class J03SocialLoginTest extends AccountTest {
    /** LoginActivity's request code for TradingPublic/snsLogin (its THIRD_LOGIN). */
    private static final int THIRD_LOGIN = 102;

    @Test
    public void socialSignInFailsAndNewUserBindsPhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        press(login, R.id.sinaIv, "授权失败");
        press(login, R.id.wxIv, "start");
        // A condition that always holds idles the looper just once, so anything the WeChat press
        // posted runs before the checks below.
        waitFor(() -> true);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", GzUtil.getUserId(app()));

        // What LoginActivity.requestThirdLogin sends once Weibo has given the profile: a user with no phone.
        Requester r = new Requester();
        // LoginActivity is the listener and THIRD_LOGIN the request code, so its own reply
        // handling runs; the nanoTime string gives each run a value not used before.
        r.requesterServer("TradingPublic/snsLogin", login, THIRD_LOGIN, r.thirdLogin("微博用户", "女", "",
                String.valueOf(System.nanoTime()), "", GzUtil.getJPushToken(app()), 1, ""));
        waitFor(login::isFinishing);
        String uid = GzUtil.getUserId(app());
        assertEquals("微博用户", shop.record("users", uid).getString("nickname"));

        BindPhoneActivity bind = next(login, BindPhoneActivity.class);
        press(bind, R.id.sureButton, "请输入手机号");
        String phone = newPhone();
        type(bind, R.id.phoneEd, phone);
        press(bind, R.id.reSendTv, "验证码已发送");
        type(bind, R.id.codeEd, shop.lastCode(phone));
        press(bind, R.id.sureButton, "绑定成功");
        assertTrue(bind.isFinishing());
        assertEquals(phone, GzUtil.getPhone(app()));
        // The shop now maps the bound phone to the same user id the social login created.
        assertEquals(uid, shop.userId(phone));
    }
}
