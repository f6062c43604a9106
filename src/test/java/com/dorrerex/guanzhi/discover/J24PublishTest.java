package com.dorrerex.guanzhi.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.find.PublishDynamicActivity;
import com.dorrerex.guanzhi.ui.find.VogueFragment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class J24PublishTest extends DiscoverTest {

    @Test
    public void publishesTextAndPhotoForReview() throws Exception {
        String uid = shop.userId(logIn());
        MainActivity main = J23FashionCircleTest.circle();
        tap(main.findViewById(R.id.publishButton));
        PublishDynamicActivity publish = next(main, PublishDynamicActivity.class);
        tap(publish.findViewById(R.id.submitButton));
        assertEquals("请填写发布内容或者添加图片", toast());

        RecyclerView photos = publish.findViewById(R.id.imageRecyclerView);
        tap(row(photos, 0));
        Intent pick = shadowOf(publish).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "coat.png");
        ImageIO.write(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        assertEquals(2, photos.getAdapter().getItemCount());
        ((EditText) publish.findViewById(R.id.contentEd)).setText("新买的风衣");
        tap(publish.findViewById(R.id.submitButton));
        waitFor(publish::isFinishing);
        assertEquals("发布成功，等待审核", toast());
        JSONObject post = (JSONObject) shop.table("posts").stream()
                .filter(p -> uid.equals(((JSONObject) p).getString("user_id"))).findFirst().get();
        assertEquals("1", post.getString("status"));
        assertEquals("新买的风衣", post.getString("content"));
        assertEquals(1, post.getString("images").split(",").length);

        // back in the circle the list reloads; the post shows once the shop has approved it
        RecyclerView list = page(main, VogueFragment.class).getView().findViewById(R.id.recyclerView);
        shop.approvePost(post.getString("id"));
        shadowOf(main).receiveResult(publish.getIntent(), shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        waitFor(() -> text(list, "新买的风衣") != null);
    }
}
