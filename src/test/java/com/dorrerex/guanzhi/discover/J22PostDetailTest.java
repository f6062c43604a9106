/*
 * Holds three tests of a designer post's detail, two of which start from openPost. openPost logs
 * in a user who follows designer 1 and opens that designer's post 1 from the feed. The first test
 * likes the post, unfollows and follows again, then adds a comment and a reply through comment,
 * which returns the newest comments record. The second opens a post id the shop does not have and
 * checks that follow and comment both fail. The third browses the post's two images, saves one,
 * forces a failed save, and checks the share sheet's WeChat link and that tapping it closes the
 * sheet.
 */
package com.dorrerex.guanzhi.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.common.AddCommitActivity;
import com.dorrerex.guanzhi.ui.common.ImageBrowseActivity;
import com.dorrerex.guanzhi.ui.find.DesignerFragment;
import com.dorrerex.guanzhi.ui.find.DesignerVogueDetailActivity;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

public class J22PostDetailTest extends DiscoverTest {

    /** The designer's post 1, opened from the feed of a user who follows its designer. */
    private DesignerVogueDetailActivity openPost() {
        String uid = shop.userId(logIn());
        // Following designer 1 first makes the post show in the feed and makes the detail's follow
        // button start as 已关注.
        call("Discover/attention", new Requester().attention(uid, "1"));
        MainActivity main = discover();
        RecyclerView feed = fragment(main, DesignerFragment.class).getView().findViewById(R.id.recyclerView);
        waitFor(() -> text(feed, "秋冬大衣的廓形") != null);
        tapRow(feed, 1);
        DesignerVogueDetailActivity detail = next(main, DesignerVogueDetailActivity.class);
        // The wait searches the detail's whole window for 林默, which shows that the post's data has
        // arrived.
        waitFor(() -> text(detail.findViewById(R.id.nameTv).getRootView(), "林默") != null);
        return detail;
    }

    @Test
    public void likesCommentsRepliesAndFollows() {
        DesignerVogueDetailActivity detail = openPost();
        TextView likes = detail.findViewById(R.id.goodNumTv), follow = detail.findViewById(R.id.attentionTv);
        assertEquals("秋冬大衣的廓形", shown(detail, R.id.titleTv));
        // The star area is expected hidden on this post.
        assertEquals(View.GONE, detail.findViewById(R.id.starLayout).getVisibility());
        int before = Integer.parseInt(likes.getText().toString());
        tap(detail.findViewById(R.id.goodLayout));
        // The count read before the tap is the baseline, and the wait ends once it shows one more.
        waitFor(() -> String.valueOf(before + 1).equals(likes.getText().toString()));
        assertEquals("点赞成功", toast());

        assertEquals("已关注", follow.getText().toString());
        tap(follow);
        waitFor(() -> "关注".equals(follow.getText().toString()));
        tap(follow);
        waitFor(() -> "已关注".equals(follow.getText().toString()));

        RecyclerView comments = detail.findViewById(R.id.recyclerView);
        // the post's earlier comments (other tests' in this JVM) come first
        int n = (int) stored("comments", "type", "2", "art_id", "1");
        // The add-comment bar opens a top-level comment, so an empty hint is passed and the
        // default hint is expected.
        JSONObject first = comment(detail, detail.findViewById(R.id.addCommitLayout), "", "肩线很好看");
        // The current user's nickname is read from their own new row, then used in the reply's
        // hint, text and quote.
        String me = shown(row(comments, n), R.id.userNameTv);
        assertEquals("肩线很好看", shown(row(comments, n), R.id.contentTv));
        assertEquals(View.GONE, row(comments, n).findViewById(R.id.greyLayout).getVisibility());
        JSONObject reply = comment(detail, row(comments, n).findViewById(R.id.replayTv), "@" + me, "谢谢");
        // The reply is tied to the first comment through pid, and to post 1 through art_id.
        assertEquals(first.getString("id"), reply.getString("pid"));
        assertEquals("1", reply.getString("art_id"));
        assertEquals("回复@" + me + ":谢谢", shown(row(comments, n + 1), R.id.contentTv));
        assertEquals("@" + me + ":肩线很好看", shown(row(comments, n + 1), R.id.replayContentTv));
    }

    /** A post that is gone (the shop answers without it): a follow tap does nothing, a comment on it is refused and kept. */
    @Test
    public void aGonePostTakesNoFollowNorComment() {
        logIn();
        DesignerVogueDetailActivity detail = Robolectric.buildActivity(DesignerVogueDetailActivity.class,
                DesignerVogueDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "999", "1")).setup().get();
        tap(detail.findViewById(R.id.attentionTv));
        assertEquals("关注", shown(detail, R.id.attentionTv));

        AddCommitActivity add = Robolectric.buildActivity(AddCommitActivity.class,
                AddCommitActivity.newIntent(detail, "999", "", "2", "")).setup().get();
        type(add, R.id.contentEd, "还在吗");
        assertEquals("评论对象不存在", toastAfter(() -> tap(add.findViewById(R.id.submitButton))));
        // The screen stays open after the refusal, so the typed comment is kept.
        assertFalse(add.isFinishing());
    }

    /**
     * Taps the view that opens AddCommitActivity, tries an empty comment, sends the text and comes back to the
     * reloaded comments; the stand-in's new comment.
     */
    private JSONObject comment(DesignerVogueDetailActivity detail, View opener, String hint, String text) {
        RecyclerView comments = detail.findViewById(R.id.recyclerView);
        // counted in the stand-in: the list's own first page may still be on its way
        int before = (int) stored("comments", "type", "2", "art_id", "1");
        tap(opener);
        AddCommitActivity add = next(detail, AddCommitActivity.class);
        EditText content = add.findViewById(R.id.contentEd);
        // An empty hint argument means a top-level comment, which shows the default prompt.
        assertEquals(hint.isEmpty() ? "请输入评论内容" : hint, content.getHint().toString());
        // An empty comment is refused with a toast before anything is sent.
        tap(add.findViewById(R.id.submitButton));
        assertEquals("请输入内容", toast());
        type(add, R.id.contentEd, text);
        tap(add.findViewById(R.id.submitButton));
        // The screen finishes only after the shop accepts the comment.
        waitFor(add::isFinishing);
        assertEquals("评论成功", toast());
        // Going back to the detail reloads the comments, and the wait ends once there is one more
        // row than before.
        back(detail, add);
        waitFor(() -> rows(comments).size() == before + 1);
        JSONArray all = shop.table("comments");
        // The newest comment is taken as the last record of the comments table.
        return all.getJSONObject(all.size() - 1);
    }

    /** Native graphics: MediaStore decodes the saved JPEG, which the legacy graphics shadows cannot. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void browsesSavesAndSharesImages() throws Exception {
        DesignerVogueDetailActivity detail = openPost();
        RecyclerView images = detail.findViewById(R.id.imageRecyclerView);
        waitFor(() -> images.getAdapter().getItemCount() == 2);
        // Tapping the second image opens the browser at index 1, which the pager's current item
        // confirms.
        tapRow(images, 1);
        ImageBrowseActivity browse = next(detail, ImageBrowseActivity.class);
        assertEquals(2, browse.getIntent().getStringArrayListExtra("imageUrls").size());
        ViewPager pager = browse.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        // A long click on a page view raises the save prompt, and idle lets the dialog come up.
        pager.getChildAt(0).performLongClick();
        idle();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否要保存图片？", ask.getTitleView().getText().toString());
        tap(ask.getActionButton(DialogAction.POSITIVE));
        File dir = new File(Environment.getExternalStorageDirectory(), "Guanzhi");
        waitFor(() -> "保存成功".equals(toast()));
        File[] saved = dir.listFiles();
        // Exactly one saved JPEG with content is expected in the Guanzhi folder.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
        // a file where the folder should be: the picture can't be written, and the save says so
        assertTrue(saved[0].delete() && dir.delete() && dir.createNewFile());
        pager.getChildAt(0).performLongClick();
        idle();
        // Saving again is confirmed through the newest dialog's positive button, and must now
        // report 保存失败.
        tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        waitFor(() -> "保存失败".equals(toast()));

        tap(detail.findViewById(R.id.shareLayout));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        View wx = sheet.findViewById(R.id.wxLayout);
        // Reflection reads the url that the WeChat option's click listener holds in its val$url
        // field.
        View.OnClickListener listener = shadowOf(wx).getOnClickListener();
        Field url = listener.getClass().getDeclaredField("val$url");
        url.setAccessible(true);
        // The share link for post 1 is this path with id 1.
        assertEquals("Webchat/Help/designShare/id/1", url.get(listener));
        tap(wx);
        assertFalse(sheet.isShowing());
    }
}
