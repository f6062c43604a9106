/*
 * Walks a new user through sign-up from LoginActivity's 注册 to RegisterActivity and then
 * SetPasswordActivity, checking each toast along the way. It covers the resend button's timeout, a
 * wrong and then a right code, and a mismatched and then a matched password. At the end it checks
 * the nickname and password the shop stored for the phone.
 */
package com.dorrerex.guanzhi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.login.LoginActivity;
import com.dorrerex.guanzhi.ui.login.RegisterActivity;
import com.dorrerex.guanzhi.ui.login.SetPasswordActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class J01RegisterTest extends AccountTest {

    @Test
    public void registersAndSetsPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, "注册");
        RegisterActivity register = next(login, RegisterActivity.class);
        // With the phone field still empty, pressing resend must only bring a toast asking for a
        // number.
        press(register, R.id.reSendTv, "请输入手机号");
        String phone = newPhone();
        type(register, R.id.phoneEd, phone);
        press(register, R.id.reSendTv, "验证码已发送");
        TextView reSend = register.findViewById(R.id.reSendTv);
        assertFalse(reSend.isEnabled());
        // Moves the looper's clock 61 s ahead without real waiting, so the posted countdown that
        // disabled the button runs to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(reSend.isEnabled());
        assertEquals("重新发送", reSend.getText().toString());

        type(register, R.id.nickNameEd, "小林");
        // A made-up code that the shop is expected to refuse; the register screen must stay open
        // afterwards.
        type(register, R.id.codeEd, "12345");
        press(register, R.id.registerButton, "验证码错误");
        assertFalse(register.isFinishing());
        // The code the shop recorded for this phone, the one a text message would carry.
        type(register, R.id.codeEd, shop.lastCode(phone));
        press(register, R.id.registerButton, "注册成功");
        assertTrue(register.isFinishing());

        SetPasswordActivity set = next(register, SetPasswordActivity.class);
        type(set, R.id.passwordEd, "abc123");
        type(set, R.id.surePasswordEd, "abc124");
        press(set, R.id.sureButton, "两次输入的密码不一致");
        type(set, R.id.surePasswordEd, "abc123");
        press(set, R.id.sureButton, "密码设置成功");
        assertTrue(set.isFinishing());
        JSONObject user = shop.record("users", shop.userId(phone));
        assertEquals("小林", user.getString("nickname"));
        assertEquals("abc123", user.getString("password"));
    }
}
