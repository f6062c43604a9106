/*
 * Covers two ways a garment gets into the wardrobe. One starts from a wardrobe hot spot and goes
 * through the category, colour and style pickers and the cropper; the other starts from a shop
 * product's detail page with a colour and size dialog. Each missing field is tried first, and its
 * toast is checked in the order the add screen validates. After saving, `material` reads the
 * user's newest matching record from `shop` and checks its ids. For the photo path, the finish
 * page and the full suggestion list are then counted.
 */
package com.dorrerex.guanzhi.wardrobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.product.ProductDetailActivity;
import com.dorrerex.guanzhi.ui.wardrobe.AddMaterialSuccessListActivity;
import com.dorrerex.guanzhi.ui.wardrobe.ArmoirePhotoAddMaterialActivity;
import com.dorrerex.guanzhi.ui.wardrobe.ArmoirePhotoAddMaterialChooseActivity;
import com.dorrerex.guanzhi.ui.wardrobe.ArmoirePhotoAddMaterialChooseTypeActivity;
import com.dorrerex.guanzhi.ui.wardrobe.ArmoirePhotoAddMaterialFinishActivity;
import com.dorrerex.guanzhi.ui.wardrobe.ChooseMaterialActivity;
import com.dorrerex.guanzhi.ui.wardrobe.CropperActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class J27AddGarmentTest extends Steps {

    @Test
    public void addsFromPhotoThenSeesSuggestions() throws Exception {
        // The user id is kept so that `material` can later find the record this user's add
        // created.
        String uid = shop.userId(logIn());
        MainActivity main = wardrobe();
        // `tapHotspot` reads this named `Point` field of the `WardrobeView` by reflection and
        // sends a single down touch there.
        tapHotspot(main, "daunxiuPoint");
        ChooseMaterialActivity choose = next(main, ChooseMaterialActivity.class);
        assertEquals("T恤", choose.getSupportActionBar().getTitle());
        tap(choose.findViewById(R.id.addButton));
        ArmoirePhotoAddMaterialActivity add = next(choose, ArmoirePhotoAddMaterialActivity.class);
        // Submitting with nothing chosen must stop at the category check first.
        tap(add.findViewById(R.id.submitButton));
        assertEquals("请选择品类", toast());

        tap(add.findViewById(R.id.typeLayout));
        ArmoirePhotoAddMaterialChooseTypeActivity type = next(add, ArmoirePhotoAddMaterialChooseTypeActivity.class);
        // Tapping the parent kind loads its sub-kinds through a request, so the test waits before
        // tapping "圆领T恤".
        tap(text(type, "T恤"));
        waitFor(() -> text(type, "圆领T恤") != null);
        tap(text(type, "圆领T恤"));
        back(add, type);
        // The add screen shows the parent and child kind joined by a comma.
        assertNotNull(text(add, "T恤,圆领T恤"));
        // the colour and style pickers are handed the lists the add screen's own two replies bring
        waitFor(() -> !((List<?>) field(add, "colorList")).isEmpty() && !((List<?>) field(add, "styleList")).isEmpty());
        pick(add, R.id.colorLayout, "白色");
        pick(add, R.id.styleLayout, "通勤");
        tap(add.findViewById(R.id.submitButton));
        // With category, colour and style set, the only remaining check is the picture.
        assertEquals("请上传图片", toast());

        // the photo: the system picker answers with a file, the cropper returns its crop
        tap(add.findViewById(R.id.profileImageView));
        // The picked file leads straight into the cropper, so `next` finds `CropperActivity` on
        // the add screen.
        pickPicture(add);
        CropperActivity crop = next(add, CropperActivity.class);
        tap(crop.findViewById(R.id.rightTv));
        back(add, crop);
        tap(add.findViewById(R.id.submitButton));
        waitFor(() -> "添加成功".equals(toast()));
        // Photo materials carry an empty item id, so `""` selects them; `material` returns the
        // last match in table order, or null if there is none.
        JSONObject m = material(uid, "");
        // The four ids are joined with slashes so that a failure shows all of them in one message.
        assertEquals("4/41/2/5", m.getString("category_pid") + "/" + m.getString("category_id") + "/"
                + m.getString("color_id") + "/" + m.getString("style_id"));

        // suggestions of the same style: two on the finish page, all three on the list
        ArmoirePhotoAddMaterialFinishActivity finish = next(add, ArmoirePhotoAddMaterialFinishActivity.class);
        RecyclerView two = finish.findViewById(R.id.recyclerView);
        // The finish page shows only two of the same-style suggestions; "更多" leads to the list
        // holding all three.
        waitFor(() -> rows(two).size() == 2);
        tap(finish.findViewById(R.id.moreTv));
        AddMaterialSuccessListActivity more = next(finish, AddMaterialSuccessListActivity.class);
        RecyclerView all = more.findViewById(R.id.recyclerView);
        waitFor(() -> rows(all).size() == 3);
    }

    @Test
    public void addsFromShopWithColourAndSize() {
        String uid = shop.userId(logIn());
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                ProductDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "1")).setup().get();
        waitFor(() -> text(detail, "双排扣羊毛大衣") != null);
        tap(detail.findViewById(R.id.addItemButton));
        // Adding before a colour is chosen must be refused with the colour toast.
        assertEquals("请选择颜色", toast());
        tap(detail.findViewById(R.id.styleLayout));
        // the colours come with a second reply, asked for once the detail has come
        waitFor(() -> inDialog("黑色") != null);
        tap(inDialog("黑色"));
        // A size is tapped as well as the colour before "加入衣橱" is confirmed.
        tap(inDialog("L"));
        tapInDialog("加入衣橱");
        waitFor(() -> "已加入衣橱".equals(toast()));
        // Shop adds record the product's id as item id, so `"1"` picks this add's material.
        JSONObject m = material(uid, "1");
        assertEquals("2/21/1", m.getString("category_pid") + "/" + m.getString("category_id") + "/" + m.getString("color_id"));
        tapInDialog("前往我的衣橱");
        // The "前往我的衣橱" button starts `MainActivity`, and the shadow hands over that intent for
        // inspection.
        Intent home = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The extra is 2, the same tab index that `wardrobe()` taps to open the 衣橱 tab.
        assertEquals(2, home.getIntExtra("first_position", 0));
    }

    /** Opens the colour or style picker and taps the option. */
    static void pick(Activity add, int layout, String option) {
        tap(add.findViewById(layout));
        // Colour and style share this one chooser activity; the layout tapped decides which list
        // it shows.
        ArmoirePhotoAddMaterialChooseActivity choice = next(add, ArmoirePhotoAddMaterialChooseActivity.class);
        tap(text(choice, option));
        back(add, choice);
        // After returning, the add screen must show the chosen option's text.
        assertNotNull(text(add, option));
    }
}
