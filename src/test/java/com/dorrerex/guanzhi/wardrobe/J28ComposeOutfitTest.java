package com.dorrerex.guanzhi.wardrobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.wardrobe.FinishedSuitActivity;
import com.dorrerex.guanzhi.view.stickerview.StickerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class J28ComposeOutfitTest extends Steps {

    @Test
    public void composesLayersAndSaves() throws Exception {
        String uid = shop.userId(logIn());
        Requester r = new Requester();
        call("Product/addItem", r.addItem(uid, "3", "2", "1"));
        call("Product/addItem", r.addItem(uid, "6", "1", "1"));
        MainActivity main = wardrobe();
        menu(main, "搭配");
        View suit = page(main);
        StickerView board = suit.findViewById(R.id.stickerView);
        tap(text(suit, "保存"));
        assertEquals("还没有添加任何素材", toast());

        // a shirt, then trousers over it; the trousers go one layer down and back up
        RecyclerView kinds = suit.findViewById(R.id.recyclerView);
        addSticker(main, kinds, 1, board, 1);
        addSticker(main, kinds, 4, board, 2);
        List<?> layers = layers(board);
        Object shirt = layers.get(0), trousers = layers.get(1);
        tap(text(suit, "下一层"));
        assertSame(trousers, layers(board).get(0));
        tap(text(suit, "上一层"));
        tap(text(suit, "上一层"));
        assertSame(shirt, layers(board).get(0));
        assertSame(trousers, layers(board).get(1));

        // the blank tile at the end of the kinds is a spacer: it opens nothing
        kinds.scrollToPosition(8);
        idle();
        tapRow(kinds, 8);
        assertNull(shadowOf(main).getNextStartedActivity());

        tap(text(suit, "保存"));
        waitFor(() -> "保存成功".equals(toast()));
        next(main, FinishedSuitActivity.class);
        assertNotNull(mine("outfits", uid));
    }

    /** Taps the kind's tile, picks its only garment and waits until the board holds the given number of stickers. */
    static void addSticker(MainActivity main, RecyclerView kinds, int kind, StickerView board, int count) {
        tapRow(kinds, kind);
        pickGarment(main);
        waitFor(() -> layers(board).size() == count);
    }

    /** The board's stickers, bottom first. */
    static List<?> layers(StickerView board) {
        return new ArrayList<>((List<?>) field(board, "stickers"));
    }
}
