/*
 * Shows the stored nickname and sex, lets the user change them along with age and birthday, and
 * posts all four for the current user id to User/saveInfo. The reply is handled in onSucceed,
 * which reports RESULT_OK and closes the screen only when the server's status is positive.
 */
package com.dorrerex.guanzhi.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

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
 * Edits the profile (nickname, age, birthday, sex) through User/saveInfo; the sex goes as "type"
 * with the words the social logins send ("男"/"女").
 */
public class AccountSettingActivity extends ToolbarActivity implements HttpListener<String> {
    EditText nicknameEd;
    EditText ageEd;
    EditText birthEd;
    RadioButton maleRb;
    RadioButton femaleRb;
    /**
     * Request code checked in onSucceed, so only the reply to the save is handled.
     */
    private final int SAVE_INFO = 101;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_account_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nicknameEd = findViewById(R.id.nicknameEd);
        ageEd = findViewById(R.id.ageEd);
        birthEd = findViewById(R.id.birthEd);
        maleRb = findViewById(R.id.maleRb);
        femaleRb = findViewById(R.id.femaleRb);
        nicknameEd.setText(GzUtil.getUserName(mContext));
        String sex = GzUtil.getSex(mContext);
        // If the stored sex matches neither word, both buttons stay unchecked; age and birthday
        // always start empty.
        maleRb.setChecked("男".equals(sex));
        femaleRb.setChecked("女".equals(sex));
        findViewById(R.id.saveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    void save() {
        // Only the nickname is required; age and birthday are sent exactly as typed, empty strings
        // included.
        if (nicknameEd.getText().toString().equals("")) {
            ToastUtils.show(mContext, "请输入昵称");
            return;
        }
        // Male wins if both buttons are checked; with neither checked, the type is an empty
        // string.
        String type = maleRb.isChecked() ? "男" : femaleRb.isChecked() ? "女" : "";
        Requester requester = new Requester();
        requester.requesterServer("User/saveInfo", this, SAVE_INFO, requester.saveInfo(GzUtil.getUserId(mContext),
                nicknameEd.getText().toString(), ageEd.getText().toString(), birthEd.getText().toString(), type));
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == SAVE_INFO) {
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            if (baseEntity.getInfo() != null) {
                ToastUtils.show(mContext, baseEntity.getInfo());
            }
            if (baseEntity.getStatus() > 0) {
                // RESULT_OK tells the launching screen the profile changed; a failed save leaves
                // this screen open instead.
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }
}
