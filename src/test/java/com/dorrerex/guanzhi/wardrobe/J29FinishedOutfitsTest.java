/*
 * Three finished outfits are saved for the user, and their list is opened from the 搭配 page. The
 * test first drives the list's bulk delete mode, where leaving with 完成 must forget the selection.
 * Then two selected outfits are deleted, and the last one is shared and deleted from its own page.
 * Each deletion is checked both in the grid and in `shop`'s records.
 */
package com.dorrerex.guanzhi.wardrobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.find.FinishSuitEntity;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.wardrobe.FinishedSuitActivity;
import com.dorrerex.guanzhi.ui.wardrobe.FinishedSuitDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class J29FinishedOutfitsTest extends Steps {

    @Test
    public void listsSelectsDeletesOpensAndShares() throws Exception {
        String uid = shop.userId(logIn());
        // The ids are kept in creation order so the test can check which records are removed and
        // which one survives.
        String first = outfit(uid), second = outfit(uid), third = outfit(uid);
        MainActivity main = wardrobe();
        menu(main, "搭配");
        tap(page(main).findViewById(R.id.finishSuitTv));
        FinishedSuitActivity list = next(main, FinishedSuitActivity.class);
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows(grid).size() == 3);

        // a selection is dropped by 完成, so 删除 then sends nothing; then two selected go
        click(list, "删除");
        tapRow(grid, 1);
        click(list, "完成");
        click(list, "删除");
        View submit = list.findViewById(R.id.submitButton);
        assertEquals(View.VISIBLE, submit.getVisibility());
        // Toasts are cleared so that a null `toast()` afterwards shows that confirming an empty
        // selection produced no result toast.
        ShadowToast.reset();
        tap(submit);
        tapInDialog("确定");
        assertNull(toast());
        // Rows 0 and 2 are the first and third outfits; the middle one must survive.
        tapRow(grid, 0);
        tapRow(grid, 2);
        tap(submit);
        tapInDialog("确定");
        // The test waits for both the toast and the reloaded grid, because the rows change only
        // after the delete answer arrives.
        waitFor(() -> "删除成功".equals(toast()) && rows(grid).size() == 1);
        assertNull(shop.record("outfits", first));
        assertNull(shop.record("outfits", third));
        assertEquals(second, ((FinishSuitEntity) rows(grid).get(0)).getId());
        // After a delete, the grid leaves delete mode: the submit button hides and "删除" returns.
        assertEquals(View.GONE, submit.getVisibility());
        assertNotNull(text(list, "删除"));

        // the outfit's page: share sheet, then delete
        tapRow(grid, 0);
        FinishedSuitDetailActivity detail = next(list, FinishedSuitDetailActivity.class);
        click(detail, "分享");
        // The share sheet is identified by its `wxLayout` view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.wxLayout));
        ShadowDialog.getLatestDialog().dismiss();
        tap(detail.findViewById(R.id.submitButton));
        tapInDialog("确定");
        // The detail page closes itself once its delete succeeds.
        waitFor(detail::isFinishing);
        assertNull(shop.record("outfits", second));
        back(list, detail);
        // Back on the list, the deleted outfit must disappear, leaving the grid empty.
        waitFor(() -> rows(grid).isEmpty());
    }
}
