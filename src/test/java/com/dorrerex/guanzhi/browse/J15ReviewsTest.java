/*
 * Drives reviews end to end. review seeds a reviewer: it logs in a user, records an order for item
 * 7, marks it paid, sets its status to "4" and calls addEvaluate. A second user then opens item
 * 7's review list, likes the first review twice, opens it, comments once an empty submit has been
 * refused, and replies to that comment. Finally the shop's comments and praises tables are
 * checked. send types into the add screen, submits, and waits for the screen to close before it
 * reads the toast.
 */
package com.dorrerex.guanzhi.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.common.AddCommitActivity;
import com.dorrerex.guanzhi.ui.product.EvaluateActivity;
import com.dorrerex.guanzhi.ui.product.EvaluateDetailActivity;
import com.dorrerex.guanzhi.ui.product.ProductDetailActivity;
import com.dorrerex.guanzhi.util.GzUtil;

import org.junit.Test;

public class J15ReviewsTest extends BrowseTest {

    /** A new user buys item 7, receives it and reviews it (as J12 and J19 leave it); returns the user. */
    static String review(String content) {
        // This user owns the review. The reader logged in later is a different user.
        String uid = shop.userId(logIn());
        JSONObject order = shop.record("orders", order(uid, "7", "5", "2", 1));
        shop.markPaid(order.getString("id"));
        shop.setOrderStatus(order.getString("id"), "4");
        // addEvaluate takes the order item's id, the first entry of items, not the order's own id.
        call("Product/addEvaluate", new Requester().addEvaluate(order.getJSONArray("items").getJSONObject(0).getString("id"), content));
        return uid;
    }

    static void send(AddCommitActivity add, String text) {
        type(add, R.id.contentEd, text);
        click(add, "提交");
        // Waiting for the screen to finish before reading the toast lets the success reply arrive
        // first.
        waitFor(add::isFinishing);
        assertEquals("评论成功", toast());
    }

    @Test
    public void readsLikesAndRepliesToReviews() {
        String author = review("面料很舒服");
        String authorName = shop.record("users", author).getString("nickname");
        // The second logIn switches the app to a new user, so every like and comment below comes
        // from the reader.
        String reader = shop.userId(logIn());
        ProductDetailActivity product = J09ProductTest.open("7", "复古碎花连衣裙");
        tap(text(product, reviews("7")));

        // the list, newest first; a like counts once
        EvaluateActivity list = next(product, EvaluateActivity.class);
        RecyclerView reviews = list.findViewById(R.id.recyclerView);
        // The list is newest first, so the review just written is row 0.
        waitFor(() -> "面料很舒服".equals(shown(row(reviews, 0), R.id.titleTv)));
        assertEquals(authorName, shown(row(reviews, 0), R.id.nickNameTv));
        row(reviews, 0).findViewById(R.id.goodIv).performClick();
        waitFor(() -> "1".equals(shown(row(reviews, 0), R.id.goodNumTv)));
        assertEquals("点赞成功", toast());
        // A second like on the same review is refused with a toast, and the count stays at "1".
        row(reviews, 0).findViewById(R.id.goodIv).performClick();
        waitFor(() -> "您已经赞过了".equals(toast()));
        assertEquals("1", shown(row(reviews, 0), R.id.goodNumTv));

        // the review itself: comment on it (an empty one is refused), then reply to the comment
        tapRow(reviews, 0);
        EvaluateDetailActivity detail = next(list, EvaluateDetailActivity.class);
        String id = detail.getIntent().getStringExtra("id");
        // The detail shows the reader's earlier like, so its count is "1".
        waitFor(() -> "1".equals(shown(detail, R.id.goodNumTv)));
        assertEquals(authorName, shown(detail, R.id.nickNameTv));
        assertEquals("面料很舒服", texts(detail.findViewById(R.id.rv), R.id.tv).get(0).trim());
        tap(text(detail, "写评论..."));
        AddCommitActivity add = next(detail, AddCommitActivity.class);
        // The empty submit is refused and the add screen stays open, so send can reuse it.
        click(add, "提交");
        assertEquals("请输入内容", toast());
        send(add, "同款已下单");
        back(detail, add);
        RecyclerView comments = detail.findViewById(R.id.recyclerView);
        waitFor(() -> rows(comments).size() == 1 && "同款已下单".equals(shown(row(comments, 0), R.id.contentTv)));

        // The reply screen's hint names the comment's author, which here is the reader, since the
        // reader wrote that comment.
        row(comments, 0).findViewById(R.id.replayTv).performClick();
        AddCommitActivity reply = next(detail, AddCommitActivity.class);
        String readerName = GzUtil.getUserName(reply);
        assertEquals("@" + readerName, ((EditText) reply.findViewById(R.id.contentEd)).getHint().toString());
        send(reply, "谢谢");
        back(detail, reply);
        waitFor(() -> rows(comments).size() == 2);
        assertEquals("回复@" + readerName + ":谢谢", shown(row(comments, 1), R.id.contentTv));
        // The reader's latest comment is the reply. Its pid points to the comment it answers.
        JSONObject replied = last("comments", reader);
        assertEquals("谢谢", replied.getString("title"));
        assertEquals("同款已下单", shop.record("comments", replied.getString("pid")).getString("title"));
        // The like is stored as a praise row that links the reader to the review id taken from the
        // detail intent.
        assertTrue(shop.table("praises").stream().anyMatch(p -> reader.equals(((JSONObject) p).getString("user_id"))
                && id.equals(((JSONObject) p).getString("info_id"))));
    }
}
