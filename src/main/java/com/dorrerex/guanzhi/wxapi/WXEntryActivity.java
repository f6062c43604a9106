package com.dorrerex.guanzhi.wxapi;

import android.app.Activity;
import android.os.Bundle;

/**
 * The WeChat app's return point for Umeng's WeChat sign-in and share; Umeng takes the answer
 * itself, so this only closes.
 */
public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
