package com.dorrerex.guanzhi.browse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.AppTest;

import java.util.ArrayList;
import java.util.List;

/** Steps the browse tests share: the texts of a list, a banner's page, a product's review label. */
abstract class BrowseTest extends AppTest {

    /** The 评价(n) label of a product, n from the stand-in. */
    static String reviews(String itemId) {
        return "评价(" + shop.table("evaluations").stream().filter(e -> itemId.equals(((JSONObject) e).getString("item_id"))).count() + ")";
    }

    /** The text of the view with the id in each row the list holds. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows(list).size(); i++) {
            texts.add(shown(row(list, i), id));
        }
        return texts;
    }

    /** The banner page on screen. */
    static View page(BGABanner banner) {
        ViewGroup pager = banner.getViewPager();
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no banner page shown");
    }
}
