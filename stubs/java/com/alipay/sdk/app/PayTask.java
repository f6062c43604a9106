// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask). Alipay cannot run here, so every
// payment ends unpaid: pay() answers that the user cancelled, in Alipay's result format.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
