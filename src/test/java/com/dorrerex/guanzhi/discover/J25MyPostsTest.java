/*
 * Checks the 我的发布 screen against three posts that the test seeds through the same request the
 * publish screen sends. One post is left pending, one is approved and one is rejected, and each
 * row must show the matching status label. Tapping the approved row opens its detail, and the
 * delete control on the pending row removes it from the list and from the shop.
 */
package com.dorrerex.guanzhi.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.find.DesignerVogueDetailActivity;
import com.dorrerex.guanzhi.ui.me.MeFragment;
import com.dorrerex.guanzhi.ui.me.MyPublishActivity;

import org.junit.Test;

public class J25MyPostsTest extends DiscoverTest {

    @Test
    public void showsReviewStatusAndDeletes() {
        String uid = shop.userId(logIn());
        // Three posts with distinct texts, so each one can be found later by its text.
        String pending = post(uid, "待审的帖子"), approved = post(uid, "通过的帖子"), rejected = post(uid, "未过的帖子");
        shop.approvePost(approved);
        // Passing `false` records a rejection rather than an approval.
        shop.approvePost(rejected, false);

        MainActivity main = discover();
        tap(tab(main, 4));
        View me = fragment(main, MeFragment.class).getView();
        tap(row(text(me.findViewById(R.id.toolsRecyclerView), "我的发布")));
        MyPublishActivity mine = next(main, MyPublishActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // The list loads asynchronously, and rows are compared only once all three are present.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("待审核", shown(row(text(list, "待审的帖子")), R.id.statusTv));
        assertEquals("已通过", shown(row(text(list, "通过的帖子")), R.id.statusTv));
        assertEquals("未通过", shown(row(text(list, "未过的帖子")), R.id.statusTv));

        tap(row(text(list, "通过的帖子")));
        DesignerVogueDetailActivity detail = next(mine, DesignerVogueDetailActivity.class);
        assertEquals(approved, detail.getIntent().getStringExtra("id"));
        assertEquals("2", detail.getIntent().getStringExtra("type"));

        // `rightLayout` on a row is the delete control, and here it needs no confirmation dialog.
        tap(row(text(list, "待审的帖子")).findViewById(R.id.rightLayout));
        waitFor(() -> "删除成功".equals(toast()) && list.getAdapter().getItemCount() == 2);
        assertNull(text(list, "待审的帖子"));
        // The record is gone from the shop, not just hidden in the list.
        assertNull(shop.record("posts", pending));
    }

    /** A circle post of the user, sent as the publish screen sends it; its id. */
    static String post(String uid, String text) {
        call("Discover/addDynamic", new Requester().publish(uid, text));
        for (Object p : shop.table("posts")) {
            if (text.equals(((JSONObject) p).getString("content"))) {
                return ((JSONObject) p).getString("id");
            }
        }
        throw new AssertionError("not stored: " + text);
    }
}
