/*
 * Runs the settings screen, opened from the 我的 tab, through three actions. Turning push off is
 * stored as push "2" on the user. Clearing the cache goes through a confirm dialog. On logout, the
 * dialog's negative button must leave the user logged in. The positive one must finish the screen,
 * clear the saved user id and the device_token, and send the main pager back to its first page
 * when the main screen returns.
 */
package com.dorrerex.guanzhi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.me.SettingActivity;
import com.dorrerex.guanzhi.util.GzUtil;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class J40SettingsTest extends AccountTest {

    @Test
    public void switchesPushClearsCacheAndLogsOut() {
        String phone = logIn();
        String uid = shop.userId(phone);
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        tap(settingsButton(meTab(main)));
        // The controller pauses and then stops MainActivity around the launch, as the framework
        // would, so the restart below can replay its return to the foreground.
        controller.pause();
        SettingActivity settings = next(main, SettingActivity.class);
        controller.stop();
        TextView bound = settings.findViewById(R.id.bindPhoneTv);
        waitFor(() -> phone.equals(bound.getText().toString()));
        SwitchCompat push = settings.findViewById(R.id.pushMessageSwitch);
        assertTrue(push.isChecked());
        press(settings, R.id.pushMessageSwitch, "已关闭推送");
        assertFalse(push.isChecked());
        assertEquals("2", shop.record("users", uid).getString("push"));

        click(settings, "清除缓存");
        MaterialDialog clear = (MaterialDialog) ShadowDialog.getLatestDialog();
        clear.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> !clear.isShowing());

        click(settings, "退出登录");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(settings.isFinishing());
        assertEquals(uid, GzUtil.getUserId(app()));
        click(settings, "退出登录");
        MaterialDialog logout = (MaterialDialog) ShadowDialog.getLatestDialog();
        logout.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(settings::isFinishing);
        assertEquals("退出成功", toast());
        assertEquals("", GzUtil.getUserId(app()));
        // restart then resume replays MainActivity coming back into view after logout, and idle
        // runs the queued looper work so the pager index reflects that return.
        controller.restart().resume();
        idle();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertNull(shop.record("users", uid).getString("device_token"));
    }
}
