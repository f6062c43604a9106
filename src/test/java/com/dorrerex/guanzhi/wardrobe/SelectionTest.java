/*
 * Three materials are added: `a` and `b` from item "1" and `c` from item "10". The test then opens
 * the material picker, where both the by-kind and by-colour grids hold two rows. Edit-mode
 * deletions are checked against the grids and against `shop`'s records: a toggled tap, leaving
 * edit mode, and a selection spread across both tabs.
 */
package com.dorrerex.guanzhi.wardrobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.wardrobe.ChooseMaterialImageEntity;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.wardrobe.ChooseMaterialActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Edit mode deletes exactly the selected materials: of the shown tab only, none after leaving edit mode. */
public class SelectionTest extends Steps {

    @Test
    public void deletesTheSelectedMaterialsOfTheShownTab() {
        String uid = shop.userId(logIn());
        Requester r = new Requester();
        // Each id is read right after its add, because `material` returns only the newest record
        // for the item.
        call("Product/addItem", r.addItem(uid, "1", "3", "1"));
        String a = material(uid, "1").getString("id");
        call("Product/addItem", r.addItem(uid, "1", "1", "3"));
        String b = material(uid, "1").getString("id");
        call("Product/addItem", r.addItem(uid, "10", "1", "2"));
        String c = material(uid, "10").getString("id");
        ChooseMaterialActivity choose = Robolectric.buildActivity(ChooseMaterialActivity.class,
                ChooseMaterialActivity.newIntent(RuntimeEnvironment.getApplication(), "2", "大衣", 1)).setup().get();
        RecyclerView kind = grid(choose, 0), colour = grid(choose, 1);
        // Both tabs load separately, so the test waits until each holds its two rows.
        waitFor(() -> rows(kind).size() == 2 && rows(colour).size() == 2);
        // In edit mode this add button serves as the delete button.
        View delete = choose.findViewById(R.id.addButton);

        // a, b, a again (newest first: b, a): only b goes
        assertEquals(List.of(b, a), ids(kind));
        click(choose, "编辑");
        // Row 1 is `a` and row 0 is `b`; tapping row 1 a second time unselects `a`, leaving only
        // `b` selected.
        tapRow(kind, 1);
        tapRow(kind, 0);
        tapRow(kind, 1);
        tap(delete);
        // The colour tab held `b` and `c`, so deleting `b` must leave `[a]` by kind and `[c]` by
        // colour.
        waitFor(() -> "删除成功".equals(toast()) && ids(kind).equals(List.of(a)) && ids(colour).equals(List.of(c)));

        // a selection is dropped when edit mode is left
        click(choose, "编辑");
        tapRow(kind, 0);
        click(choose, "完成");
        click(choose, "编辑");
        tap(delete);
        // Leaving edit mode with 完成 dropped the selection, so delete finds nothing and only warns.
        waitFor(() -> "请选择要删除的单品".equals(toast()));
        assertNotNull(shop.record("materials", a));

        // a chosen by kind, c by colour: with the colour tab shown only c goes
        tapRow(kind, 0);
        tap(text(choose, "按颜色"));
        tapRow(colour, 0);
        tap(delete);
        waitFor(() -> rows(colour).isEmpty());
        // Only the shown colour tab's selection is deleted; `a`, selected on the hidden kind tab,
        // remains.
        assertNull(shop.record("materials", c));
        assertNotNull(shop.record("materials", a));
    }

    /**
     * Collects the grid rows' ids in display order, newest first, casting each row to
     * `ChooseMaterialImageEntity`.
     */
    static List<String> ids(RecyclerView grid) {
        List<String> ids = new ArrayList<>();
        for (Object o : rows(grid)) {
            ids.add(((ChooseMaterialImageEntity) o).getId());
        }
        return ids;
    }
}
