/*
 * Edits the profile from the 我的 tab. The default nickname is 用户 plus the phone's trailing digits,
 * and an empty nickname is refused. A full save must finish with RESULT_OK, and the main screen,
 * once handed that result, shows the new name. A second, freshly built settings screen checks
 * which fields survive a save that changes only the nickname.
 */
package com.dorrerex.guanzhi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.me.AccountSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class J33EditProfileTest extends AccountTest {

    @Test
    public void editsProfile() {
        String phone = logIn();
        MainActivity main = startMain().get();
        meTab(main);
        TextView name = main.findViewById(R.id.userNameTv);
        // substring(7) keeps the digits after the seventh, so for an eleven-digit phone such as
        // 13800001234 the expected name is 用户1234.
        waitFor(() -> ("用户" + phone.substring(7)).equals(name.getText().toString()));
        assertTrue(main.findViewById(R.id.topLayout).performClick());
        // Peeking leaves the intent queued so that next can still take it, and this same intent
        // object is handed back to receiveResult below to match the request.
        Intent opened = shadowOf(main).peekNextStartedActivity();
        AccountSettingActivity edit = next(main, AccountSettingActivity.class);
        type(edit, R.id.nicknameEd, "");
        press(edit, R.id.saveButton, "请输入昵称");
        type(edit, R.id.nicknameEd, "新名字");
        type(edit, R.id.ageEd, "28");
        type(edit, R.id.birthEd, "1996-05-01");
        edit.findViewById(R.id.femaleRb).performClick();
        press(edit, R.id.saveButton, "保存成功");
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The result is fed to MainActivity by hand, so the following wait checks that the main
        // screen reacts to a successful edit.
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, null);
        waitFor(() -> "新名字".equals(name.getText().toString()));
        JSONObject user = shop.record("users", shop.userId(phone));
        assertEquals("女", user.getString("sex"));
        assertEquals("28", user.getString("age"));
        assertEquals("1996-05-01", user.getString("birth"));

        // The screen shows no age or birthday, so saving a new nickname again keeps them.
        AccountSettingActivity again = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.femaleRb)).isChecked());
        type(again, R.id.nicknameEd, "再改名");
        press(again, R.id.saveButton, "保存成功");
        user = shop.record("users", shop.userId(phone));
        assertEquals("再改名", user.getString("nickname"));
        assertEquals("28", user.getString("age"));
        assertEquals("女", user.getString("sex"));
    }
}
