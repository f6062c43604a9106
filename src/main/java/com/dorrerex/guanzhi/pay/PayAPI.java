package com.dorrerex.guanzhi.pay;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sends WeChat payments through the WeChat SDK. The answer comes back from the WeChat app to
 * wxapi.WXPayEntryActivity, which uses the app id kept here.
 */
public class PayAPI {
    private static PayAPI instance;
    private String appId;

    public static synchronized PayAPI getInstance() {
        if (instance == null) {
            instance = new PayAPI();
        }
        return instance;
    }

    public String getAppId() {
        return appId;
    }

    public void sendPayRequest(WechatPayReq wechatPayReq) {
        appId = wechatPayReq.getAppId();
        PayReq payReq = new PayReq();
        payReq.appId = wechatPayReq.getAppId();
        payReq.partnerId = wechatPayReq.getPartnerId();
        payReq.prepayId = wechatPayReq.getPrepayId();
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = wechatPayReq.getNonceStr();
        payReq.timeStamp = wechatPayReq.getTimeStamp();
        payReq.sign = wechatPayReq.getSign();
        IWXAPI api = WXAPIFactory.createWXAPI(wechatPayReq.getActivity(), appId);
        api.registerApp(appId);
        api.sendReq(payReq);
    }
}
