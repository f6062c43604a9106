/*
 * Checks the listing, search and product rules on screens built straight from intents, without
 * navigating to them. Lists are awaited through J08CategoryTest.shows, terms entered through
 * J08CategoryTest.search, and products opened through J09ProductTest.open. Each test then reads
 * the state those screens leave: the list order, the saved searchHistory and the style ids kept by
 * GzUtil.
 */
package com.dorrerex.guanzhi.browse;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.product.ProductCategoryActivity;
import com.dorrerex.guanzhi.ui.product.ProductDetailActivity;
import com.dorrerex.guanzhi.ui.product.SearchActivity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.dorrerex.guanzhi.util.htmlRichText.HtmlBean;
import com.dorrerex.guanzhi.util.htmlRichText.HtmlUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The rules J07–J09 rest on: sort and filter parameters, the search history, the viewed-style list, a product's HTML body. */
public class BrowseRulesTest extends BrowseTest {

    @Test
    public void sortsAndFiltersAsChosen() {
        ProductCategoryActivity list = Robolectric.buildActivity(ProductCategoryActivity.class,
                ProductCategoryActivity.newIntent(RuntimeEnvironment.getApplication(), "衣")).setup().get();
        View root = list.getWindow().getDecorView();
        // the first list is in the highlighted tab's order (销量)
        J08CategoryTest.shows(list, "双排扣羊毛大衣", "复古碎花连衣裙", "连帽羽绒大衣");
        tap(text(root, "价格"));
        J08CategoryTest.shows(list, "复古碎花连衣裙", "双排扣羊毛大衣", "连帽羽绒大衣");
        tap(text(root, "新品"));
        J08CategoryTest.shows(list, "连帽羽绒大衣", "复古碎花连衣裙", "双排扣羊毛大衣");

        // the filter panel: 更多 shows every style; a colour under 更多 still applies after the panel folds again
        RecyclerView styles = list.findViewById(R.id.styleRecyclerView);
        RecyclerView colors = list.findViewById(R.id.colorRecyclerView);
        tap(text(root, "筛选"));
        // Folded, the panel shows four rows per list even though there are five styles, as the 更多
        // click below shows.
        waitFor(() -> rows(styles).size() == 4 && rows(colors).size() == 4);
        assertEquals(Arrays.asList("黑色", "白色", "驼色", "藏青"), texts(colors, R.id.title));
        TextView more = list.findViewById(R.id.styleMoreTv);
        more.performClick();
        assertEquals("收起", more.getText().toString());
        assertEquals(Arrays.asList("简约", "优雅", "复古", "街头", "通勤"), texts(styles, R.id.title));
        list.findViewById(R.id.colorMoreTv).performClick();
        // Row 4 is the fifth colour, reachable only while 更多 has unfolded the colour list.
        tapRow(colors, 4);
        // Closing and reopening the panel folds the colours back to four rows, yet the fifth
        // colour, now off screen, must still narrow the list to one product.
        tap(text(root, "筛选"));
        tap(text(root, "筛选"));
        waitFor(() -> rows(colors).size() == 4);
        tap(text(root, "确定"));
        J08CategoryTest.shows(list, "复古碎花连衣裙");
        assertEquals(View.GONE, list.findViewById(R.id.filterAllLayout).getVisibility());

        // 重置 drops the colour; one colour and a top price
        tap(text(root, "筛选"));
        tap(text(root, "重置"));
        tapRow(colors, 0);
        // Together with the first colour, a top price of 1500 lets only one coat through.
        type(list, R.id.maxPriceTv, "1500");
        tap(text(root, "确定"));
        J08CategoryTest.shows(list, "双排扣羊毛大衣");
        tap(text(root, "筛选"));
        tap(text(root, "重置"));
        tap(text(root, "确定"));
        // Resetting every filter returns all three products in the 新品 order picked earlier, so the
        // sort survives a filter reset.
        J08CategoryTest.shows(list, "连帽羽绒大衣", "复古碎花连衣裙", "双排扣羊毛大衣");
    }

    @Test
    public void keepsEachSearchTermOnce() {
        // Searching the same term from two fresh SearchActivity instances must not store it twice.
        for (String term : new String[]{"大衣", "大衣"}) {
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
            J08CategoryTest.search(search.findViewById(R.id.searchEd), term);
        }
        ProductCategoryActivity list = Robolectric.buildActivity(ProductCategoryActivity.class,
                ProductCategoryActivity.newIntent(RuntimeEnvironment.getApplication(), "大衣")).setup().get();
        J08CategoryTest.search(list.findViewById(R.id.searchEd), "衬衫");
        J08CategoryTest.search(list.findViewById(R.id.searchEd), "大衣");
        // Each term is kept once and the newest comes first, so 大衣, searched again last, moves
        // ahead of 衬衫 instead of being added a second time.
        assertEquals(Arrays.asList("大衣", "衬衫"), JsonUtil.getEntityList(list, "searchHistory", String.class));

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        RecyclerView history = search.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("大衣", "衬衫"), texts(history, R.id.title));
        click(search, "清空");
        assertEquals(0, rows(history).size());
        assertEquals(Collections.emptyList(), JsonUtil.getEntityList(search, "searchHistory", String.class));
    }

    @Test
    public void keepsEachViewedStyleOnce() {
        J09ProductTest.open("1", "双排扣羊毛大衣");
        J09ProductTest.open("5", "高腰百褶半裙");
        J09ProductTest.open("2", "短款机车夹克");
        J09ProductTest.open("1", "双排扣羊毛大衣");
        // Four opens of three products, one of them twice, leave only two comma-joined style ids,
        // so a style already kept is not added again.
        assertEquals("2,4", GzUtil.getStyleId(RuntimeEnvironment.getApplication()));
    }

    /** Each <img> of a body is a picture row, whatever quotes its src has; what lies between them, tags and all, a text row. */
    @Test
    public void splitsAnHtmlBodyIntoTextAndPictures() {
        ProductDetailActivity detail = J09ProductTest.open("1", "双排扣羊毛大衣");
        // Picture urls are built from the shop's domain with the API path swapped for img/, so the
        // body points at pictures the shop serves.
        String img = shop.domain().replace("index.php?s=/Api/", "img/");
        // The first src is single-quoted and the second unquoted, and the text between them
        // carries inline tags and a percent sign.
        HtmlUtil.load(detail, "<p>双排扣<i>廓形</i>大衣</p><img src='" + img + "p1c.png'>含羊毛80%<img src=" + img + "p2c.png>");
        List<String> rows = new ArrayList<>();
        for (Object row : rows(detail.findViewById(R.id.rv))) {
            // A row with an image url is recorded by its url and any other by its text, so one
            // list compares both kinds in order.
            rows.add(((HtmlBean) row).getImgUrl() != null ? ((HtmlBean) row).getImgUrl() : ((HtmlBean) row).getText());
        }
        assertEquals(Arrays.asList("<p>双排扣<i>廓形</i>大衣</p>", img + "p1c.png", "含羊毛80%", img + "p2c.png"), rows);
    }
}
