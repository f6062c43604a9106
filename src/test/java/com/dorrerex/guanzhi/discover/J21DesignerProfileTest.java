/*
 * A guest who taps follow on designer 2's profile is asked to log in and sent to LoginActivity. A
 * logged-in user then follows 林默 from the recommendation list, which shrinks from three entries to
 * two and gains one follows record. The user opens 苏野's profile and checks three works and one
 * post. Following and unfollowing there updates the button, the fan count, the toast and the
 * follows records. Finally the more-works link opens a screen listing all three works, and the
 * profile's post row opens that post's detail.
 */
package com.dorrerex.guanzhi.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.find.DesignerDataActivity;
import com.dorrerex.guanzhi.ui.find.DesignerFragment;
import com.dorrerex.guanzhi.ui.find.DesignerMoreGoodActivity;
import com.dorrerex.guanzhi.ui.find.DesignerRecommendActivity;
import com.dorrerex.guanzhi.ui.find.DesignerVogueDetailActivity;
import com.dorrerex.guanzhi.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class J21DesignerProfileTest extends DiscoverTest {

    @Test
    public void followsFromRecommendationsAndProfile() {
        // a guest's follow on a profile asks to log in
        DesignerDataActivity guest = Robolectric.buildActivity(DesignerDataActivity.class,
                DesignerDataActivity.newIntent(RuntimeEnvironment.getApplication(), "2")).setup().get();
        // The profile is opened for designer id "2", whose name is expected to be 苏野.
        TextView follow = guest.findViewById(R.id.isFollowTv);
        // the layout already says 关注; the name shows the profile has come
        waitFor(() -> "苏野".equals(shown(guest, R.id.userNameTv)) && "关注".equals(follow.getText().toString()));
        tap(follow);
        assertEquals("请先登录", toast());
        next(guest, LoginActivity.class);

        String uid = shop.userId(logIn());
        MainActivity main = discover();
        View feed = fragment(main, DesignerFragment.class).getView();
        tap(text(feed, "去关注"));
        DesignerRecommendActivity recommend = next(main, DesignerRecommendActivity.class);
        RecyclerView designers = recommend.findViewById(R.id.recyclerView);
        // Three designers are recommended before the user follows anyone.
        waitFor(() -> designers.getAdapter().getItemCount() == 3);
        tap(row(text(designers, "林默")).findViewById(R.id.followTv));
        // A designer who has just been followed drops out of the recommendation list, leaving two.
        waitFor(() -> "关注成功".equals(toast()) && designers.getAdapter().getItemCount() == 2);
        assertNull(text(designers, "林默"));
        assertEquals(1, stored("follows", "user_id", uid, "target", "1"));

        tap(row(text(designers, "苏野")));
        DesignerDataActivity profile = next(recommend, DesignerDataActivity.class);
        TextView fans = profile.findViewById(R.id.fansNumTv), isFollow = profile.findViewById(R.id.isFollowTv);
        RecyclerView works = profile.findViewById(R.id.workRecyclerView), posts = profile.findViewById(R.id.dynamicRecyclerView);
        waitFor(() -> "苏野".equals(shown(profile, R.id.userNameTv))
                && posts.getAdapter().getItemCount() == 1);
        assertEquals("关注", isFollow.getText().toString());
        assertEquals(3, works.getAdapter().getItemCount());
        assertEquals("机车夹克的三种穿法", shown(row(posts, 0), R.id.titleTv));
        // The fans text is "粉丝" followed by the number, so substring(2) keeps the number. For
        // example, "粉丝12" gives 12, and after a follow the text must read "粉丝13".
        int before = Integer.parseInt(fans.getText().toString().substring(2));
        tap(isFollow);
        waitFor(() -> "已关注".equals(isFollow.getText().toString()));
        assertEquals("关注成功", toast());
        assertEquals("粉丝" + (before + 1), fans.getText().toString());
        tap(isFollow);
        waitFor(() -> "关注".equals(isFollow.getText().toString()));
        assertEquals("已取消关注", toast());
        // Unfollowing removes the follows record for designer 2, leaving none for this user.
        assertEquals(0, stored("follows", "user_id", uid, "target", "2"));

        tap(profile.findViewById(R.id.workMoreTv));
        DesignerMoreGoodActivity more = next(profile, DesignerMoreGoodActivity.class);
        RecyclerView all = more.findViewById(R.id.recyclerView);
        waitFor(() -> text(all, "连帽羽绒大衣") != null);
        // The more-works screen is recognised by its action bar title as well as its three rows.
        assertEquals("更多作品", more.getSupportActionBar().getTitle().toString());
        assertEquals(3, all.getAdapter().getItemCount());
        tapRow(posts, 0);
        // The profile's post opens its detail with id "2".
        assertEquals("2", next(profile, DesignerVogueDetailActivity.class).getIntent().getStringExtra("id"));
    }
}
