/*
 * A single saved outfit is made today's dress plan, and the plan is removed in both ways the plan
 * page offers. The first add goes through 编辑 → 选择成品搭配, and the stored plan's `cid` and `daytime`
 * are checked. That plan is then deleted from its detail page. The next add goes through 去搭配 and
 * is deleted with 编辑 → 删除计划. The page's state is read from which of its two views, the empty
 * layout or the picture, is visible.
 */
package com.dorrerex.guanzhi.wardrobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.wardrobe.FinishedSuitActivity;
import com.dorrerex.guanzhi.ui.wardrobe.FinishedSuitDetailActivity;

import java.time.LocalDate;

import org.junit.Test;

public class J31DressPlanTest extends Steps {

    @Test
    public void addsAnOutfitToTodayAndDeletesIt() throws Exception {
        String uid = shop.userId(logIn());
        String cid = outfit(uid);
        MainActivity main = wardrobe();
        View plan = plan(main);
        // The empty layout and the picture take turns being visible, so they mark whether the day
        // has a plan.
        View empty = plan.findViewById(R.id.noDataLayout), image = plan.findViewById(R.id.profileImageView);

        // 编辑 → 选择成品搭配: the picked outfit becomes today's plan
        tap(text(plan, "编辑"));
        tapInDialog("选择成品搭配");
        choose(main);
        // The picture appears only after the plan is saved and the day is reloaded, so both
        // conditions are awaited.
        waitFor(() -> "添加成功".equals(toast()) && image.getVisibility() == View.VISIBLE);
        JSONObject today = mine("plans", uid);
        assertEquals(cid, today.getString("cid"));
        // `daytime` is stored as a string of `morning(today)`, the day's local midnight in epoch
        // seconds.
        assertEquals(String.valueOf(morning(LocalDate.now())), today.getString("daytime"));

        // the plan's picture → its page → 删除
        tap(image);
        FinishedSuitDetailActivity detail = next(main, FinishedSuitDetailActivity.class);
        tap(detail.findViewById(R.id.submitButton));
        tapInDialog("确定");
        waitFor(detail::isFinishing);
        back(main, detail);
        // After the detail page deletes the plan, the plan page must fall back to its empty
        // layout.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertNull(mine("plans", uid));

        // nothing to delete on an empty day; 去搭配 adds again, 编辑 → 删除计划 removes it
        tap(text(plan, "编辑"));
        tapInDialog("删除计划");
        // With no plan for the day, 删除计划 only raises this toast.
        assertEquals("没有可删除的计划", toast());
        tap(text(plan, "去搭配"));
        choose(main);
        waitFor(() -> image.getVisibility() == View.VISIBLE);
        tap(text(plan, "编辑"));
        // `toastAfter` returns the toast raised by tapping 删除计划 in the dialog.
        assertEquals("删除成功", toastAfter(() -> tapInDialog("删除计划")));
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertNull(mine("plans", uid));
    }

    /** Picks the first finished outfit in the list the plan opened. */
    static void choose(MainActivity main) {
        // The plan page opens the finished-outfit list as a chooser; tapping a row picks it and
        // `back` returns the result to `main`.
        FinishedSuitActivity list = next(main, FinishedSuitActivity.class);
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        // Rows arrive through a request, so the first row is tapped only once the grid has filled.
        waitFor(() -> !rows(grid).isEmpty());
        tapRow(grid, 0);
        back(main, list);
    }
}
