/*
 * A guest on the designer tab sees a login prompt whose button opens LoginActivity. A user who
 * follows designer 1 then sees that designer's post in row 1 with 林默's name. Liking the post
 * raises the count by one and adds one praise record, while a second like is refused and leaves
 * the count unchanged. The recommendation header, the post row and the post's person area then
 * open the recommendation list, the post detail with type "1", and designer 1's profile.
 */
package com.dorrerex.guanzhi.discover;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.find.DesignerDataActivity;
import com.dorrerex.guanzhi.ui.find.DesignerFragment;
import com.dorrerex.guanzhi.ui.find.DesignerRecommendActivity;
import com.dorrerex.guanzhi.ui.find.DesignerVogueDetailActivity;
import com.dorrerex.guanzhi.ui.login.LoginActivity;

import org.junit.Test;

public class J20DesignerFeedTest extends DiscoverTest {

    @Test
    public void showsFollowedDesignersPostsAndLikesOne() {
        MainActivity guest = discover();
        View feed = fragment(guest, DesignerFragment.class).getView();
        assertEquals(View.VISIBLE, feed.findViewById(R.id.noLoginLayout).getVisibility());
        tap(text(feed, "立即登录"));
        next(guest, LoginActivity.class);

        String uid = shop.userId(logIn());
        // Following designer 1 before the tab opens is what puts that designer's posts into the
        // feed.
        call("Discover/attention", new Requester().attention(uid, "1"));
        MainActivity main = discover();
        feed = fragment(main, DesignerFragment.class).getView();
        RecyclerView list = feed.findViewById(R.id.recyclerView);
        waitFor(() -> text(list, "秋冬大衣的廓形") != null);
        assertEquals(View.GONE, feed.findViewById(R.id.noLoginLayout).getVisibility());
        View post = row(list, 1);
        assertEquals("林默", shown(post, R.id.nickNameTv));
        String likes = shown(post, R.id.goodNumTv);

        tap(post.findViewById(R.id.goodIv));
        waitFor(() -> "点赞成功".equals(toast()));
        assertEquals(String.valueOf(Integer.parseInt(likes) + 1), shown(row(list, 1), R.id.goodNumTv));
        // The praise record is keyed by user, type 2 and post 1, and exactly one must exist.
        assertEquals(1, stored("praises", "user_id", uid, "type", "2", "info_id", "1"));
        // a second like is refused and the count stays
        tap(row(list, 1).findViewById(R.id.goodIv));
        waitFor(() -> "您已经赞过了".equals(toast()));
        assertEquals(String.valueOf(Integer.parseInt(likes) + 1), shown(row(list, 1), R.id.goodNumTv));

        // The tap goes to the parent of the "推荐设计师" text, the view that carries the header's
        // click.
        tap((View) text(list, "推荐设计师").getParent());
        next(main, DesignerRecommendActivity.class);
        tapRow(list, 1);
        DesignerVogueDetailActivity detail = next(main, DesignerVogueDetailActivity.class);
        assertEquals("1", detail.getIntent().getStringExtra("type"));
        tap(row(list, 1).findViewById(R.id.personLayout));
        assertEquals("1", next(main, DesignerDataActivity.class).getIntent().getStringExtra("designer_id"));
    }
}
