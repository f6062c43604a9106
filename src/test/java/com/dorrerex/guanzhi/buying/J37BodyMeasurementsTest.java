/*
 * Tests body measurements on FigureDataActivity. The first screen fills height, weight and neck
 * (the neck field sits in the 更多数据 grid), adds a photo and saves. A second screen loads the saved
 * values, changes the weight and saves without touching the photos. A third screen adds two more
 * photos, which leaves three tiles and no add tile. photoTiles counts the adapter's items, add
 * tile included.
 */
package com.dorrerex.guanzhi.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.ui.me.FigureDataActivity;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;

public class J37BodyMeasurementsTest extends Screens {

    @Test
    public void editsAddsPhotoSavesAndLoads() throws IOException {
        String uid = shop.userId(logIn());
        FigureDataActivity figure = Robolectric.buildActivity(FigureDataActivity.class).setup().get();
        field(figure, "身高").setText("170");
        field(figure, "体重").setText("55");
        // 领围 lives in the grid that 更多数据 reveals.
        click(figure, "更多数据");
        assertEquals(View.VISIBLE, figure.findViewById(R.id.jacketGridLayout2).getVisibility());
        field(figure, "领围").setText("36");
        pickPhoto(figure);
        // One photo plus the add tile make two items.
        assertEquals(2, photoTiles(figure));
        shadowOf(figure).clickMenuItem(R.id.save);
        waitFor(figure::isFinishing);
        assertEquals("保存成功", toast());
        JSONObject saved = mine("figures", uid);
        // Expected reading: 170, 55 and 36, plus one stored picture.
        assertEquals("170/55/36/1", saved.getString("height") + "/" + saved.getString("weight") + "/" + saved.getString("neck")
                + "/" + saved.getString("pics").split(",").length);

        FigureDataActivity again = Robolectric.buildActivity(FigureDataActivity.class).setup().get();
        waitFor(() -> "170".equals(field(again, "身高").getText().toString()));
        assertEquals("36", field(again, "领围").getText().toString());
        assertEquals("one photo and the add tile", 2, photoTiles(again));
        field(again, "体重").setText("56");
        shadowOf(again).clickMenuItem(R.id.save);
        waitFor(again::isFinishing);
        assertEquals("56", mine("figures", uid).getString("weight"));
        // Saving with no new photo keeps the stored pics unchanged.
        assertEquals(saved.getString("pics"), mine("figures", uid).getString("pics"));

        // two more photos make three and no add tile: tapping the third opens no picker
        FigureDataActivity full = Robolectric.buildActivity(FigureDataActivity.class).setup().get();
        // Waits for the saved photo to load before adding more.
        waitFor(() -> photoTiles(full) == 2);
        pickPhoto(full);
        pickPhoto(full);
        // At three photos the add tile is gone, so the count is 3, not 4.
        assertEquals(3, photoTiles(full));
        // The third tile is a photo rather than the add tile, so tapping it starts nothing.
        tapRow(((RecyclerView) full.findViewById(R.id.imageRecyclerView)).getChildAt(2));
        assertNull(shadowOf(full).getNextStartedActivity());
    }

    static int photoTiles(FigureDataActivity figure) {
        return ((RecyclerView) figure.findViewById(R.id.imageRecyclerView)).getAdapter().getItemCount();
    }
}
