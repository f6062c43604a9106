package com.dorrerex.guanzhi.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.AppTest;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.product.OrderInfoEntity;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.common.PayActivity;
import com.dorrerex.guanzhi.ui.me.AddressSearchActivity;
import com.dorrerex.guanzhi.ui.product.ProductDetailActivity;
import com.dorrerex.guanzhi.ui.product.SubmitOrderActivity;
import com.dorrerex.guanzhi.util.JsonUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps the buying tests share: screens opened as the app opens them, taps in rows and dialogs, results handed back. */
abstract class Screens extends AppTest {

    static ProductDetailActivity product(String item) {
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                ProductDetailActivity.newIntent(RuntimeEnvironment.getApplication(), item)).setup().get();
        waitFor(() -> !shown(detail, R.id.priceTv).isEmpty());
        return detail;
    }

    /** The order screen for buying now, opened as the product sheet opens it with the shop's order info. */
    static SubmitOrderActivity orderScreen(String uid, String item, String color, String size, int num) {
        OrderInfoEntity info = JsonUtil.parseJson(call("Product/getOrderInfo",
                new Requester().byFromNow(uid, item, color, size, null, String.valueOf(num))), OrderInfoEntity.class);
        return Robolectric.buildActivity(SubmitOrderActivity.class,
                SubmitOrderActivity.newIntent(RuntimeEnvironment.getApplication(), info)).setup().get();
    }

    /** Submits the order screen and returns the order the shop now holds (the screen then asks for payment). */
    static JSONObject submitOrder(SubmitOrderActivity submit) {
        tap(submit.findViewById(R.id.doLayout));
        return shop.record("orders", nextAfterReply(submit, PayActivity.class).getIntent().getStringExtra("orderId"));
    }

    static void addAddress(String uid, String name, String place, double lng, double lat) {
        call("User/addAddress", new Requester().addAddress(uid, name, "13900000000", place, "1号", String.valueOf(lng), String.valueOf(lat)));
    }

    /** The user's first row in a shop table whose key holds the value. */
    static JSONObject mine(String table, String uid, String key, String value) {
        return shop.table(table).stream().map(x -> (JSONObject) x)
                .filter(x -> uid.equals(x.getString("user_id")) && value.equals(x.getString(key))).findFirst().orElse(null);
    }

    static <T extends Activity> T nextAfterReply(Activity from, Class<T> cls) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, cls);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String shown(Activity activity, int id) {
        return shown(activity.findViewById(id));
    }

    static String shown(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The input beside a label of the measurement grids. */
    static EditText field(Activity activity, String label) {
        return ((View) text(root(activity), label).getParent()).findViewById(R.id.inputEd);
    }

    /** Taps the add tile of the photo grid and answers the image picker it opens with one new picture file. */
    static void pickPhoto(Activity host) throws IOException {
        RecyclerView photos = host.findViewById(R.id.imageRecyclerView);
        tapRow(photos.getChildAt(photos.getChildCount() - 1));
        Intent picker = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File photo = File.createTempFile("body", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Searches the place through the address search screen the host's address row opens, and picks it. */
    static void pickPlace(Activity host, String keyword) {
        tap(host.findViewById(R.id.addressLayout));
        AddressSearchActivity search = next(host, AddressSearchActivity.class);
        type(search, R.id.searchEd, keyword);
        tapRow(text(search.findViewById(R.id.recyclerView), keyword));
        back(host, search);
    }

    /** Hands the finished child's result to the activity that started it for a result. */
    static void back(Activity parent, Activity child) {
        assertTrue("not finished", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row (a RecyclerView's child) that holds the view. */
    static View row(View view) {
        assertNotNull("no row", view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static void tapRow(View view) {
        tap(row(view));
    }

    static void tapInRow(View view, int id) {
        tap(row(view).findViewById(id));
    }

    static void tap(View view) {
        assertNotNull("no view", view);
        assertTrue("disabled", view.isEnabled());
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static TextView inDialog(String text) {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    static View inDialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }
}
