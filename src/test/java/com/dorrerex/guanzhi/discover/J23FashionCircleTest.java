/*
 * Drives the 发现 tab's 时尚圈 page through a guest visit and then a logged-in visit to post 5. A
 * guest's like is refused and the publish button sends the guest to log in. A member's like raises
 * the count and stores one praise row, and taps open the post's detail and its author's page.
 * `circle()` opens the page and waits for its list, and `J24PublishTest` also uses it as its entry
 * point.
 */
package com.dorrerex.guanzhi.discover;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.find.DesignerDataActivity;
import com.dorrerex.guanzhi.ui.find.DesignerVogueDetailActivity;
import com.dorrerex.guanzhi.ui.find.VogueFragment;
import com.dorrerex.guanzhi.ui.login.LoginActivity;

import org.junit.Test;

public class J23FashionCircleTest extends DiscoverTest {
    /**
     * Content of the post the test follows; the praise row, the detail intent and the detail body
     * all identify it as id "5".
     */
    static final String POST5 = "周末街拍，T恤也能很出彩。";

    @Test
    public void listsApprovedPostsAndLikesOne() {
        MainActivity guest = circle();
        RecyclerView list = fragment(guest, VogueFragment.class).getView().findViewById(R.id.recyclerView);
        View post = rowWith(list, POST5);
        // The count is read before any tap, so both the refused like and the accepted one are
        // measured against it.
        String likes = shown(post, R.id.goodNumTv);
        // a guest's like is refused by the shop, the count stays
        tap(post.findViewById(R.id.goodIv));
        waitFor(() -> "请先登录".equals(toast()));
        assertEquals(likes, shown(post, R.id.goodNumTv));
        tap(guest.findViewById(R.id.publishButton));
        next(guest, LoginActivity.class);

        // `logIn()` gives back a phone number and the shop maps it to the user id that the praise
        // row is stored under.
        String uid = shop.userId(logIn());
        // A fresh `circle()` after logging in, so the rows are bound for the member and the
        // guest's views are not reused.
        MainActivity main = circle();
        RecyclerView rows = fragment(main, VogueFragment.class).getView().findViewById(R.id.recyclerView);
        post = rowWith(rows, POST5);
        assertEquals("苏野", shown(post, R.id.nickNameTv));
        // The nested list inside the row holds the post's pictures, two for post 5.
        assertEquals(2, ((RecyclerView) post.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        tap(post.findViewById(R.id.goodIv));
        waitFor(() -> "点赞成功".equals(toast()));
        // The row is looked up again, since the list may rebind after the like; for example a
        // count of "3" must now read "4".
        assertEquals(String.valueOf(Integer.parseInt(likes) + 1), shown(rowWith(rows, POST5), R.id.goodNumTv));
        // Exactly one praise is stored for this user, with type "2" and info_id "5".
        assertEquals(1, stored("praises", "user_id", uid, "type", "2", "info_id", "5"));

        tap(rowWith(rows, POST5));
        DesignerVogueDetailActivity detail = next(main, DesignerVogueDetailActivity.class);
        assertEquals("5", detail.getIntent().getStringExtra("id"));
        assertEquals("2", detail.getIntent().getStringExtra("type"));
        RecyclerView body = detail.findViewById(R.id.rv);
        // The detail body loads asynchronously, so the test waits for an adapter and exactly one
        // row before reading the text.
        waitFor(() -> body.getAdapter() != null && rows(body).size() == 1);
        assertEquals(POST5, shown(row(body, 0), R.id.tv).trim());
        // The tap lands on the author area of the list row, which sits behind the detail screen.
        tap(rowWith(rows, POST5).findViewById(R.id.personLayout));
        assertEquals("2", next(main, DesignerDataActivity.class).getIntent().getStringExtra("designer_id"));
    }

    /** The 发现 tab's 时尚圈 page, once its list has come. */
    static MainActivity circle() {
        MainActivity main = discover();
        tap(text(main, "时尚圈"));
        RecyclerView list = fragment(main, VogueFragment.class).getView().findViewById(R.id.recyclerView);
        // Returns only once the list has at least one item, so callers can look rows up without
        // waiting again.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return main;
    }
}
