/*
 * Tests the address book. The list screen is kept as a controller so backTo can bring it back
 * after each edit screen. The test checks that a new address has no delete item and that an empty
 * save is refused. It then saves two addresses, makes the second the default, renames the first,
 * and deletes it from its menu. save fills every field through the edit screen, and deleteItem
 * reports whether the delete menu item is visible.
 */
package com.dorrerex.guanzhi.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.me.AddressActivity;
import com.dorrerex.guanzhi.ui.me.AddressEditActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class J36AddressesTest extends Screens {

    @Test
    public void addsEditsSetsDefaultAndDeletes() {
        String uid = shop.userId(logIn());
        // The controller, not just the activity, is kept so backTo can resume the list after each
        // edit screen.
        ActivityController<AddressActivity> list = Robolectric.buildActivity(AddressActivity.class).setup();
        View root = list.get().getWindow().getDecorView();
        click(list.get(), "新增地址");
        AddressEditActivity add = next(list.get(), AddressEditActivity.class);
        assertFalse(deleteItem(add));
        click(add, "保存");
        assertEquals("请完善所需信息", toast());
        save(add, "王小明", "五马街", "8号");
        assertEquals("添加成功", toast());
        JSONObject first = mine("addresses", uid, "name", "王小明");
        // The place picker fills the address and its coordinates. The first address saved gets
        // status "1".
        assertEquals("浙江省温州市鹿城区五马街/120.6517/28.0196/1", first.getString("address") + "/" + first.getString("longitude")
                + "/" + first.getString("latitude") + "/" + first.getString("status"));
        click(list.get(), "新增地址");
        save(next(list.get(), AddressEditActivity.class), "孙七", "江心屿", "2号");
        backTo(list);
        waitFor(() -> text(root, "孙七") != null);
        tapInRow(text(root, "孙七"), R.id.defaultLayout);
        waitFor(() -> "已设为默认地址".equals(toast()));
        // Expected "1/0": 孙七 is now the default, and the first address lost its default status.
        assertEquals("1/0", mine("addresses", uid, "name", "孙七").getString("status") + "/"
                + shop.record("addresses", first.getString("id")).getString("status"));
        tapRow(text(root, "王小明"));
        AddressEditActivity edit = next(list.get(), AddressEditActivity.class);
        // The edit screen opens filled with the saved detail.
        assertEquals("8号", shown(edit, R.id.areaTv));
        type(edit, R.id.userNameEd, "王大明");
        click(edit, "保存");
        waitFor(edit::isFinishing);
        assertEquals("保存成功", toast());
        backTo(list);
        waitFor(() -> text(root, "王大明") != null);
        tapRow(text(root, "王大明"));
        AddressEditActivity delete = next(list.get(), AddressEditActivity.class);
        assertTrue(deleteItem(delete));
        shadowOf(delete).clickMenuItem(R.id.delete);
        waitFor(delete::isFinishing);
        assertEquals("删除成功", toast());
        assertNull(shop.record("addresses", first.getString("id")));
    }

    static void save(AddressEditActivity edit, String name, String place, String detail) {
        type(edit, R.id.userNameEd, name);
        // A fixed phone number, so only the name, place and detail differ between addresses.
        type(edit, R.id.phoneEd, "13900000001");
        pickPlace(edit, place);
        type(edit, R.id.areaTv, detail);
        click(edit, "保存");
        waitFor(edit::isFinishing);
    }

    static boolean deleteItem(AddressEditActivity edit) {
        return ((Toolbar) edit.findViewById(R.id.toolbar)).getMenu().findItem(R.id.delete).isVisible();
    }
}
