// Stand-in for Rong IM 2.x IMKit's conversation screen: a plain screen showing the chat title, as
// no chat server can be reached here. Opened by RongIM.startCustomerServiceChat.
package io.rong.imkit;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class RongConversationActivity extends Activity {

    static final String EXTRA_TARGET_ID = "targetId";
    static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title);
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        setContentView(titleView);
    }
}
