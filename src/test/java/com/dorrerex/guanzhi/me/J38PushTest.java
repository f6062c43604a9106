/*
 * Broadcasts JPush notification intents to the app and checks which screen each one starts. The
 * JSON extra's numeric type selects the target screen and art_id carries its id. Type 2 is
 * delivered to the running `MainActivity` and must switch it to tab 1. A received notification and
 * the Rong push broadcasts start nothing, and the Rong push content is logged.
 */
package com.dorrerex.guanzhi.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.me.MyPublishActivity;
import com.dorrerex.guanzhi.ui.me.ScoreListActivity;
import com.dorrerex.guanzhi.ui.me.SeeLogisticsActivity;
import com.dorrerex.guanzhi.ui.me.SystemMessageDetailActivity;
import com.dorrerex.guanzhi.ui.wardrobe.DesignerFeedBackActivity;

import io.rong.push.notification.PushNotificationMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class J38PushTest extends MeTest {

    @Test
    public void openedNotificationOpensTheScreenOfItsType() {
        String uid = shop.userId(logIn());
        String order = order(uid);
        // Order status "3" is the state in which the logistics screen has a trace to show.
        shop.setOrderStatus(order, "3");
        shop.sendSystemMessage(uid, "系统升级通知", "<p>今晚维护</p>");
        String system = last("messages", uid).getString("id");
        MainActivity main = start();

        // Type 1 carries the order id and opens the logistics screen, whose trace loads
        // asynchronously.
        Activity logistics = build(opened(1, order, SeeLogisticsActivity.class));
        TextView trace = logistics.findViewById(R.id.contentTv);
        waitFor(() -> trace.getText().toString().contains("顺丰速运"));
        assertTrue(trace.getText().toString().contains("商家已发货"));

        // type 2 brings the running MainActivity (singleTask) forward on tab 1 (作品)
        Intent works = opened(2, "", MainActivity.class);
        // `opened` only returns the intent, so the main screen is paused, handed it through
        // `newIntent` and resumed, as the platform does for a singleTask activity.
        controller.pause();
        controller.newIntent(works);
        controller.resume();
        ViewGroup root = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, ((ViewPager) root.getChildAt(0)).getCurrentItem());

        // Type 3 passes art_id on as the "id" extra.
        assertEquals("7", opened(3, "7", DesignerFeedBackActivity.class).getStringExtra("id"));
        // Type 4 takes the system message id and loads its title.
        Activity detail = build(opened(4, system, SystemMessageDetailActivity.class));
        TextView title = detail.findViewById(R.id.titleTv);
        waitFor(() -> "系统升级通知".equals(title.getText().toString()));
        opened(5, "", MyPublishActivity.class);
        opened(6, "", ScoreListActivity.class);
        opened(9, "", MainActivity.class);
        // an extra without a type opens the main screen as well
        broadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory("com.dorrerex.guanzhi")
                .putExtra("cn.jpush.android.EXTRA", "{\"art_id\":\"7\"}"));
        started(MainActivity.class);

        // a received (not opened) notification and Rong's pushes open nothing themselves
        broadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").addCategory("com.dorrerex.guanzhi")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 3));
        PushNotificationMessage message = new PushNotificationMessage();
        message.setPushContent("你有一条新消息");
        broadcast(new Intent("io.rong.push.intent.MESSAGE_ARRIVED").putExtra("message", message));
        broadcast(new Intent("io.rong.push.intent.MESSAGE_CLICKED").putExtra("message", message));
        // Nothing is left in the started-activity queue, because `started` took each earlier start
        // and none of these four broadcasts added one.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("获取推送通知的显示内容 : 你有一条新消息")));
    }

    /** Broadcasts what JPush sends when the user opens a notification and checks the screen it started. */
    private static Intent opened(int type, String artId, Class<?> cls) {
        broadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory("com.dorrerex.guanzhi")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":" + type + ",\"art_id\":\"" + artId + "\"}"));
        return started(cls);
    }

    /**
     * Idles after sending so receivers run and their starts are queued before the caller asserts.
     */
    private static void broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        idle();
    }
}
