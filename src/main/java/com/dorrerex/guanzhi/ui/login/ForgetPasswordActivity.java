/*
 * Starts a password reset by checking a phone number: a verification code is requested from
 * TradingPublic/getMobileCode2, then the phone and code go to TradingPublic/checkVerify. One
 * Requester made in onCreate serves both calls, and onSucceed splits the replies by RE_SEND_YZM
 * and FORGET_PASSWORD. After a positive check the phone number is passed to SetPasswordActivity
 * and this screen closes. A TimeCount locks the resend label for a minute after each code request.
 */
package com.dorrerex.guanzhi.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import miaoyongjun.autil.utils.ToastUtils;
import miaoyongjun.autil.utils.VerificationUtils;
import miaoyongjun.autil.view.StateButton;

public class ForgetPasswordActivity extends ToolbarActivity implements HttpListener<String> {
    @BindView(R.id.phoneEd)
    EditText phoneEd;
    @BindView(R.id.codeEd)
    EditText codeEd;
    @BindView(R.id.reSendTv)
    TextView reSendTv;
    @BindView(R.id.sureButton)
    StateButton sureButton;
    TimeCount time;
    /**
     * Built once in onCreate and reused for every request this screen sends.
     */
    Requester requester;

    private final int RE_SEND_YZM = 101;
    private final int FORGET_PASSWORD = 102;

    @Override
    public boolean isCustomToolBar() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        requester = new Requester();
    }

    @OnClick({R.id.reSendTv, R.id.sureButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reSendTv:
                if (phoneEd.getText().toString().equals("")) {
                    ToastUtils.show(mContext, "请填写手机号");
                } else if (!VerificationUtils.matcherPhoneNum(phoneEd.getText().toString())) {
                    ToastUtils.show(mContext, "请填写正确的手机号");
                } else {
                    requester.requesterServer("TradingPublic/getMobileCode2", this, RE_SEND_YZM, requester.yzm(phoneEd.getText().toString()));
                    // The countdown starts right after sending, so the label locks even if the
                    // request fails.
                    time.start();
                }
                break;
            case R.id.sureButton:
                if (phoneEd.getText().toString().equals("")) {
                    ToastUtils.show(mContext, "请填写手机号");
                } else if (!VerificationUtils.matcherPhoneNum(phoneEd.getText().toString())) {
                    ToastUtils.show(mContext, "请填写正确的手机号");
                } else if (codeEd.getText().toString().equals("")) {
                    ToastUtils.show(mContext, "请填写验证码");
                } else {
                    // Checks run in order: empty phone, phone format, then empty code, and only
                    // the first failing check is reported.
                    requester.requesterServer("TradingPublic/checkVerify", this, FORGET_PASSWORD, requester.forgetPassword(phoneEd.getText().toString(), codeEd.getText().toString()));
                }
                break;
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        switch (what) {
            case RE_SEND_YZM:
                BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
                if (baseEntity.getInfo() != null) {
                    ToastUtils.show(mContext, baseEntity.getInfo());
                }
                break;
            case FORGET_PASSWORD:
                BaseEntity baseEntity1 = JsonUtil.parseJson(response.get(), BaseEntity.class);
                // The info message is shown only when present, separately from the status check
                // below.
                if (baseEntity1.getInfo() != null) {
                    ToastUtils.show(mContext, baseEntity1.getInfo());
                }
                if (baseEntity1.getStatus() > 0) {
                    // The phone is read from the field when the reply arrives, so whatever the
                    // field holds then is passed on, together with true, to
                    // SetPasswordActivity.newIntent.
                    startActivity(SetPasswordActivity.newIntent(mContext, phoneEd.getText().toString(), true));
                    finish();
                }
                break;
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before teardown so its callbacks no longer update reSendTv.
        time.cancel();
        super.onDestroy();
    }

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
            reSendTv.setEnabled(false);
            reSendTv.setTextColor(getResources().getColor(R.color.colorAccentDark));
            // Integer division rounds down to whole seconds: 1500 ms left shows 1s.
            reSendTv.setText("重新发送" + millisUntilFinished / 1000 + "s");
        }
    }
}
