/*
 * Fetches the shipping details for one order or exchange and shows them as plain text in a single
 * TextView. onCreate first shows a no-information placeholder, and then sends the id extra to the
 * apiPath extra only when that path is non-empty. onSucceed then replaces the placeholder with the
 * company, the waybill number and every trace entry, or with the server's info message when the
 * reply holds no result. A failed request leaves the placeholder showing.
 */
package com.dorrerex.guanzhi.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.yolanda.nohttp.rest.Response;

/**
 * Shows the shipping of an order or an exchange as plain lines: company, number and the trace.
 * Started without extras it only says there is no information.
 */
public class SeeLogisticsActivity extends ToolbarActivity implements HttpListener<String> {
    /**
     * This request code lets onSucceed tell this reply apart from any other reply sent to the same
     * listener.
     */
    private final int LOGISTICS = 101;
    TextView contentTv;

    /**
     * apiPath is "User/logisticsDetail" or "User/exchangeDetail". NEW_TASK lets a receiver start
     * this screen.
     */
    public static Intent newIntent(Context context, String id, String apiPath) {
        Intent intent = new Intent(context, SeeLogisticsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("apiPath", apiPath);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_see_logistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentTv = findViewById(R.id.contentTv);
        // The placeholder is set before any request is made, so it stays if apiPath is missing or
        // the request fails.
        contentTv.setText("暂无物流信息");
        String apiPath = getIntent().getStringExtra("apiPath");
        if (!TextUtils.isEmpty(apiPath)) {
            Requester requester = new Requester();
            requester.requesterServer(apiPath, this, LOGISTICS, requester.addId(getIntent().getStringExtra("id")));
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == LOGISTICS) {
            JSONObject reply = JSON.parseObject(response.get());
            JSONObject data = reply.getJSONObject("data");
            // A status of 0 or below, or a missing data object, counts as no result. The server's
            // info text replaces the placeholder only if it is non-empty; otherwise the
            // placeholder stays.
            if (reply.getIntValue("status") <= 0 || data == null) {
                if (!TextUtils.isEmpty(reply.getString("info"))) {
                    contentTv.setText(reply.getString("info"));
                }
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("物流公司: ").append(data.getString("company")).append("\n");
            sb.append("运单号: ").append(data.getString("number")).append("\n");
            // When traces is absent, only the company and number lines show. Each trace adds a
            // blank line and then its time and context lines. For example, two traces give the two
            // header lines followed by two such blocks.
            JSONArray traces = data.getJSONArray("traces");
            if (traces != null) {
                for (int i = 0; i < traces.size(); i++) {
                    JSONObject trace = traces.getJSONObject(i);
                    sb.append("\n").append(trace.getString("time")).append("\n").append(trace.getString("context")).append("\n");
                }
            }
            contentTv.setText(sb.toString());
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }
}
