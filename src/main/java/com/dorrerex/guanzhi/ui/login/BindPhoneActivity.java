/*
 * Binds a phone number to the logged-in account in two steps: a verification code is requested
 * from TradingPublic/getMobileCode, then the phone, code and user id are sent to
 * TradingPublic/bindPhone. Both clicks go through onViewClicked and validate the phone number
 * first. The replies arrive in onSucceed, told apart by REGISTER_YZM and BIND_PHONE. A TimeCount
 * countdown locks the resend label for a minute after each code request and is cancelled in
 * onDestroy.
 */
package com.dorrerex.guanzhi.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.login.LoginEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import miaoyongjun.autil.utils.ToastUtils;
import miaoyongjun.autil.utils.VerificationUtils;
import miaoyongjun.autil.view.StateButton;

public class BindPhoneActivity extends ToolbarActivity implements HttpListener<String> {

    @BindView(R.id.reSendTv)
    TextView reSendTv;
    @BindView(R.id.phoneEd)
    EditText phoneEd;
    @BindView(R.id.codeEd)
    EditText codeEd;
    @BindView(R.id.sureButton)
    StateButton sureButton;
    /**
     * Created once in onCreate and restarted on each code request; its callbacks update reSendTv.
     */
    TimeCount time;

    private final int BIND_PHONE = 101;
    private final int REGISTER_YZM = 102;

    @Override
    public boolean isCustomToolBar() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // 60000 ms in total with a tick every 1000 ms gives a one-minute lockout counted in whole
        // seconds.
        time = new TimeCount(60000, 1000);
    }

    @OnClick({R.id.reSendTv, R.id.sureButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reSendTv:
                if (phoneEd.getText().toString().equals("")) {
                    ToastUtils.show(mContext, "请输入手机号");
                } else if (!VerificationUtils.matcherPhoneNum(phoneEd.getText().toString())) {
                    ToastUtils.show(mContext, "请输入正确手机号");
                } else {
                    Requester requester = new Requester();
                    requester.requesterServer("TradingPublic/getMobileCode", this, REGISTER_YZM, requester.yzm(phoneEd.getText().toString()));
                    // The countdown starts as soon as the request is sent, without waiting for the
                    // reply, so it also runs when the request fails.
                    time.start();
                }
                break;
            case R.id.sureButton:
                if (phoneEd.getText().toString().equals("")) {
                    ToastUtils.show(mContext, "请输入手机号");
                } else if (!VerificationUtils.matcherPhoneNum(phoneEd.getText().toString())) {
                    ToastUtils.show(mContext, "请输入正确手机号");
                } else if (codeEd.getText().toString().equals("")) {
                    ToastUtils.show(mContext, "请输入验证码");
                } else {
                    Requester requester = new Requester();
                    Log.e("TAG",GzUtil.getUserId(mContext));
                    Log.e("TAG",phoneEd.getText().toString());
                    // Sends the stored user id with the phone and code; the reply is parsed as a
                    // LoginEntity in onSucceed.
                    requester.requesterServer("TradingPublic/bindPhone", this, BIND_PHONE, requester.bindPhone(GzUtil.getUserId(mContext), phoneEd.getText().toString(), codeEd.getText().toString()));
                }
                break;
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        switch (what) {
            case BIND_PHONE:
                LoginEntity loginEntity = JsonUtil.parseJson(response.get(), LoginEntity.class);
                ToastUtils.show(mContext, loginEntity.getInfo());
                // On a positive status the returned user info replaces the stored one before the
                // screen closes; the info message is shown either way.
                if (loginEntity.getStatus() > 0) {
                    GzUtil.setUserInfo(mContext, loginEntity.getUserInfoEntity());
                    finish();
                }
                break;
            case REGISTER_YZM:
                BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
                // Only a non-null info message is shown, and nothing else reacts to this reply.
                if (baseEntity.getInfo() != null) {
                    ToastUtils.show(mContext, baseEntity.getInfo());
                }
                break;
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops further ticks from touching reSendTv after the activity is gone.
        time.cancel();
        super.onDestroy();
    }

    /**
     * An inner, non-static class, so its callbacks can reach the activity's reSendTv and
     * getResources.
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            reSendTv.setText("重新发送");
            reSendTv.setEnabled(true);
            reSendTv.setTextColor(getResources().getColor(R.color.colorAccent));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Disabled on every tick, so the label cannot be tapped until onFinish enables it
            // again.
            reSendTv.setEnabled(false);
            reSendTv.setTextColor(getResources().getColor(R.color.colorAccentDark));
            // Whole seconds come from integer division: 59400 ms left shows 59s.
            reSendTv.setText("重新发送" + millisUntilFinished / 1000 + "s");
        }
    }
}
