/*
 * Lets the signed-in user change their password. Submit sends the user id and the old and new
 * password to the editPassword endpoint, tagged with MODIFY_PASSWORD, with this activity as the
 * listener. onSucceed parses the reply, toasts its info message and closes the screen when the
 * status is positive. The two eye icons switch each password field between masked and plain text,
 * tracking that in isOldSee and isNewSee. The forgotten-password link opens
 * ForgetPasswordActivity.
 */
package com.dorrerex.guanzhi.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.login.ForgetPasswordActivity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import miaoyongjun.autil.utils.ToastUtils;

public class ChangePasswordActivity extends ToolbarActivity implements HttpListener<String> {

    /**
     * Request code sent with the request and checked in onSucceed, so only the reply to this
     * password edit is handled.
     */
    private final int MODIFY_PASSWORD = 101;

    @BindView(R.id.oldPassword)
    TextInputLayout oldPassword;
    @BindView(R.id.newPassword)
    TextInputLayout newPassword;
    @BindView(R.id.seeOldPwd)
    ImageView seeOldPwd;
    @BindView(R.id.seeNewPwd)
    ImageView seeNewPwd;
    @BindView(R.id.forgetPasswordTv)
    TextView forgetPasswordTv;

    /**
     * True while the old password is shown as plain text; it starts false, matching a masked
     * field.
     */
    boolean isOldSee = false;

    boolean isNewSee = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.submitButton, R.id.seeOldPwd, R.id.seeNewPwd, R.id.forgetPasswordTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submitButton:
                //TODO:没有判断密码规范
                if (oldPassword.getEditText().getText().toString().equals("") || newPassword.getEditText().getText().toString().equals("")) {
                    ToastUtils.show(mContext, "请填写所需信息");
                } else {
                    Requester requester = new Requester();
                    requester.requesterServer("User/editPassword", this, MODIFY_PASSWORD, requester.modifyPassword(GzUtil.getUserId(mContext), oldPassword.getEditText().getText().toString(), newPassword.getEditText().getText().toString()));
                }
                break;

            case R.id.seeOldPwd:
                // When the old password is visible, it is masked again and the icon swapped;
                // otherwise HideReturnsTransformationMethod shows the characters as typed.
                if (isOldSee) {
                    seeOldPwd.setImageResource(R.drawable.denglu_yanjin);
                    oldPassword.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isOldSee = false;
                } else {
                    seeOldPwd.setImageResource(R.drawable.denglu_biyan);
                    isOldSee = true;
                    oldPassword.getEditText().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;

            case R.id.seeNewPwd:
                // Same toggle as for the old password, driven by isNewSee for the new password
                // field.
                if (isNewSee) {
                    seeNewPwd.setImageResource(R.drawable.denglu_yanjin);
                    newPassword.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isNewSee = false;
                } else {
                    isNewSee = true;
                    seeNewPwd.setImageResource(R.drawable.denglu_biyan);
                    newPassword.getEditText().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;

            case R.id.forgetPasswordTv:
                startActivity(new Intent(mContext, ForgetPasswordActivity.class));
                break;

        }

    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == MODIFY_PASSWORD) {
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext, baseEntity.getInfo());
            // A positive status closes the screen. A status of zero or below keeps it open, with
            // the server's message already shown.
            if (baseEntity.getStatus() > 0) {
                finish();
            }
        }
    }

    /**
     * Left empty, so a failed request leaves the screen as it was.
     */
    @Override
    public void onFailed(int what, Response<String> response) {

    }
}
