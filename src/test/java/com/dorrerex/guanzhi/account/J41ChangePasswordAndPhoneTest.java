/*
 * Changes a logged-in user's password and then the bound phone from the settings screen. Each
 * screen's refusals are checked before its success, and each result is read back from the shop's
 * users record. fill writes through a TextInputLayout's inner EditText, because the ids used here
 * name the wrapper layouts, not the fields.
 */
package com.dorrerex.guanzhi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TextInputLayout;
import android.widget.TextView;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.me.ChangeBindPhoneActivity;
import com.dorrerex.guanzhi.ui.me.ChangePasswordActivity;
import com.dorrerex.guanzhi.ui.me.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class J41ChangePasswordAndPhoneTest extends AccountTest {

    @Test
    public void changesPasswordAndBoundPhone() {
        String phone = logIn();
        String uid = shop.userId(phone);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView bound = settings.findViewById(R.id.bindPhoneTv);
        waitFor(() -> phone.equals(bound.getText().toString()));

        click(settings, "修改密码");
        ChangePasswordActivity password = next(settings, ChangePasswordActivity.class);
        // With both fields empty the submit is refused first, then a wrong old password (secret9)
        // is refused, and only secret1 leads to 修改成功.
        press(password, R.id.submitButton, "请填写所需信息");
        fill(password, R.id.oldPassword, "secret9");
        fill(password, R.id.newPassword, "secret2");
        press(password, R.id.submitButton, "原密码错误");
        fill(password, R.id.oldPassword, "secret1");
        press(password, R.id.submitButton, "修改成功");
        assertTrue(password.isFinishing());
        assertEquals("secret2", shop.record("users", uid).getString("password"));

        assertTrue(settings.findViewById(R.id.bindPhoneLayout).performClick());
        ChangeBindPhoneActivity change = next(settings, ChangeBindPhoneActivity.class);
        assertEquals(phone, ((TextView) change.findViewById(R.id.phoneTv)).getText().toString());
        press(change, R.id.reSendTv, "验证码已发送");
        String newPhone = newPhone();
        fill(change, R.id.newPhoneWrapper, newPhone);
        press(change, R.id.submitButton, "请输入验证码");
        // The code is looked up by the old phone, the one the resend went to, not by the new phone
        // just typed.
        fill(change, R.id.yzmWrapper, shop.lastCode(phone));
        press(change, R.id.submitButton, "修改成功");
        assertTrue(change.isFinishing());
        assertEquals(newPhone, shop.record("users", uid).getString("mobile"));
    }

    private static void fill(android.app.Activity activity, int wrapper, String text) {
        ((TextInputLayout) activity.findViewById(wrapper)).getEditText().setText(text);
    }
}
