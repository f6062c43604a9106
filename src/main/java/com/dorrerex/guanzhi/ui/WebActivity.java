/*
 * Opens a page in a WebView, taking the address and the toolbar title from the "url" and "title"
 * Intent extras. newIntent writes those two keys, and beforeSetToolBar and onCreate read them
 * back, so the key names must match on both sides.
 */
package com.dorrerex.guanzhi.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.ToolbarActivity;

/**
 * Shows a web page, with the given title in the toolbar.
 */
public class WebActivity extends ToolbarActivity {

    /**
     * Starts the screen itself (the callers drop any return value).
     */
    public static void newIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // When started from a non-Activity context such as the Application, Android requires
        // FLAG_ACTIVITY_NEW_TASK or startActivity fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    public void beforeSetToolBar() {
        // Uses mToolbar from ToolbarActivity; a missing "title" extra gives a null title.
        mToolbar.setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = findViewById(R.id.webView);
        // With a plain WebViewClient set, link clicks load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        // The url is read from the launching Intent; if the extra is missing, getStringExtra
        // returns null.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
