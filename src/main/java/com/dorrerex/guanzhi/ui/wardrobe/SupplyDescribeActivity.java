/*
 * Collects text from the user and hands it back to the caller. An empty input shows a toast;
 * otherwise the text goes into the result Intent under "data" and the activity finishes.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.ToolbarActivity;

import miaoyongjun.autil.utils.ToastUtils;

public class SupplyDescribeActivity extends ToolbarActivity {
    @BindView(R.id.inputEd)
    EditText inputEd;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_supply_describe;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.button1)
    public void onViewClicked() {
        if (inputEd.getText().toString().equals("")) {
            ToastUtils.show(mContext,"请输入内容");
        } else {
            Intent intent = new Intent();
            intent.putExtra("data",inputEd.getText().toString());
            // The result code is RESULT_CANCELED, so a caller must read the "data" extra without
            // checking for RESULT_OK.
            setResult(RESULT_CANCELED,intent);
            finish();
        }
    }
}
