/*
 * Receives WeChat's payment callback. Both onCreate and onNewIntent hand the delivered intent to
 * an IWXAPI built with PayAPI's app id, and that API calls back onResp, which posts pay responses
 * on the default EventBus and always finishes.
 */
package com.dorrerex.guanzhi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorrerex.guanzhi.event.PayResultEvent;
import com.dorrerex.guanzhi.pay.PayAPI;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Started by the WeChat app with the payment's answer; posts it as a PayResultEvent (WeChat's
 * errCode: 0 paid, -2 cancelled) for PayActivity and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onNewIntent reuses this object, so it relies on onCreate having already run on the same
        // instance.
        api = WXAPIFactory.createWXAPI(this, PayAPI.getInstance().getAppId());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest delivery instead of the one that first started
        // the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other command types post nothing but still close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new PayResultEvent(resp.errCode));
        }
        finish();
    }
}
