/*
 * Changes the account's bound phone number. The current number comes from the intent and is shown.
 * Tapping reSendTv asks the server to send a code for that current number, and only a positive
 * reply starts a 60-second countdown that disables the link until it ends. Submit needs the code
 * and the new number, sends them with the user id and the old number, and closes on a positive
 * reply. onDestroy cancels the countdown.
 */
package com.dorrerex.guanzhi.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import miaoyongjun.autil.utils.ToastUtils;

/**
 * 修改绑定手机号
 */

public class ChangeBindPhoneActivity extends ToolbarActivity implements HttpListener<String> {

    /**
     * Request codes that onSucceed uses to tell the submit reply from the code-request reply.
     */
    private final int MODIFY_BIND_PHONE = 101;
    private final int REGISTER_YZM = 102;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_bind_phone;
    }

    public static Intent newIntent(Context context, String phone) {
        Intent intent = new Intent(context, ChangeBindPhoneActivity.class);
        intent.putExtra("phone", phone);
        return intent;
    }

    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.reSendTv)
    TextView reSendTv;
    @BindView(R.id.submitButton)
    Button submitButton;
    @BindView(R.id.newPhoneWrapper)
    TextInputLayout newPhoneWrapper;
    @BindView(R.id.yzmWrapper)
    TextInputLayout yzmWrapper;

    String phone;
    /**
     * One Requester serves both the code request and the submit.
     */
    Requester requester;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        phone = getIntent().getStringExtra("phone");
        phoneTv.setText(phone);
        requester = new Requester();
        // Runs 60 s with a tick every second. It is created here but started only after the server
        // confirms the code request.
        time = new TimeCount(60000, 1000);

    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == REGISTER_YZM) {
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            // The toast is skipped when the reply has no info text.
            if (baseEntity.getInfo() != null)
                ToastUtils.show(mContext, baseEntity.getInfo());
            if (baseEntity.getStatus() > 0) {
                time.start();
            }
        } else if (what == MODIFY_BIND_PHONE) {
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            if (baseEntity.getInfo() != null)
                ToastUtils.show(mContext, baseEntity.getInfo());
            if (baseEntity.getStatus() > 0) {
                finish();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }

    @OnClick({R.id.submitButton, R.id.reSendTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submitButton:
                // The code is checked before the new number, so with both empty only the code
                // prompt shows.
                if (yzmWrapper.getEditText().getText().toString().equals("")) {
                    ToastUtils.show(mContext, "请输入验证码");
                } else if (newPhoneWrapper.getEditText().getText().toString().equals("")) {
                    ToastUtils.show(mContext, "请输入新的手机号");
                } else {
                    // The current number is sent along with the code, because the code was
                    // requested for that number and not for the new one.
                    requester.requesterServer("TradingPublic/editBind", ChangeBindPhoneActivity.this, MODIFY_BIND_PHONE, requester.modifyBindPhone(GzUtil.getUserId(mContext), phone, yzmWrapper.getEditText().getText().toString(), newPhoneWrapper.getEditText().getText().toString()));
                }
                break;
            case R.id.reSendTv:
                requester.requesterServer("TradingPublic/getMobileCode", ChangeBindPhoneActivity.this, REGISTER_YZM, requester.yzm(phone));
                break;
        }
    }

    /**
     * Assigned in onCreate before any reply can start it, and cancelled in onDestroy.
     */
    TimeCount time;

    /**
     * Drives the resend link. While running, the link is disabled and shows the seconds left; when
     * done, it is enabled again in the accent color.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            reSendTv.setText("重新发送");
            reSendTv.setEnabled(true);
            reSendTv.setTextColor(getResources().getColor(R.color.colorAccent));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            reSendTv.setEnabled(false);
            reSendTv.setTextColor(getResources().getColor(R.color.colorAccentDark));
            // Integer division of the remaining milliseconds. For example, 59400 ms shows "59s".
            reSendTv.setText("重新发送" + millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they no longer update reSendTv once the activity is destroyed.
        time.cancel();
        super.onDestroy();
    }
}
