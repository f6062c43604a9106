/*
 * Checks that 我的伙伴 lists only members who signed up with this user's invite code. One member
 * registers with a code built from the user id and one with an unrelated code. The partner screen
 * must list exactly the first, and the inviting user must then hold 50 points.
 */
package com.dorrerex.guanzhi.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.me.MyPartnerActivity;

import org.junit.Test;

public class J35MyPartnerTest extends MeTest {

    @Test
    public void listsMembersWhoSignedUpWithMyInviteCode() {
        String uid = shop.userId(logIn());
        // The invite code is the user id followed by "10000", the form the shop matches to this
        // user.
        String friend = register(uid + "10000");
        String stranger = register("999999");
        openMe();

        // Tool row 7 is the partner screen, as in the dashboard test's tool table.
        tapRow(me.findViewById(R.id.toolsRecyclerView), 7);
        Activity partners = build(started(MyPartnerActivity.class));
        RecyclerView list = partners.findViewById(R.id.recyclerView);
        // The nickname view is read only after the first row exists and is bound.
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.nameTv) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(friend, ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.nameTv)).getText().toString());
        assertNull(text(list, stranger));
        assertEquals(50, shop.record("users", uid).getIntValue("score"));
    }

    /** Signs a new member up with the given invite code; returns the nickname. */
    private static String register(String inviteCode) {
        String phone = newPhone(), nickname = "伙伴" + phone.substring(7);
        Requester r = new Requester();
        call("TradingPublic/getMobileCode", r.yzm(phone));
        call("TradingPublic/register", r.register(nickname, phone, shop.lastCode(phone), inviteCode));
        return nickname;
    }
}
