/*
 * The first test logs in two users in turn, and each likes circle post 4 once on the circle list
 * and tries again on the list and on the post's detail. It checks that each repeat is refused,
 * that both screens show the same count, and that the praises table grows by exactly one per user.
 * The second test has two users post a chain of three comments on post 3, each answering the one
 * before. It checks that each reply row shows "回复@name:" with the answered comment quoted in a
 * grey box and the name as a clickable span. It also checks that replying to the last comment
 * opens AddCommitActivity with that comment's id as pid.
 */
package com.dorrerex.guanzhi.discover;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.common.AddCommitActivity;
import com.dorrerex.guanzhi.ui.find.DesignerVogueDetailActivity;
import com.dorrerex.guanzhi.ui.find.VogueFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The rules the discover jobs rest on: a like counts once per user; replies quote the comment they answer. */
public class DiscoverRulesTest extends DiscoverTest {
    static final String POST4 = "今天的通勤搭配：衬衫加阔腿裤。";

    @Test
    public void aLikeCountsOncePerUserInListAndDetail() {
        // start is the like count before the loop, so user k should see start + k - 1 before
        // liking and start + k after. For example, with start 5, user 1 sees 5 then 6 and user 2
        // sees 6 then 7.
        int start = (int) stored("praises", "type", "2", "info_id", "4");
        for (int user = 1; user <= 2; user++) {
            String likesNow = String.valueOf(start + user);
            // Each pass logs in a new user, so each pass's first tap is that user's first like.
            logIn();
            MainActivity main = J23FashionCircleTest.circle();
            RecyclerView list = fragment(main, VogueFragment.class).getView().findViewById(R.id.recyclerView);
            assertEquals(String.valueOf(start + user - 1), shown(rowWith(list, POST4), R.id.goodNumTv));
            tap(rowWith(list, POST4).findViewById(R.id.goodIv));
            waitFor(() -> "点赞成功".equals(toast()));
            // A second tap by the same user on the list must be refused without changing the
            // count.
            tap(rowWith(list, POST4).findViewById(R.id.goodIv));
            waitFor(() -> "您已经赞过了".equals(toast()));
            assertEquals(likesNow, shown(rowWith(list, POST4), R.id.goodNumTv));

            tap(rowWith(list, POST4));
            DesignerVogueDetailActivity detail = next(main, DesignerVogueDetailActivity.class);
            // post 4 is 白露's circle post: no title, so her name shows the detail has come
            TextView likes = detail.findViewById(R.id.goodNumTv), name = detail.findViewById(R.id.nameTv);
            waitFor(() -> "白露".equals(name.getText().toString()));
            assertEquals(likesNow, likes.getText().toString());
            // The detail refuses the like the list already made, so the per-user rule holds across
            // both screens.
            assertEquals("您已经赞过了", toastAfter(() -> tap(detail.findViewById(R.id.goodLayout))));
            assertEquals(likesNow, likes.getText().toString());
        }
        assertEquals(start + 2, stored("praises", "type", "2", "info_id", "4"));
    }

    @Test
    public void repliesQuoteTheCommentTheyAnswer() {
        String a = shop.userId(logIn()), b = shop.userId(logIn());
        // the post's earlier comments (other tests' in this JVM) come first
        int n = (int) stored("comments", "type", "2", "art_id", "3");
        // The second comment answers the first and the third answers the second, so they land as
        // rows n, n + 1 and n + 2 after the earlier comments.
        String first = comment(a, "", "第一条"), second = comment(b, first, "第二条");
        String third = comment(a, second, "第三条");
        String nameA = shop.record("users", a).getString("nickname"), nameB = shop.record("users", b).getString("nickname");

        DesignerVogueDetailActivity detail = Robolectric.buildActivity(DesignerVogueDetailActivity.class,
                DesignerVogueDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "3", "1")).setup().get();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // a reply's tap needs the post's detail (its designer) as well as the comments
        waitFor(() -> rows(list).size() == n + 3 && !shown(detail, R.id.nameTv).isEmpty());
        assertEquals("第一条", shown(row(list, n), R.id.contentTv));
        // A top-level comment has no answered comment, so its quote box is hidden.
        assertEquals(View.GONE, row(list, n).findViewById(R.id.greyLayout).getVisibility());
        assertEquals(View.VISIBLE, row(list, n + 1).findViewById(R.id.greyLayout).getVisibility());
        TextView reply = row(list, n + 1).findViewById(R.id.contentTv);
        assertEquals("回复@" + nameA + ":第二条", reply.getText().toString());
        // The quote shows the answered comment's author and text, here user a and "第一条".
        assertEquals("@" + nameA + ":第一条", shown(row(list, n + 1), R.id.replayContentTv));
        assertEquals("回复@" + nameB + ":第三条", shown(row(list, n + 2), R.id.contentTv));
        assertEquals("@" + nameB + ":第二条", shown(row(list, n + 2), R.id.replayContentTv));
        Spanned spanned = (Spanned) reply.getText();
        // The first clickable span must cover exactly the "@name" part of the reply.
        ClickableSpan name = spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0];
        assertEquals("@" + nameA, spanned.subSequence(spanned.getSpanStart(name), spanned.getSpanEnd(name)).toString());

        // The third comment was written by user a, so answering it must hint "@" + nameA and carry
        // the third comment's id as pid.
        tap(row(list, n + 2).findViewById(R.id.replayTv));
        AddCommitActivity answer = next(detail, AddCommitActivity.class);
        assertEquals("@" + nameA, ((TextView) answer.findViewById(R.id.contentEd)).getHint().toString());
        assertEquals(third, answer.getIntent().getStringExtra("pid"));
    }

    /** A comment on the designer's post 3 as AddCommitActivity sends it (pid "" for a top-level one); its id. */
    private static String comment(String uid, String pid, String text) {
        call("Discover/addComment", new Requester().addComment(uid, "3", text, pid, "2", "3"));
        // The new comment is taken as the last record of the comments table, and its title is
        // checked to confirm the pick.
        JSONObject last = shop.table("comments").getJSONObject(shop.table("comments").size() - 1);
        assertEquals(text, last.getString("title"));
        return last.getString("id");
    }
}
