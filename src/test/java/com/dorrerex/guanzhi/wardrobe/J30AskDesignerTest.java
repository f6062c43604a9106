/*
 * Walks the request-to-a-designer flow, in which each missing part yields its own toast in order:
 * materials, description, then designer. The request stored by `shop` is then checked for the
 * material id, the designer's uid and the remark. The history screen must show the request as
 * waiting. After `shop.answerCollocation` and a pull-to-refresh, it shows the answer, and opening
 * it leads to the feedback page with the designer's text and nickname.
 */
package com.dorrerex.guanzhi.wardrobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.find.DesignerEntity;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.wardrobe.AskDesignerMatchActivity;
import com.dorrerex.guanzhi.ui.wardrobe.DesignerFeedBackActivity;
import com.dorrerex.guanzhi.ui.wardrobe.DesignerSuitActivity;
import com.dorrerex.guanzhi.ui.wardrobe.SupplyDescribeActivity;
import com.dorrerex.guanzhi.ui.wardrobe.SupplyHistoryActivity;

import org.junit.Test;

public class J30AskDesignerTest extends Steps {

    @Test
    public void asksADesignerAndReadsTheFeedback() {
        String uid = shop.userId(logIn());
        // One material is added from item "3", and its id becomes the expected `mate_id` of the
        // request.
        call("Product/addItem", new Requester().addItem(uid, "3", "2", "1"));
        String mateId = material(uid, "3").getString("id");
        MainActivity main = wardrobe();
        menu(main, "搭配");
        tap(page(main).findViewById(R.id.designerTv));
        DesignerSuitActivity ask = next(main, DesignerSuitActivity.class);
        tap(ask.findViewById(R.id.submitButton));
        assertEquals("请选择一些素材", toast());

        // Tile 1 of the sort list opens the material picker; `pickGarment` takes its only garment
        // and returns.
        tapRow(ask.findViewById(R.id.sortRecyclerView), 1);
        pickGarment(ask);
        assertEquals(1, rows(ask.findViewById(R.id.recyclerView)).size());
        tap(ask.findViewById(R.id.submitButton));
        assertEquals("请填写申请说明", toast());

        tap(ask.findViewById(R.id.supplyDescribeLayout));
        SupplyDescribeActivity describe = next(ask, SupplyDescribeActivity.class);
        // An empty description is refused before anything is saved.
        tap(describe.findViewById(R.id.button1));
        assertEquals("请输入内容", toast());
        type(describe, R.id.inputEd, "周末约会穿");
        tap(describe.findViewById(R.id.button1));
        back(ask, describe);
        // The ask screen shows only "已填写", not the description text itself.
        assertEquals("已填写", shown(ask, R.id.supplyDescribeTv));
        tap(ask.findViewById(R.id.submitButton));
        assertEquals("请选择设计师", toast());

        tap(ask.findViewById(R.id.chooseDesignerLayout));
        AskDesignerMatchActivity designers = next(ask, AskDesignerMatchActivity.class);
        RecyclerView others = designers.findViewById(R.id.followingRecyclerView);
        waitFor(() -> !rows(others).isEmpty());
        // The entity is read before tapping, so its nickname and uid can be compared with what the
        // ask screen shows and what the request stores.
        DesignerEntity designer = (DesignerEntity) rows(others).get(0);
        tapRow(others, 0);
        back(ask, designers);
        assertEquals(designer.getNickname(), shown(ask, R.id.chooseDesignerTv));
        tap(ask.findViewById(R.id.submitButton));
        waitFor(ask::isFinishing);
        assertEquals("提交成功，请等待设计师反馈", toast());
        JSONObject request = mine("collocations", uid);
        // Material id, designer uid and remark are joined with slashes so that one message shows
        // all three.
        assertEquals(mateId + "/" + designer.getUid() + "/周末约会穿",
                request.getString("mate_id") + "/" + request.getString("designer_id") + "/" + request.getString("remark"));

        // the history: no feedback yet, then the designer's answer
        tap(page(main).findViewById(R.id.designerTv));
        DesignerSuitActivity again = next(main, DesignerSuitActivity.class);
        click(again, "申请记录");
        SupplyHistoryActivity history = next(again, SupplyHistoryActivity.class);
        waitFor(() -> text(history, "等待设计师反馈") != null);
        tapRow(history.findViewById(R.id.recyclerView), 0);
        // A request without feedback opens nothing and only raises this toast.
        assertEquals("设计师未反馈", toast());
        // The answer is written on `shop` directly; the history shows it only after the refresh
        // below.
        shop.answerCollocation(request.getString("id"), "配白色阔腿裤");
        pull(history.findViewById(R.id.refreshLayout));
        waitFor(() -> text(history, "设计师已反馈") != null);
        tapRow(history.findViewById(R.id.recyclerView), 0);
        DesignerFeedBackActivity feedback = next(history, DesignerFeedBackActivity.class);
        // Exactly one activity may start from the tap; a second intent would mean the feedback
        // page opened twice.
        assertNull("opened twice", shadowOf(history).getNextStartedActivity());
        TextView content = feedback.findViewById(R.id.contentTv);
        waitFor(() -> "配白色阔腿裤".equals(content.getText().toString()));
        assertEquals(designer.getNickname(), shown(feedback, R.id.nickNameTv));
        // The feedback page lists the one material that was sent.
        assertEquals(1, ((RecyclerView) feedback.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** Pulls the list down to refresh it. */
    static void pull(View refreshLayout) {
        // All three events share one down time and one event time, `t`, which makes them a single
        // gesture.
        long t = SystemClock.uptimeMillis();
        // At x = 50 the finger goes down at y = 10, moves to 200 and lifts at 400, a 390-pixel
        // downward drag.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 400}}) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 50, step[1], 0));
        }
    }
}
