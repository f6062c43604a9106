/*
 * Logs in a known user through LoginActivity after logIn has registered them and their stored info
 * has been cleared. The button stays disabled until both fields hold text. A short number and a
 * wrong password are refused with toasts. The right password stores the user id locally and the
 * device's JPush registration id on the shop's user row.
 */
package com.dorrerex.guanzhi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.login.LoginActivity;
import com.dorrerex.guanzhi.util.GzUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class J02LoginTest extends AccountTest {

    @Test
    public void logsInWithPhoneAndPassword() {
        String phone = logIn();
        GzUtil.clearUserInfo(app());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View button = login.findViewById(R.id.loginButton);
        // A seven-digit number alone leaves the button disabled; typing the password then enables
        // it even though the number is still too short.
        type(login, R.id.phoneEd, "1390000");
        assertFalse(button.isEnabled());
        type(login, R.id.passwordEd, "wrong1");
        assertTrue(button.isEnabled());
        press(login, R.id.loginButton, "请输入正确的手机号码");
        type(login, R.id.phoneEd, phone);
        press(login, R.id.loginButton, "密码错误");
        assertFalse(login.isFinishing());
        assertEquals("", GzUtil.getUserId(app()));

        type(login, R.id.passwordEd, "secret1");
        press(login, R.id.loginButton, "登录成功");
        assertTrue(login.isFinishing());
        String uid = shop.userId(phone);
        assertEquals(uid, GzUtil.getUserId(app()));
        String registration = JPushInterface.getRegistrationID(app());
        assertNotEquals("", registration);
        assertEquals(registration, shop.record("users", uid).getString("device_token"));
    }
}
