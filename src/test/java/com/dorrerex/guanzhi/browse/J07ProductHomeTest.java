/*
 * Browses the product tab's home, where the banner, category grid, popular list and guess-you-like
 * list must all load before any check. A style id saved beforehand with GzUtil.putStyleId sets the
 * guess-you-like order being checked. Each tap is followed by next, which reads the intent it
 * started, so extras such as itemId, cid and title show where the tap leads.
 */
package com.dorrerex.guanzhi.browse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.WebActivity;
import com.dorrerex.guanzhi.ui.common.ProductListActivity;
import com.dorrerex.guanzhi.ui.login.LoginActivity;
import com.dorrerex.guanzhi.ui.product.ProductCategoryActivity;
import com.dorrerex.guanzhi.ui.product.ProductDetailActivity;
import com.dorrerex.guanzhi.ui.product.ProductFragment;
import com.dorrerex.guanzhi.ui.product.ProductTypeActivity;
import com.dorrerex.guanzhi.util.GzUtil;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class J07ProductHomeTest extends BrowseTest {

    @Test
    public void browsesProductHome() {
        // a product of style 5 (通勤) was viewed before
        GzUtil.putStyleId(RuntimeEnvironment.getApplication(), "5");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(tab(main, 1));
        View home = fragment(main, ProductFragment.class).getView();
        BGABanner banner = home.findViewById(R.id.bgaBanner);
        RecyclerView popular = home.findViewById(R.id.popularRecyclerView);
        RecyclerView guessLike = home.findViewById(R.id.guessLikeRecyclerView);
        // The wait also needs page 1's click listener, so both banner pages are ready before
        // either one is tapped.
        waitFor(() -> banner.getItemCount() == 2 && banner.getItemView(1).hasOnClickListeners()
                && popular.getAdapter().getItemCount() == 4 && guessLike.getAdapter().getItemCount() == 10);

        // a web banner opens the page, a product banner the product
        page(banner).performClick();
        WebActivity web = next(main, WebActivity.class);
        assertEquals("观止新品季", web.getSupportActionBar().getTitle());
        assertEquals("https://www.shop.example/", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // setCurrentItem moves to the product banner, and page then finds it by the pager's scroll
        // position.
        banner.setCurrentItem(1);
        page(banner).performClick();
        assertEquals("1", next(main, ProductDetailActivity.class).getIntent().getStringExtra("itemId"));

        // the category grid
        RecyclerView types = home.findViewById(R.id.typeRecyclerView);
        // The grid shows three categories and a 更多 cell: row 0 opens 大衣 by its cid, and the last
        // cell opens the full category screen.
        assertEquals(Arrays.asList("大衣", "外套", "衬衫", "更多"), texts(types, R.id.nameTv));
        tapRow(types, 0);
        Intent category = next(main, ProductCategoryActivity.class).getIntent();
        assertEquals("2", category.getStringExtra("cid"));
        assertEquals("大衣", category.getStringExtra("title"));
        tapRow(types, 3);
        next(main, ProductTypeActivity.class);

        // recommendations, and guess-you-like with the viewed style first
        assertEquals(Arrays.asList("双排扣羊毛大衣", "短款机车夹克", "真丝长袖衬衫", "印花纯棉T恤"), texts(popular, R.id.titleTv));
        // Only the first three guess-you-like titles are checked: the products of the style saved
        // at the start, which come ahead of the rest.
        assertEquals(Arrays.asList("真丝长袖衬衫", "垂感阔腿裤", "修身西装外套"), texts(guessLike, R.id.titleTv).subList(0, 3));
        tap(text(home, "人气推荐"));
        ProductListActivity more = next(main, ProductListActivity.class);
        assertEquals("人气推荐", more.getSupportActionBar().getTitle());
        RecyclerView all = more.findViewById(R.id.recyclerView);
        waitFor(() -> rows(all).size() == 4);
        // 人气推荐's own list must match the home's popular rows exactly, order included.
        assertEquals(texts(popular, R.id.titleTv), texts(all, R.id.titleTv));
        tapRow(guessLike, 1);
        // Row 1 of guess-you-like is 垂感阔腿裤, item 6.
        assertEquals("6", next(main, ProductDetailActivity.class).getIntent().getStringExtra("itemId"));

        // the cart needs a login
        home.findViewById(R.id.shoppingCartIv).performClick();
        assertEquals("请先登录", toast());
        next(main, LoginActivity.class);
    }
}
