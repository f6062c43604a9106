/*
 * Wardrobe browsing. The first test adds two garments and opens the coat screen from a wardrobe
 * hotspot. It filters one grid by kind, opens a garment and its full image, deletes it, and then
 * deletes the other in edit mode. The second test checks that a failed page load rolls pageIndex
 * back, so the next scroll loads that page again.
 */
package com.dorrerex.guanzhi.wardrobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.wardrobe.ChooseMaterialImageEntity;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.common.ImageBrowseActivity;
import com.dorrerex.guanzhi.ui.wardrobe.ArmoireSingleActivity;
import com.dorrerex.guanzhi.ui.wardrobe.ChooseMaterialActivity;
import com.dorrerex.guanzhi.ui.wardrobe.ImageShowAndSaveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

public class J26BrowseWardrobeTest extends Steps {

    @Test
    public void browsesByKindAndColourOpensAndDeletes() throws Exception {
        String uid = shop.userId(logIn());
        Requester r = new Requester();
        call("Product/addItem", r.addItem(uid, "1", "3", "1"));
        call("Product/addItem", r.addItem(uid, "10", "1", "2"));
        String woolId = material(uid, "1").getString("id"), downId = material(uid, "10").getString("id");
        MainActivity main = wardrobe();

        tapHotspot(main, "centerTwoPoint");
        ActivityController<ChooseMaterialActivity> controller = Robolectric.buildActivity(ChooseMaterialActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ChooseMaterialActivity choose = controller.get();
        assertEquals("大衣", choose.getSupportActionBar().getTitle());
        // Grid 0 lists by kind and grid 1 by colour; each grid's grandparent holds its filter
        // labels.
        RecyclerView kindGrid = grid(choose, 0), colourGrid = grid(choose, 1);
        View byKind = (View) kindGrid.getParent().getParent(), byColour = (View) colourGrid.getParent().getParent();
        // At first the kind grid shows woolId's garment and the colour grid shows downId's.
        waitFor(() -> rows(kindGrid).size() == 1 && rows(colourGrid).size() == 1);
        assertEquals(woolId, id(kindGrid, 0));
        assertEquals(downId, id(colourGrid, 0));
        assertNotNull(text(byColour, "驼色(1)"));
        // Tapping the 羽绒大衣 label switches the kind grid to downId's garment.
        tap(text(byKind, "羽绒大衣(1)"));
        waitFor(() -> id(kindGrid, 0).equals(downId));

        // the garment's page, its full image, and its deletion
        tapRow(kindGrid, 0);
        ArmoireSingleActivity single = next(choose, ArmoireSingleActivity.class);
        assertEquals(downId, single.getIntent().getStringExtra("mateId"));
        tap(single.findViewById(R.id.profileImageView));
        // The full image opens in ImageShowAndSaveActivity, which then starts ImageBrowseActivity.
        next(next(single, ImageShowAndSaveActivity.class), ImageBrowseActivity.class);
        tap(text(single, "删除"));
        tapInDialog("确定");
        waitFor(single::isFinishing);
        assertEquals("删除成功", toast());
        assertEquals(null, shop.record("materials", downId));
        // Back on the coat screen the kind count drops to 0 and the grid falls back to woolId's
        // garment.
        backTo(controller);
        waitFor(() -> text(byKind, "羽绒大衣(0)") != null && id(kindGrid, 0).equals(woolId));

        // edit: deleting with nothing selected is refused, then the selected garment goes
        click(choose, "编辑");
        // In edit mode the add button deletes the selected garments.
        tap(choose.findViewById(R.id.addButton));
        waitFor(() -> "请选择要删除的单品".equals(toast()));
        tapRow(kindGrid, 0);
        assertEquals("删除成功", toastAfter(() -> tap(choose.findViewById(R.id.addButton))));
        waitFor(() -> rows(kindGrid).isEmpty());
        assertEquals(null, shop.record("materials", woolId));
        // The 编辑 label shows again, so edit mode ends after the deletion.
        assertNotNull(text(choose, "编辑"));
    }

    @Test
    public void loadsTheNextPageAgainAfterAFailedOne() throws Exception {
        // more garments of one kind than a page holds (20)
        String uid = shop.userId(logIn());
        // 21 garments is one more than the 20 that fit on a page.
        for (int i = 0; i < 21; i++) {
            call("Product/addItem", new Requester().addItem(uid, "1", "3", "1"));
        }
        MainActivity main = wardrobe();
        tapHotspot(main, "centerTwoPoint");
        ChooseMaterialActivity choose = Robolectric.buildActivity(ChooseMaterialActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView kindGrid = grid(choose, 0);
        waitFor(() -> rows(kindGrid).size() == 20);
        // scrolled to the end with the network down, the next page fails; back online, the next scroll brings it
        Fragment kinds = choose.getSupportFragmentManager().getFragments().get(0);
        offline(() -> {
            kindGrid.scrollBy(0, 100000);
            // Reaching the end raises pageIndex to 2 at once, and the failed load sets it back to
            // 1.
            assertEquals(2, (int) ReflectionHelpers.<Integer>getField(kinds, "pageIndex"));
            waitFor(() -> ReflectionHelpers.<Integer>getField(kinds, "pageIndex") == 1);
        });
        assertEquals(20, rows(kindGrid).size());
        // Scrolling up a little first makes the next scroll reach the end anew.
        kindGrid.scrollBy(0, -100);
        kindGrid.scrollBy(0, 100000);
        waitFor(() -> rows(kindGrid).size() == 21);
    }

    /**
     * The garment id of row i of a grid.
     */
    static String id(RecyclerView grid, int i) {
        return ((ChooseMaterialImageEntity) rows(grid).get(i)).getId();
    }
}
