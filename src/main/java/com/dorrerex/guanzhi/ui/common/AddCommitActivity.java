/*
 * Collects a comment text and posts it to the "Discover/addComment" endpoint for the article, pid
 * and type passed in through the launching Intent. A caller builds the Intent with newIntent, and
 * onCreate copies the extras into fields. The submit button checks the text before submit sends it
 * with the current user id. On a response with what 0, the server's info message is shown and the
 * activity finishes with result code 0 and a "success" extra set to true.
 */
package com.dorrerex.guanzhi.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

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

import miaoyongjun.autil.utils.SystemUtils;
import miaoyongjun.autil.utils.ToastUtils;

public class AddCommitActivity extends ToolbarActivity {

    @BindView(R.id.contentEd)
    EditText contentEd;
    @BindView(R.id.submitButton)
    Button submitButton;
    String art_id;
    String pid;
    String type;
    String name;
    String designer_id;

    public static Intent newIntent(Context context, String art_id, String pid, String type, String name) {
        // The five-argument form passes an empty designer_id, so launches made through it never
        // carry a null designer_id.
        return newIntent(context, art_id, pid, type, name, "");
    }

    public static Intent newIntent(Context context, String art_id, String pid, String type, String name, String designer_id) {
        Intent intent = new Intent(context, AddCommitActivity.class);
        intent.putExtra("art_id", art_id);
        intent.putExtra("pid", pid);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        intent.putExtra("designer_id", designer_id);
        return intent;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_commit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        art_id = getIntent().getStringExtra("art_id");
        pid = getIntent().getStringExtra("pid");
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        designer_id = getIntent().getStringExtra("designer_id");
        // When a name is given, the hint becomes "@" plus the name; for example, name "abc" gives
        // the hint "@abc". With an empty or missing name, the layout's own hint stays.
        if (!TextUtils.isEmpty(name)) {
            contentEd.setHint("@" + name);
        }
    }

    @OnClick(R.id.submitButton)
    public void onViewClicked() {
        // Only an exactly empty string is rejected, so text made only of spaces passes and is
        // sent.
        if (contentEd.getText().toString().equals("")) {
            ToastUtils.show(mContext, "请输入内容");
        } else {
            SystemUtils.hideKeyBoard(this);
            submit();
        }

    }

    void submit() {
        Requester requester = new Requester();
        requester.requesterServer("Discover/addComment", new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        // The request is registered with what 0 below, so this check matches only
                        // this call's response.
                        if (what == 0) {
                            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
                            ToastUtils.show(mContext, baseEntity.getInfo());
                            // A refused comment keeps the screen and its text for another try.
                            if (baseEntity.getStatus() > 0) {
                                Intent intent = new Intent();
                                intent.putExtra("success", true);
                                // Result code 0 is the value of Activity.RESULT_CANCELED, so callers
                                // have to read the "success" extra instead of testing for RESULT_OK.
                                setResult(RESULT_CANCELED, intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {

                    }
                }
                , 0, requester.addComment(GzUtil.getUserId(mContext), art_id, contentEd.getText().toString(), pid, type
                        , designer_id));
    }
}
