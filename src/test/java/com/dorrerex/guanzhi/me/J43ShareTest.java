/*
 * Robolectric tests of the share sheet, opened from the Me tab's tools list and from an article's
 * detail screen. They check the UMWeb and the Weibo message handed to the share libraries, and
 * that points reach the backend only when a Moments share reports success. Both share flows go
 * through sheet: share runs an opener and then calls sheet, and sheet taps one platform on the
 * latest dialog. The tests read what was shared from ShareAction.last() and
 * WbShareHandler.lastMessage(), and read scores from the shop records.
 */
package com.dorrerex.guanzhi.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.meet.MeetDetailActivity;
import com.dorrerex.guanzhi.util.ShareUtil;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class J43ShareTest extends MeTest {
    /**
     * Every expected share link is this prefix followed by a path.
     */
    private static final String SITE = "https://www.fashion-app.example/index.php?s=";

    @Test
    public void sheetHandsTitleLinkAndPictureToWeChatMomentsAndWeibo() {
        String uid = shop.userId(logIn());
        openMe();
        // The invitation link is the user id followed directly by "10000", so a uid of "7" gives
        // "…code/710000".
        String link = SITE + "Webchat/Help/Invitation/code/" + uid + "10000";

        // Row 6 of the tools list opens the sheet, and share also checks which platform the
        // recorded ShareAction used.
        UMWeb web = share(() -> tapRow(me.findViewById(R.id.toolsRecyclerView), 6), R.id.wxLayout, SHARE_MEDIA.WEIXIN);
        assertEquals(link, web.toUrl());
        assertEquals("欢迎下载叹为观止:分享得积分", web.getTitle());
        assertEquals("点击下载应用", web.getDescription());
        assertEquals(R.mipmap.ic_launcher, web.getThumbImage().getResId());
        // The sheet closes after each tap, so it has to be reopened before the Moments platform
        // can be tried.
        assertEquals(link, share(() -> tapRow(me.findViewById(R.id.toolsRecyclerView), 6), R.id.circleLayout, SHARE_MEDIA.WEIXIN_CIRCLE).toUrl());

        tapRow(me.findViewById(R.id.toolsRecyclerView), 6);
        sheet(R.id.sinaLayout);
        // Weibo does not go through ShareAction, so its message is read from WbShareHandler
        // instead.
        WeiboMultiMessage weibo = WbShareHandler.lastMessage();
        assertEquals("欢迎下载叹为观止:分享得积分", weibo.textObject.text);
        assertEquals("欢迎下载叹为观止:分享得积分", weibo.mediaObject.title);
        assertEquals("点击下载应用", weibo.mediaObject.description);
        assertEquals(link, weibo.mediaObject.actionUrl);
        assertNotNull(weibo.mediaObject.thumbImage);
        // no app installed: nothing shared, so no points
        assertEquals(0, shop.record("users", uid).getIntValue("score"));
        // the Moments share that WeChat reports done earns them
        ShareAction.last().getCallback().onResult(SHARE_MEDIA.WEIXIN_CIRCLE);
        // The award arrives asynchronously, so the test waits for it; going from 0 to 5 means
        // exactly one award of 5 points.
        waitFor(() -> shop.record("users", uid).getIntValue("score") == 5);
    }

    /** Sharing an article: the stand-in's failure brings nothing; a share WeChat reports done brings User/shareScore's points. */
    @Test
    public void successfulShareOfAnArticleEarnsPoints() {
        String uid = shop.userId(logIn());
        // Whichever article comes first in the table is used.
        String article = shop.table("articles").getJSONObject(0).getString("id");
        String title = shop.record("articles", article).getString("title");
        Activity detail = Robolectric.buildActivity(MeetDetailActivity.class,
                MeetDetailActivity.newIntent(RuntimeEnvironment.getApplication(), article)).setup().get();
        TextView titleTv = detail.findViewById(R.id.titleTv);
        // Share content takes the title loaded from the backend, so the test waits for it before
        // opening the menu.
        waitFor(() -> title.equals(titleTv.getText().toString()));
        shadowOf(detail).clickMenuItem(R.id.share);
        UMWeb web = sheet(R.id.wxLayout);
        assertEquals(SITE + "Webchat/Help/articleShare/id/" + article, web.toUrl());
        assertEquals(title, web.getTitle());
        // A WeChat tap with no success callback leaves the score at 0.
        assertEquals(0, shop.record("users", uid).getIntValue("score"));

        shadowOf(detail).clickMenuItem(R.id.share);
        sheet(R.id.circleLayout);
        // Only the recorded callback answering WEIXIN_CIRCLE credits the points.
        ShareAction.last().getCallback().onResult(SHARE_MEDIA.WEIXIN_CIRCLE);
        waitFor(() -> shop.record("users", uid).getIntValue("score") == 5);
        // The award's record is the first scores row that carries this user's id.
        assertEquals("分享奖励", shop.table("scores").stream().map(x -> (JSONObject) x)
                .filter(x -> uid.equals(x.getString("user_id"))).findFirst().get().getString("describe"));

        // a failed share reaches the caller's callback, and the same ShareUtil shares again
        List<Exception> failures = new ArrayList<>();
        // A ShareUtil is built directly so its callback can be observed.
        ShareUtil shareUtil = new ShareUtil(detail);
        ShareUtil.ShareCallBack callBack = new ShareUtil.ShareCallBack() {
            @Override
            public void shareSuccess() {
            }

            @Override
            public void shareFailure(Exception e) {
                failures.add(e);
            }
        };
        shareUtil.share(title, "", "", "Webchat/Help/articleShare/id/" + article, callBack);
        sheet(R.id.wxLayout);
        // The WeChat tap reports exactly one failure to the caller's callback.
        assertEquals(1, failures.size());
        // Sharing a second time on the same instance must report again; a count of 2 shows the
        // first failure did not cut off the callback.
        shareUtil.share(title, "", "", "Webchat/Help/articleShare/id/" + article, callBack);
        sheet(R.id.circleLayout);
        assertEquals(2, failures.size());
    }

    /**
     * Runs the opener, taps the platform, checks the platform recorded on ShareAction, and returns
     * the shared web object.
     */
    private static UMWeb share(Runnable open, int platformLayout, SHARE_MEDIA platform) {
        open.run();
        UMWeb web = sheet(platformLayout);
        assertEquals(platform, ShareAction.last().getPlatform());
        return web;
    }

    /** Taps a platform on the share sheet now showing; the sheet closes and the stand-in answers. */
    private static UMWeb sheet(int platformLayout) {
        // Checking for the Moments label makes sure the latest dialog really is the share sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(text(sheet.getWindow().getDecorView(), "朋友圈"));
        sheet.findViewById(platformLayout).performClick();
        idle();
        assertFalse(sheet.isShowing());
        // Returns null when no ShareAction was recorded, as happens on the Weibo path.
        return ShareAction.last() == null ? null : ShareAction.last().getWeb();
    }
}
