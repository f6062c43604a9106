/*
 * Lets the user choose Alipay or WeChat Pay for an order, fetches pay parameters from the server,
 * and hands them to the matching payment SDK. The click handler stores the choice in
 * currentPosition, and the pay button sends the order id to "Product/alipay" or
 * "Product/weixinpay"; onSucceed routes each response by its what code. The Alipay path runs
 * PayTask on a worker thread and parses the result string itself. The WeChat path sends the
 * request through PayAPI and waits for a PayResultEvent on EventBus, which is registered in
 * onCreate and removed in onDestroy. Every reported outcome finishes with result code 0 and a
 * PAY_RESULT_CODE extra.
 */
package com.dorrerex.guanzhi.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.WxEntity;
import com.dorrerex.guanzhi.event.PayResultEvent;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.pay.AliPayEntity;
import com.dorrerex.guanzhi.pay.PayAPI;
import com.dorrerex.guanzhi.pay.WechatPayReq;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import miaoyongjun.autil.utils.LogUtils;
import miaoyongjun.autil.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayActivity extends Activity implements HttpListener<String> {

    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.wxIv)
    ImageView wxIv;
    @BindView(R.id.zfbIv)
    ImageView zfbIv;
    public static final int PAY_REQUEST_CODE = 401;
    /**
     * These are values of the PAY_RESULT_CODE extra; the activity's result code is always 0.
     */
    public static final int PAY_CANCEL = 402;
    public static final int PAY_SUCCESS = 403;
    public static final int PAY_ERROR = 404;
    public static final String PAY_RESULT_CODE = "payResult";
    /**
     * These what codes tell the two server responses apart in onSucceed.
     */
    final int WX_PARAMS = 105;
    final int ALI_PARAMS = 106;
    Requester mRequester;
    String orderId;
    WxEntity wxEntity;

    public static Intent newIntent(Context context, String price, String orderId) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Registration is what lets payResult receive the WeChat result event; onDestroy removes
        // it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        String price = getIntent().getStringExtra("price");
        priceTv.setText(price);
        mRequester = new Requester();
    }


    /**
     * 0 selects Alipay and 1 selects WeChat; it starts at 0, so Alipay is used unless the WeChat
     * row is tapped.
     */
    int currentPosition = 0;

    void setPositionView() {
        // Each row shows the checked icon only when currentPosition equals that row's index.
        zfbIv.setImageResource(currentPosition == 0 ? R.drawable.yonghu_gouxuan : R.drawable.yonghu_weixuan);
        wxIv.setImageResource(currentPosition == 1 ? R.drawable.yonghu_gouxuan : R.drawable.yonghu_weixuan);
    }


    @Subscribe
    public void payResult(PayResultEvent payResultEvent) {
        Intent intent = new Intent();
        if (payResultEvent.code == 0) {
            ToastUtils.show(this, "支付成功");
            intent.putExtra(PAY_RESULT_CODE, PAY_SUCCESS);
        } else if (payResultEvent.code == -2) {
            ToastUtils.show(this, "取消支付");
            intent.putExtra(PAY_RESULT_CODE, PAY_CANCEL);
        } else {
            ToastUtils.show(this, "支付出错");
            intent.putExtra(PAY_RESULT_CODE, PAY_ERROR);
        }
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @OnClick({R.id.zfbLayout, R.id.wxLayout, R.id.payButton, R.id.shadowLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zfbLayout:
                currentPosition = 0;
                setPositionView();
                break;
            case R.id.wxLayout:
                currentPosition = 1;
                setPositionView();
                break;
            case R.id.payButton:
                // Any value other than 0 goes to the WeChat request.
                if (currentPosition == 0) {
                    requestPayZfb();
                } else {
                    requestPayWx();
                }
                break;
            case R.id.shadowLayout:
                // Tapping the shadow closes the activity without setting a result;
                // overridePendingTransition(0, 0) turns off the exit animation.
                finish();
                overridePendingTransition(0, 0);
                break;
        }
    }


    void requestPayWx() {
        // Only the order id is sent; the parameters for the SDK come back in the WX_PARAMS
        // response.
        mRequester.requesterServer("Product/weixinpay", this, WX_PARAMS, mRequester.addOrderId(orderId));
    }

    void requestPayZfb() {
        mRequester.requesterServer("Product/alipay", this, ALI_PARAMS, mRequester.addOrderId(orderId));
    }

    void payWx() {
        // wxEntity is assigned only after a WX_PARAMS response with a positive status, so null
        // here means no usable parameters have arrived yet.
        if (wxEntity == null) {
            ToastUtils.show(this, "请重新尝试");
        } else {
            LogUtils.e("wxEntity:" + wxEntity.toString());
            WechatPayReq wechatPayReq = new WechatPayReq.Builder()
                    .with(this)
                    .setAppId(wxEntity.getAppId())
                    .setPartnerId(wxEntity.getPartnerid())
                    .setPrepayId(wxEntity.getPrepayid())
                    .setNonceStr(wxEntity.getNonceStr())
                    .setTimeStamp(wxEntity.getTimeStamp())
                    .setSign(wxEntity.getSign())
                    .create();
            // No outcome is returned here; the activity stays open until a PayResultEvent reaches
            // payResult or the user leaves.
            PayAPI.getInstance().sendPayRequest(wechatPayReq);
        }

    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == WX_PARAMS) {
            WxEntity entity = JsonUtil.parseJson(response.get(), WxEntity.class);
            // A status above zero keeps the parameters and starts the payment; otherwise the
            // server's info is shown and the activity stays open.
            if (entity.getStatus() > 0) {
                wxEntity = entity;
                payWx();
            } else {
                ToastUtils.show(this, entity.getInfo());
            }
        } else if (what == ALI_PARAMS) {
            final AliPayEntity aliPayEntity = JsonUtil.parseJson(response.get(), AliPayEntity.class);
            // With a status that is not positive, nothing is shown and the activity stays open.
            if (aliPayEntity.getStatus() > 0) {
                // PayTask.pay blocks until the Alipay flow returns, so it runs on a new thread,
                // and the UI work is posted back with runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PayTask payTask = new PayTask(PayActivity.this);
                        final String result = payTask.pay(aliPayEntity.getParams());
                        LogUtils.e("payResult:" + result);
                        // The result is split into semicolon-separated key=value fields, and the
                        // value of the first field is kept with its braces; for a result
                        // "a={9000};b={msg}", resultState is "{9000}".
                        String resultState = result.split(";")[0].split("=")[1];
                        // Only "{9000}" leads to PAY_SUCCESS; every other state ends as PAY_ERROR.
                        if (resultState.equals("{9000}")) {
                            PayActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(PayActivity.this, "支付成功");
                                    Intent intent = new Intent();
                                    intent.putExtra(PAY_RESULT_CODE, PAY_SUCCESS);
                                    setResult(RESULT_CANCELED, intent);
                                    finish();
                                }
                            });
                        } else {
                            PayActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The second field's value has its first and last characters
                                    // removed; for "b={msg}", the value "{msg}" becomes "msg",
                                    // which is shown as the toast.
                                    String reason = result.split(";")[1].split("=")[1];
                                    reason = reason.substring(1, reason.length() - 1);
                                    ToastUtils.show(PayActivity.this, reason);
                                    Intent intent = new Intent();
                                    intent.putExtra(PAY_RESULT_CODE, PAY_ERROR);
                                    setResult(RESULT_CANCELED, intent);
                                    finish();
                                }
                            });
                        }
                    }
                }).start();
            }
        }

    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, only the transition is turned off; the superclass still handles the
        // key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            overridePendingTransition(0, 0);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // This pairs with the registration in onCreate, so the bus no longer holds this activity
        // once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
