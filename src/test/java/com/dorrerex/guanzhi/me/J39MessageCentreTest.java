/*
 * Seeds each kind of message for a user: a shipped order, an answered outfit request, a plan for
 * tomorrow and a system message. It then follows the message centre. The unread dot on 我的 must
 * show, clear when the centre opens and return when a chat message arrives. Each row shows its
 * new-item text, opens its screen and then falls back to the no-news text once read. System
 * messages open a detail and can be deleted from a long-press dialog. The plan row returns to the
 * main screen's plan page.
 */
package com.dorrerex.guanzhi.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.me.MeFragment;
import com.dorrerex.guanzhi.ui.me.MessageActivity;
import com.dorrerex.guanzhi.ui.me.SeeLogisticsActivity;
import com.dorrerex.guanzhi.ui.me.SystemMessageActivity;
import com.dorrerex.guanzhi.ui.me.SystemMessageDetailActivity;
import com.dorrerex.guanzhi.ui.wardrobe.DesignerFeedBackActivity;
import com.dorrerex.guanzhi.ui.wardrobe.PlanFragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Message;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.IdentityHashMap;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class J39MessageCentreTest extends MeTest {

    @Test
    public void countsOpenEachKindMarkItReadAndManageSystemMessages() throws IOException {
        String uid = shop.userId(logIn());
        String order = order(uid);
        shop.setOrderStatus(order, "3");
        Requester r = new Requester();
        // A material is uploaded with a picture, then used in an outfit request that the shop
        // answers, which produces the feedback message.
        upload("Wardrobe/addMaterial", r.addMaterial(uid, "11", "1", "1", "1", ""));
        call("Wardrobe/addCollocation", r.addCollocation(uid, last("materials", uid).getString("id"), "1", "帮我搭配"));
        String request = last("collocations", uid).getString("id");
        shop.answerCollocation(request, "配白色衬衫");
        // Saving a collocation creates the outfit that the plan below refers to.
        upload("Wardrobe/saveCollocation", r.addUserId(uid));
        // Tomorrow's local midnight as epoch seconds, as the plan request expects.
        String tomorrow = String.valueOf(LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        call("Wardrobe/addDressPlan", r.addDressPlan(uid, last("outfits", uid).getString("id"), tomorrow));
        shop.sendSystemMessage(uid, "系统升级通知", "<p>今晚维护</p>");
        openMe();
        View dot = tab(main, 4).findViewById(R.id.noReadView);
        waitFor(() -> dot.getVisibility() == View.VISIBLE);

        shadowOf(main).clickMenuItem(R.id.message);
        // The main screen is paused and then stopped around building the centre, as the platform
        // would do when the centre covers it; it is restarted near the end.
        controller.pause();
        ActivityController<MessageActivity> centre = Robolectric.buildActivity(MessageActivity.class, started(MessageActivity.class)).setup();
        MessageActivity messages = centre.get();
        controller.stop();
        assertEquals(View.GONE, dot.getVisibility());
        assertTrue(messages.getSupportFragmentManager().findFragmentById(R.id.rong_content) instanceof ConversationListFragment);
        TextView system = messages.findViewById(R.id.systemTv);
        // The system count is read only once it shows "2", the same number of entries the system
        // list holds later.
        waitFor(() -> "2".equals(system.getText().toString()));
        assertEquals("您有新的物流信息", shown(messages, R.id.logisticsTv));
        assertEquals("穿搭计划：明天的搭配在这里啦", shown(messages, R.id.planTv));
        assertEquals("您有新的搭配申请反馈", shown(messages, R.id.feedBackTv));

        assertEquals(order, opens(messages.findViewById(R.id.logisticsLayout), SeeLogisticsActivity.class).getStringExtra("id"));
        assertEquals(request, opens(messages.findViewById(R.id.feedBackLayout), DesignerFeedBackActivity.class).getStringExtra("id"));
        Activity list = build(opens(messages.findViewById(R.id.systemLayout), SystemMessageActivity.class));
        // Opening the system list marks messages read on the shop, and the test waits until none
        // of this user's messages is unread.
        waitFor(() -> shop.table("messages").toJavaList(JSONObject.class).stream()
                .noneMatch(m -> uid.equals(m.getString("user_id")) && !m.getBooleanValue("read")));
        // Back on the centre, its counts are reloaded and the rows switch to their no-news texts.
        backTo(centre);
        waitFor(() -> system.getVisibility() == View.GONE);
        assertEquals("暂无新的物流信息", shown(messages, R.id.logisticsTv));
        assertEquals("暂无新的搭配反馈", shown(messages, R.id.feedBackTv));
        // nothing new: the row opens nothing
        messages.findViewById(R.id.logisticsLayout).performClick();
        // With nothing new, the logistics row starts no activity.
        assertNull(shadowOf(messages).getNextStartedActivity());

        // system messages: detail, then delete by long press
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits for both the adapter data and the row view, since the text lookup needs the row
        // bound.
        waitFor(() -> ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 2 && text(rows, "系统升级通知") != null);
        View mine = text(rows, "系统升级通知");
        ((View) mine.getParent()).performClick();
        Activity detail = build(started(SystemMessageDetailActivity.class));
        TextView title = detail.findViewById(R.id.titleTv);
        waitFor(() -> "系统升级通知".equals(title.getText().toString()));
        ((View) mine.getParent()).performLongClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定删除该消息吗?", confirm.getTitleView().getText().toString());
        // In this dialog the NEGATIVE button is the one that deletes, as the toast and the shorter
        // list that follow show.
        confirm.getActionButton(DialogAction.NEGATIVE).performClick();
        // the list reloads after the toast; its empty view would be one child too
        waitFor(() -> "删除成功".equals(toast()) && ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 1
                && rows.getChildCount() == 1);
        assertNull(text(rows, "系统升级通知"));

        // tomorrow's plan: back to the main screen's wardrobe tab, plan page
        messages.findViewById(R.id.planLayout).performClick();
        idle();
        assertTrue(messages.isFinishing());
        // Restarting and resuming the main screen is what brings it forward on the wardrobe page.
        controller.restart().resume();
        idle();
        ViewGroup root = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // The main screen's pager is the first child of its content root; page 2 holds the
        // wardrobe tab.
        assertEquals(2, ((ViewPager) root.getChildAt(0)).getCurrentItem());
        assertTrue(fragment(main, PlanFragment.class).isVisible());
        // Viewing the plan page records on the shop that the plan was read.
        waitFor(() -> shop.record("users", uid).getString("planRead") != null);
        // that resume's unread-count reply (nothing unread) clears 我的's message flag before the chat message comes
        MeFragment me = fragment(main, MeFragment.class);
        // Waits for the private flag to clear, so the dot seen next can only come from the chat
        // message.
        waitFor(() -> !ReflectionHelpers.<Boolean>getField(me, "isHasNewMessage"));

        // a chat message arrives: the dot on 我的 comes back
        RongIM.deliverReceivedMessage(new Message(), 0);
        idle();
        assertEquals(View.VISIBLE, dot.getVisibility());
    }

    /** A request with one small picture, as the wardrobe screens send (setup only). */
    private static void upload(String path, IdentityHashMap<String, String> map) throws IOException {
        String reply = call(path, map, new Requester().getFileSingle(png().getPath()));
        assertTrue(reply, reply.contains("\"status\":1"));
    }
}
