/*
 * Logs in, opens the publish screen from the circle page and checks the rules of publishing. An
 * empty submit is refused. Offline, a failed submit closes the progress dialog and leaves the
 * screen open. Online, a submit stores a pending post with its text and one picture. After the
 * shop approves that post, returning to the circle shows it in the reloaded list.
 */
package com.dorrerex.guanzhi.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.find.PublishDynamicActivity;
import com.dorrerex.guanzhi.ui.find.VogueFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class J24PublishTest extends DiscoverTest {

    @Test
    public void publishesTextAndPhotoForReview() throws Exception {
        String uid = shop.userId(logIn());
        MainActivity main = J23FashionCircleTest.circle();
        tap(main.findViewById(R.id.publishButton));
        PublishDynamicActivity publish = next(main, PublishDynamicActivity.class);
        // Nothing has been typed or picked yet, so the submit is refused with a toast.
        tap(publish.findViewById(R.id.submitButton));
        assertEquals("请填写发布内容或者添加图片", toast());

        RecyclerView photos = publish.findViewById(R.id.imageRecyclerView);
        // Row 0 of the photo grid starts the picker, and `pickPicture` answers it for the publish
        // screen.
        tapRow(photos, 0);
        pickPicture(publish);
        // The grid then holds two items, although only one picture is sent, as the stored images
        // check further down shows.
        assertEquals(2, photos.getAdapter().getItemCount());
        type(publish, R.id.contentEd, "新买的风衣");
        // with the network down publishing fails: the dialog closes and the screen stays
        offline(() -> assertEquals("发布失败", toastAfter(() -> tap(publish.findViewById(R.id.submitButton)))));
        // After the failure the progress dialog must be dismissed, otherwise it would block the
        // retry.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tap(publish.findViewById(R.id.submitButton));
        waitFor(publish::isFinishing);
        assertEquals("发布成功，等待审核", toast());
        // The new post is found by its owner's user_id, so the test relies on this user having
        // just this one post.
        JSONObject post = (JSONObject) shop.table("posts").stream()
                .filter(p -> uid.equals(((JSONObject) p).getString("user_id"))).findFirst().get();
        // A fresh post is stored with status "1", the state that still awaits review.
        assertEquals("1", post.getString("status"));
        assertEquals("新买的风衣", post.getString("content"));
        // `images` is a comma-separated list, and here it holds one entry.
        assertEquals(1, post.getString("images").split(",").length);

        // back in the circle the list reloads; the post shows once the shop has approved it
        RecyclerView list = fragment(main, VogueFragment.class).getView().findViewById(R.id.recyclerView);
        // Approval comes before going back, so the reload that follows already sees the post.
        shop.approvePost(post.getString("id"));
        back(main, publish);
        waitFor(() -> text(list, "新买的风衣") != null);
    }
}
