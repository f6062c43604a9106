/*
 * Registers a new account. The resend label checks the phone number, requests an SMS code and
 * starts a 60-second countdown that locks the label. The register button checks phone, nickname
 * and code, then posts them with the optional supplementary code. Replies are routed by request
 * code in onSucceed, and a successful registration opens SetPasswordActivity for that phone and
 * closes this screen.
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

public class RegisterActivity extends ToolbarActivity implements HttpListener<String> {
  @BindView(R.id.nickNameEd)
  EditText nickNameEd;
  @BindView(R.id.reSendTv)
  TextView reSendTv;
  @BindView(R.id.phoneEd)
  EditText phoneEd;
  @BindView(R.id.codeEd)
  EditText codeEd;
  @BindView(R.id.supplyCodeEd)
  EditText supplyCodeEd;
  @BindView(R.id.registerButton)
  StateButton registerButton;

  /**
   * Request codes echoed back as what so onSucceed can tell the code reply from the registration
   * reply.
   */
  private final int REGISTER_YZM = 101, REGISTER = 102;

  Requester requester;
  TimeCount time;

  @Override
  public boolean isCustomToolBar() {
    return true;
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_register;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    requester = new Requester();
    // Counts down 60000 ms in 1000 ms ticks. Each tick shows the whole seconds left, so 42500 ms
    // displays 42s.
    time = new TimeCount(60000, 1000);
  }

  void verifyRegister() {
    // Checks run in order (empty phone, phone format, nickname, code), and only the first failure
    // is shown. The supplementary code may be empty and is sent as it is.
    if (phoneEd.getText().toString().equals("")) {
      ToastUtils.show(mContext, "请输入手机号");
    } else if (!VerificationUtils.matcherPhoneNum(phoneEd.getText().toString())) {
      ToastUtils.show(mContext, "请输入正确手机号");
    } else if (nickNameEd.getText().toString().equals("")) {
      ToastUtils.show(mContext, "请输入昵称");
    } else if (codeEd.getText().toString().equals("")) {
      ToastUtils.show(mContext, "请输入验证码");
    } else {
      requester.requesterServer("TradingPublic/register", this, REGISTER,
          requester.register(nickNameEd.getText().toString(),
              phoneEd.getText().toString(), codeEd.getText().toString(), supplyCodeEd.getText().toString()));
    }
  }

  @OnClick({R.id.reSendTv, R.id.registerButton})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.reSendTv:
        if (phoneEd.getText().toString().equals("")) {
          ToastUtils.show(mContext, "请输入手机号");
        } else if (!VerificationUtils.matcherPhoneNum(phoneEd.getText().toString())) {
          ToastUtils.show(mContext, "请输入正确手机号");
        } else {
          requester.requesterServer("TradingPublic/getMobileCode", this, REGISTER_YZM,
              requester.yzm(phoneEd.getText().toString()));
          // The countdown starts when the request is sent, regardless of the reply.
          time.start();
        }
        break;
      case R.id.registerButton:
        verifyRegister();
        break;
    }
  }

  @Override
  public void onSucceed(int what, Response<String> response) {
    if (what == REGISTER_YZM) {
      BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
      // Any info text the server returns is shown, whatever the status.
      if (baseEntity.getInfo() != null) {
        ToastUtils.show(mContext, baseEntity.getInfo());
      }
    } else if (what == REGISTER) {
      BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
      if (baseEntity.getInfo() != null) {
        ToastUtils.show(mContext, baseEntity.getInfo());
      }
      // A status above zero opens SetPasswordActivity with the phone and a false flag, then closes
      // registration.
      if (baseEntity.getStatus() > 0) {
        startActivity(SetPasswordActivity.newIntent(mContext, phoneEd.getText().toString(), false));
        finish();
      }
    }
  }

  @Override
  public void onFailed(int what, Response<String> response) {

  }

  private class TimeCount extends CountDownTimer {
    //构造方法，第一个参数表示总时间，第二个参数表示间隔时间。
    public TimeCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
      //倒计时结束更新发送验证文字
      reSendTv.setText("重新发送");
      reSendTv.setEnabled(true);
      // Restores the accent colour that onTick replaced with the dark variant while the label was
      // locked.
      reSendTv.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    @Override
    public void onTick(long millisUntilFinished) {
      //倒计时间隔时间改变
      reSendTv.setEnabled(false);
      reSendTv.setTextColor(getResources().getColor(R.color.colorAccentDark));
      reSendTv.setText("重新发送" + millisUntilFinished / 1000 + "s");
    }
  }

  @Override
  protected void onDestroy() {
    // Cancelling stops pending ticks from touching views after the activity is destroyed.
    time.cancel();
    super.onDestroy();
  }
}
