/*
 * Walks the forgotten-password flow from end to end. A registered phone's saved login is cleared,
 * so the login screen opens as a guest. The reset screen refuses a missing code, sends one and
 * accepts the code the shop recorded, then hands off to the new-password screen. What that screen
 * saves is read back from the shop's users record.
 */
package com.dorrerex.guanzhi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.login.ForgetPasswordActivity;
import com.dorrerex.guanzhi.ui.login.LoginActivity;
import com.dorrerex.guanzhi.ui.login.SetPasswordActivity;
import com.dorrerex.guanzhi.util.GzUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class J04ForgetPasswordTest extends AccountTest {

    @Test
    public void resetsForgottenPassword() {
        String phone = logIn();
        // Clearing the saved user info after logIn leaves the phone registered with the shop while
        // the app itself acts logged out.
        GzUtil.clearUserInfo(app());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, "忘记密码");
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        type(forget, R.id.phoneEd, phone);
        press(forget, R.id.sureButton, "请填写验证码");
        press(forget, R.id.reSendTv, "验证码已发送");
        type(forget, R.id.codeEd, shop.lastCode(phone));
        press(forget, R.id.sureButton, "验证成功");
        assertTrue(forget.isFinishing());

        SetPasswordActivity set = next(forget, SetPasswordActivity.class);
        type(set, R.id.passwordEd, "newpass2");
        type(set, R.id.surePasswordEd, "newpass2");
        press(set, R.id.sureButton, "密码设置成功");
        assertTrue(set.isFinishing());
        assertEquals("newpass2", shop.record("users", shop.userId(phone)).getString("password"));
    }
}
