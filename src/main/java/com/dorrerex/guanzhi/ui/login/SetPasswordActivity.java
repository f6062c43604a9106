/*
 * Takes a password typed twice and sends it, with the phone number from the launching intent, to
 * one of two server paths chosen by the isForget extra. submit checks both fields locally before
 * any request is made. The reply arrives in onSucceed, which shows the server's message and closes
 * the screen only when the status is positive.
 */
package com.dorrerex.guanzhi.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import miaoyongjun.autil.utils.ToastUtils;

/**
 * Sets the password of a phone number, after registering (TradingPublic/setPass) or after the
 * forgotten-password code check (TradingPublic/forget).
 */
public class SetPasswordActivity extends ToolbarActivity implements HttpListener<String> {
    EditText passwordEd;
    EditText surePasswordEd;
    String phone;
    boolean isForget;
    /**
     * Request code passed to requesterServer and checked in onSucceed, so replies carrying any
     * other code are ignored.
     */
    private final int SET_PASSWORD = 101;

    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    public static Intent newIntent(Context context, String phone, boolean isForget) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("isForget", isForget);
        return intent;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone = getIntent().getStringExtra("phone");
        // When the extra is missing this defaults to false, and the request goes to
        // TradingPublic/setPass.
        isForget = getIntent().getBooleanExtra("isForget", false);
        passwordEd = findViewById(R.id.passwordEd);
        surePasswordEd = findViewById(R.id.surePasswordEd);
        findViewById(R.id.sureButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    void submit() {
        String password = passwordEd.getText().toString();
        // If either field is empty, the code stops here with a prompt and sends no request.
        if (password.equals("") || surePasswordEd.getText().toString().equals("")) {
            ToastUtils.show(mContext, "请输入密码");
        } else if (!password.equals(surePasswordEd.getText().toString())) {
            ToastUtils.show(mContext, "两次输入的密码不一致");
        } else {
            Requester requester = new Requester();
            // Only the first field's text is sent, since at this point both fields are equal.
            requester.requesterServer(isForget ? "TradingPublic/forget" : "TradingPublic/setPass", this, SET_PASSWORD, requester.setPassword(phone, password));
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == SET_PASSWORD) {
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            if (baseEntity.getInfo() != null) {
                ToastUtils.show(mContext, baseEntity.getInfo());
            }
            // A status of zero or below keeps the screen open, so the user can retry after reading
            // the message.
            if (baseEntity.getStatus() > 0) {
                finish();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }
}
