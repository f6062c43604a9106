/*
 * Shows one system message. The id passed through newIntent is sent to the User/systemDetail
 * endpoint in onCreate. The reply arrives in onSucceed, which fills the title and time views and
 * renders the message body as HTML in a WebView. The request code MESSAGE_DETAIL ties the reply to
 * its request, so replies carrying another code leave the views untouched, as do replies without
 * data.
 */
package com.dorrerex.guanzhi.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseSingleEntity;
import com.dorrerex.guanzhi.bean.me.SystemMessageEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

public class SystemMessageDetailActivity extends ToolbarActivity implements HttpListener<String> {
    private final int MESSAGE_DETAIL = 101;

    /**
     * Builds the launch intent with the message id under the "id" extra, the key onCreate reads
     * back; FLAG_ACTIVITY_NEW_TASK lets callers start it from a non-Activity context.
     */
    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, SystemMessageDetailActivity.class);
        intent.putExtra("id", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.dateTimeTv)
    TextView dateTimeTv;
    @BindView(R.id.contentTv)
    WebView contentTv;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_system_message_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes before the request so the views exist by the time onSucceed writes to
        // them.
        ButterKnife.bind(this);
        Requester requester = new Requester();
        requester.requesterServer("User/systemDetail", this, MESSAGE_DETAIL,
                requester.addId(getIntent().getStringExtra("id")));
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == MESSAGE_DETAIL) {
            BaseSingleEntity<SystemMessageEntity> baseEntity = JsonUtil.parseJsonToBaseSingleList(response.get(), SystemMessageEntity.class);
            SystemMessageEntity systemMessageEntity = baseEntity.getData();
            if (systemMessageEntity != null) {
                titleTv.setText(systemMessageEntity.getTitle());
                dateTimeTv.setText(systemMessageEntity.getCreatetime());
                // The body is wrapped in a full page whose meta tags turn off caching and zooming
                // and fit the viewport to the device width, and whose CSS stretches images to the
                // full width and sets text size and spacing; the server's content goes in
                // unchanged between the body tags.
                String header = "<!DOCTYPE HTML><html><meta http-equiv='Cache-Control'content='no-cache, no-store, must-revalidate'><meta http-equiv='Pragma' content='no-cache'><meta http-equiv='Expires' content='0'><meta http-equiv='X-UA-Compatible' content='IE=edge,chrome=1'>  <meta name='author'content='demo - www.demo.example'>  <meta name='viewport' content='user-scalable=no, width=device-width, initial-scale=1, maximum-scale=1'><meta name='apple-mobile-web-app-capable' content='yes'><meta name='format-detection' content='telephone=no'><header>";
                String headCss = "<style type='text/css'> img {width:100%;height:auto;}span,p{font-size:18px;line-height:26px;text-align:justify;width: 100%;display:inline-block;}</style>";
                String endHeader = "</header><body>";
                String html = header + headCss + endHeader + systemMessageEntity.getContent() + "</body></html>";
                contentTv.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }
}
