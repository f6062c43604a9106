/*
 * Carries one WeChat payment's parameters plus an Activity, and is filled only through Builder
 * because it has no setters. PayAPI.sendPayRequest reads each getter, copies the values into a
 * PayReq, and uses getActivity as the context for creating the WeChat API. Builder writes straight
 * into a single instance, and create hands back that same instance.
 */
package com.dorrerex.guanzhi.pay;

import android.app.Activity;

/**
 * The parameters of one WeChat payment, as the server sent them, and the Activity that starts it.
 */
public class WechatPayReq {
    /**
     * Holds a strong reference to the Activity for as long as this object is kept.
     */
    private Activity activity;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public Activity getActivity() {
        return activity;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public static class Builder {
        /**
         * Created once per Builder, so every setter call on that Builder changes the same object.
         */
        private final WechatPayReq req = new WechatPayReq();

        /**
         * Sets the Activity that PayAPI passes to WXAPIFactory.createWXAPI as the context.
         */
        public Builder with(Activity activity) {
            req.activity = activity;
            return this;
        }

        public Builder setAppId(String appId) {
            req.appId = appId;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            req.partnerId = partnerId;
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            req.prepayId = prepayId;
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            req.nonceStr = nonceStr;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            req.timeStamp = timeStamp;
            return this;
        }

        public Builder setSign(String sign) {
            req.sign = sign;
            return this;
        }

        /**
         * Returns the shared instance without validation, so unset fields stay null. Calling
         * create twice returns the same object, and any later Builder call changes an object
         * already handed out.
         */
        public WechatPayReq create() {
            return req;
        }
    }
}
