/*
 * Opens a featured article from the first tab's banner once the banner holds one item per article
 * and its first page is clickable. The detail screen is then checked against article 1 in the
 * shop: title, time, view count, a three-row HTML body whose picture opens the image browser, and
 * the linked products. Sharing as a guest leads to login, and an unknown id shows the shop's
 * message with an empty title.
 */
package com.dorrerex.guanzhi.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.common.ImageBrowseActivity;
import com.dorrerex.guanzhi.ui.login.LoginActivity;
import com.dorrerex.guanzhi.ui.meet.MeetDetailActivity;
import com.dorrerex.guanzhi.ui.meet.MeetFragment;
import com.dorrerex.guanzhi.ui.product.ProductDetailActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class J06ArticleTest extends BrowseTest {

    @Test
    public void readsFeaturedArticle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BGABanner banner = fragment(main, MeetFragment.class).getView().findViewById(R.id.bgaBanner);
        // Waiting for the click listener as well as the count keeps the tap below from landing
        // before the banner is wired.
        waitFor(() -> banner.getItemCount() == shop.table("articles").size() && banner.getItemView(0).hasOnClickListeners());
        page(banner).performClick();

        MeetDetailActivity detail = next(main, MeetDetailActivity.class);
        TextView title = detail.findViewById(R.id.titleTv);
        waitFor(() -> "早春大衣指南".equals(title.getText().toString()));
        JSONObject article = shop.record("articles", "1");
        // Time and view count must show exactly as the shop stores them, with no reformatting.
        assertEquals(article.getString("createtime"), shown(detail, R.id.timeTv));
        assertEquals(article.getString("view"), shown(detail, R.id.seeNumTV));
        // the HTML body: a paragraph, the picture (a tap shows it large), a paragraph
        RecyclerView body = detail.findViewById(R.id.rv);
        assertEquals(3, body.getAdapter().getItemCount());
        assertEquals("早春选大衣，轻薄与廓形并重。", texts(body, R.id.tv).get(0).trim());
        row(body, 1).findViewById(R.id.iv).performClick();
        assertTrue(next(detail, ImageBrowseActivity.class).getIntent().getStringArrayListExtra("imageUrls").get(0).endsWith("/img/a1c.png"));
        // its products, in the article's order; one opens the product
        RecyclerView products = detail.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("双排扣羊毛大衣", "连帽羽绒大衣", "修身西装外套"), texts(products, R.id.titleTv));
        tapRow(products, 1);
        // Row 1 of the products is 连帽羽绒大衣, opened with item id 10.
        assertEquals("10", next(detail, ProductDetailActivity.class).getIntent().getStringExtra("itemId"));

        // sharing needs a login
        shadowOf(detail).clickMenuItem(R.id.share);
        assertEquals("请先登录", toast());
        next(detail, LoginActivity.class);

        // an article that is gone: the shop's word shows and the screen stays empty
        MeetDetailActivity gone = Robolectric.buildActivity(MeetDetailActivity.class,
                MeetDetailActivity.newIntent(main, "999")).setup().get();
        // Id 999 has no article, so the wait is on the shop's 文章不存在 toast, not on any content.
        waitFor(() -> "文章不存在".equals(toast()));
        assertEquals("", shown(gone, R.id.titleTv));
    }
}
