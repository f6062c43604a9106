/*
 * Message center. Four rows summarize logistics, outfit plan, collocation feedback and system
 * messages, and a Rong conversation list sits below them. onResume sends "User/messageLists" each
 * time the screen returns to the front, so the rows refresh. onSucceed stores messageEntity and
 * rewrites the row texts. A click reports the read through "User/messageClick" with a type code (1
 * logistics, 2 plan, 3 feedback, 4 system), then opens the matching screen. The first three rows
 * act only when their field is non-empty and not "0".
 */
package com.dorrerex.guanzhi.ui.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.me.MessageEntity;
import com.dorrerex.guanzhi.event.GotoPlanEvent;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.wardrobe.DesignerFeedBackActivity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import io.rong.imkit.RongContext;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

public class MessageActivity extends ToolbarActivity implements HttpListener<String> {

    @BindView(R.id.logisticsLayout)
    FrameLayout logisticsLayout;
    @BindView(R.id.planLayout)
    FrameLayout planLayout;
    @BindView(R.id.feedBackLayout)
    FrameLayout feedBackLayout;
    @BindView(R.id.logisticsTv)
    TextView logisticsTv;
    @BindView(R.id.planTv)
    TextView planTv;
    @BindView(R.id.feedBackTv)
    TextView feedBackTv;
    @BindView(R.id.systemTv)
    TextView systemTv;
    /**
     * Request code for the list request; the messageClick requests pass 0, which onSucceed does
     * not handle.
     */
    private final int MESSAGE_LIST = 101;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        enterFragment();
    }

    /**
     * Created anew in every onResume and reused by onViewClicked for the messageClick requests, so
     * clicks rely on onResume having run.
     */
    Requester requester;

    @Override
    protected void onResume() {
        super.onResume();
        requester = new Requester();
        requester.requesterServer("User/messageLists", this, MESSAGE_LIST, requester
                .addUserId(GzUtil.getUserId(mContext)));
    }

    /**
     * Called once from onCreate. It builds the conversation list with ConversationListAdapterEx
     * and adds it into R.id.rong_content.
     */
    private void enterFragment() {
        ConversationListFragment listFragment = new ConversationListFragment();
        ConversationListAdapterEx listAdapter = new ConversationListAdapterEx(RongContext.getInstance());
        listFragment.setAdapter(listAdapter);

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon().appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.CUSTOMER_SERVICE.getName(), "false")
                .build();
        listFragment.setUri(uri);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.rong_content, listFragment);
        transaction.commit();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == MESSAGE_LIST) {
            // The entity is stored before the status check. So even with a status of 0 or below,
            // the click handlers still read its fields.
            messageEntity = JsonUtil.parseJson(response.get(), MessageEntity.class);
            // A status of 0 or below leaves the texts as they were. A field that is "0" or missing
            // means nothing new, as the click handlers read it.
            if (messageEntity != null && messageEntity.getStatus() > 0) {
                logisticsTv.setText(TextUtils.isEmpty(messageEntity.getLogistics()) || messageEntity.getLogistics().equals("0") ? "暂无新的物流信息" : "您有新的物流信息");
                planTv.setText(TextUtils.isEmpty(messageEntity.getPlan()) || messageEntity.getPlan().equals("0") ? "明天没有穿搭计划" : "穿搭计划：明天的搭配在这里啦");
                feedBackTv.setText(TextUtils.isEmpty(messageEntity.getCollocation()) || messageEntity.getCollocation().equals("0") ? "暂无新的搭配反馈" : "您有新的搭配申请反馈");
                // System messages show their text directly, and the row is hidden when the value
                // is "0" or missing.
                if (TextUtils.isEmpty(messageEntity.getSystem()) || messageEntity.getSystem().equals("0")) {
                    systemTv.setVisibility(View.GONE);
                } else {
                    systemTv.setVisibility(View.VISIBLE);
                    systemTv.setText(messageEntity.getSystem());
                }
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }

    /**
     * Null until the first messageLists reply is parsed; the logistics, plan and feedback handlers
     * check for null before reading it.
     */
    MessageEntity messageEntity;

    /**
     * In each branch the messageClick report is sent before navigation. For the plan row this
     * happens before finish, so the request starts before the activity closes.
     */
    @OnClick({R.id.logisticsLayout, R.id.planLayout, R.id.feedBackLayout, R.id.systemLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The system row always reports type 4 and opens SystemMessageActivity, without
            // looking at messageEntity.
            case R.id.systemLayout:
                requester.requesterServer("User/messageClick", this, 0, requester
                        .messageClick(GzUtil.getUserId(mContext), 4));
                startActivity(new Intent(mContext, SystemMessageActivity.class));
                break;
            case R.id.logisticsLayout:
                if (messageEntity != null&&!TextUtils.isEmpty(messageEntity.getLogistics())&&!messageEntity.getLogistics().equals("0")) {
                    requester.requesterServer("User/messageClick", this, 0, requester
                            .messageClick(GzUtil.getUserId(mContext), 1));
                    // The logistics field value and the "User/logisticsDetail" path are passed to
                    // SeeLogisticsActivity.newIntent.
                    startActivity(SeeLogisticsActivity.newIntent(mContext, messageEntity.getLogistics(), "User/logisticsDetail"));
                }
                break;
            case R.id.planLayout:
                if (messageEntity != null&&!TextUtils.isEmpty(messageEntity.getPlan())&&!messageEntity.getPlan().equals("0")) {
                    requester.requesterServer("User/messageClick", this, 0, requester
                            .messageClick(GzUtil.getUserId(mContext), 2));
                    // The plan row opens no screen itself. It posts GotoPlanEvent(1) on the
                    // default EventBus and finishes, leaving any subscriber to act on the event.
                    EventBus.getDefault().post(new GotoPlanEvent(1));
                    finish();
                }
                break;
            case R.id.feedBackLayout:
                if (messageEntity != null&&!TextUtils.isEmpty(messageEntity.getCollocation())&&!messageEntity.getCollocation().equals("0")) {
                    requester.requesterServer("User/messageClick", this, 0, requester
                            .messageClick(GzUtil.getUserId(mContext), 3));
                    // The collocation field value is handed to DesignerFeedBackActivity.newIntent.
                    startActivity(DesignerFeedBackActivity.newIntent(mContext, messageEntity.getCollocation()));
                }
                break;
        }
    }
}
