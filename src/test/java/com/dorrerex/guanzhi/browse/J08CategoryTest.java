/*
 * Covers browsing by category and by search, and holds two helpers the other browse tests share.
 * search drives a search box the way the keyboard would. shows waits until a product grid is
 * visible with exactly the given titles in order, which is how sorting, filtering and results are
 * checked. The test walks from all categories into a second category's list, then searches from
 * the home tab: an empty term, a term with results and a marked match, a term with none, and the
 * saved history.
 */
package com.dorrerex.guanzhi.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.product.ProductCategoryActivity;
import com.dorrerex.guanzhi.ui.product.ProductDetailActivity;
import com.dorrerex.guanzhi.ui.product.ProductFragment;
import com.dorrerex.guanzhi.ui.product.ProductTypeActivity;
import com.dorrerex.guanzhi.ui.product.SearchActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class J08CategoryTest extends BrowseTest {

    /** Types the term into the search box and presses the keyboard's search key. */
    static void search(EditText box, String term) {
        box.setText(term);
        // TextView.onEditorAction hands IME_ACTION_SEARCH to the box's editor-action listener just
        // as the keyboard's search key would, so no key events are needed.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Waits for the product list to show these titles. */
    static void shows(ProductCategoryActivity list, String... titles) {
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        List<String> want = Arrays.asList(titles);
        // isShown keeps a hidden grid from matching, and because && short-circuits, the title list
        // is only built once the row count already fits.
        waitFor(() -> grid.isShown() && rows(grid).size() == want.size() && want.equals(texts(grid, R.id.titleTv)));
    }

    @Test
    public void browsesCategoryAndSearches() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(tab(main, 1));
        View home = fragment(main, ProductFragment.class).getView();

        // all categories: the left list picks a category, the right grid its second categories
        home.findViewById(R.id.typeIv).performClick();
        ProductTypeActivity types = next(main, ProductTypeActivity.class);
        RecyclerView left = types.findViewById(R.id.typeRecyclerView);
        RecyclerView right = types.findViewById(R.id.dataRecyclerView);
        assertEquals(Arrays.asList("T恤", "衬衫", "半裙", "大衣", "裤子", "连衣裙", "外套", "其他"), texts(left, R.id.titleTv));
        // Before any tap, the right grid holds the first category's two second categories,
        // starting with 圆领T恤.
        waitFor(() -> rows(right).size() == 2 && "圆领T恤".equals(texts(right, R.id.nameTv).get(0)));
        // Row 3 of the left list is 大衣.
        tapRow(left, 3);
        waitFor(() -> Arrays.asList("羊毛大衣", "羽绒大衣").equals(texts(right, R.id.nameTv)));
        tapRow(right, 1);
        ProductCategoryActivity category = next(types, ProductCategoryActivity.class);
        assertEquals("羽绒大衣", category.getSupportActionBar().getTitle());
        shows(category, "连帽羽绒大衣");
        tapRow(category.findViewById(R.id.recyclerView), 0);
        assertEquals("10", next(category, ProductDetailActivity.class).getIntent().getStringExtra("itemId"));

        // search: an empty term is ignored; a term lists its products, best sellers first (销量 is highlighted), with the term marked
        home.findViewById(R.id.searchLayout).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        EditText box = search.findViewById(R.id.searchEd);
        search(box, "");
        // An empty term starts no activity and leaves the search screen open.
        assertNull(shadowOf(search).getNextStartedActivity());
        search(box, "大衣");
        assertTrue(search.isFinishing());
        ProductCategoryActivity found = next(search, ProductCategoryActivity.class);
        shows(found, "双排扣羊毛大衣", "连帽羽绒大衣");
        CharSequence title = ((TextView) row(found.findViewById(R.id.recyclerView), 0).findViewById(R.id.titleTv)).getText();
        ForegroundColorSpan[] marks = ((Spanned) title).getSpans(0, title.length(), ForegroundColorSpan.class);
        // The first colour span on the first title must cover exactly the search term, so in
        // 双排扣羊毛大衣 only 大衣 is marked.
        assertEquals("大衣", title.subSequence(((Spanned) title).getSpanStart(marks[0]), ((Spanned) title).getSpanEnd(marks[0])).toString());

        // a term with no products shows the no-data view
        search(found.findViewById(R.id.searchEd), "毛衣");
        waitFor(() -> found.findViewById(R.id.noDataLayout).isShown());
        // With no results, the sort bar is hidden along with the list.
        assertEquals(View.GONE, found.findViewById(R.id.sortLayout).getVisibility());

        // the history offers both terms next time
        home.findViewById(R.id.searchLayout).performClick();
        SearchActivity again = next(main, SearchActivity.class);
        RecyclerView history = again.findViewById(R.id.recyclerView);
        // 毛衣 was searched from the result screen, yet it still lands in the same history, after
        // 大衣.
        assertEquals(Arrays.asList("大衣", "毛衣"), texts(history, R.id.title));
        tapRow(history, 0);
        shows(next(again, ProductCategoryActivity.class), "双排扣羊毛大衣", "连帽羽绒大衣");
    }
}
