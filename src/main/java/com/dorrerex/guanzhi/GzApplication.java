package com.dorrerex.guanzhi;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.dorrerex.guanzhi.util.GzConstant;
import com.yolanda.nohttp.NoHttp;

import io.rong.imkit.RongIM;

import miaoyongjun.autil.utils.SPUtils;

/**
 * Readies what the code expects at start: NoHttp (behind net.CallServer), JPush with its
 * registration id stored as the jpush_token the requests send, and Rong IM.
 */
public class GzApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        NoHttp.initialize(this);
        JPushInterface.init(this);
        SPUtils.put(this, GzConstant.JPUSH_TOKEN, JPushInterface.getRegistrationID(this));
        RongIM.init(this);
    }
}
