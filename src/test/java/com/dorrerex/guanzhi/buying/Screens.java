package com.dorrerex.guanzhi.buying;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps the buying tests share: screens opened as the app opens them, taps in rows and the product sheet. */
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

    /** The input of the measurement grids that the label names (its hint), shown or in a folded part. */
    static EditText field(Activity activity, String label) {
        EditText found = field(activity.getWindow().getDecorView(), label);
        assertNotNull("no field " + label, found);
        return found;
    }

    private static EditText field(View root, String label) {
        if (root instanceof EditText && ((EditText) root).getHint() != null && label.equals(((EditText) root).getHint().toString())) {
            return (EditText) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText found = field(((ViewGroup) root).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the add tile of the photo grid and answers the image picker it opens with a picture. */
    static void pickPhoto(Activity host) throws IOException {
        RecyclerView photos = host.findViewById(R.id.imageRecyclerView);
        tapRow(photos.getChildAt(photos.getChildCount() - 1));
        pickPicture(host);
    }

    /** Searches the place through the address search screen the host's address row opens, and picks it. */
    static void pickPlace(Activity host, String keyword) {
        tap(host.findViewById(R.id.addressLayout));
        AddressSearchActivity search = next(host, AddressSearchActivity.class);
        type(search, R.id.searchEd, keyword);
        tapRow(text(search.findViewById(R.id.recyclerView), keyword));
        back(host, search);
    }

    static void tapInRow(View view, int id) {
        tap(row(view).findViewById(id));
    }

    /** The view with the id in the dialog showing now (the product sheet). */
    static View inDialog(int id) {
        return dialog().findViewById(id);
    }
}
