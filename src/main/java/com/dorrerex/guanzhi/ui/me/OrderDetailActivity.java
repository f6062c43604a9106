/*
 * Shows one order's header fields and its item row, fetched by id from User/orderDetail, and turns
 * the row's four buttons into actions that depend on the order's status. handlerDoClick maps a
 * status and button slot to payment, cancel, refund, confirm, delete, a phone call or a logistics
 * screen, and most of these pass through a confirmation dialog before any request is sent. Replies
 * arrive in onSucceed by request code: state changes reload the detail, and a delete closes the
 * screen. Payment and evaluation results come back through onActivityResult, and the back key
 * reports whether an evaluation was made.
 */
package com.dorrerex.guanzhi.ui.me;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.me.OrderAdapter;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.BaseSingleEntity;
import com.dorrerex.guanzhi.bean.me.OrderListEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.common.AddEvaluateActivity;
import com.dorrerex.guanzhi.ui.common.PayActivity;
import com.dorrerex.guanzhi.ui.product.ProductDetailActivity;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import miaoyongjun.autil.utils.ToastUtils;

public class OrderDetailActivity extends ToolbarActivity implements HttpListener<String> {
    @BindView(R.id.numberTv)
    TextView numberTv;
    @BindView(R.id.createTimeTv)
    TextView createTimeTv;
    @BindView(R.id.nameAndPhoneTv)
    TextView nameAndPhoneTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.realPriceTv)
    TextView realPriceTv;
    @BindView(R.id.discountTv)
    TextView discountTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    Requester mRequester;
    /**
     * Shared by the cancel, confirm and refund requests; a successful reply reloads the detail so
     * the buttons follow the new status.
     */
    final int ORDER_CODE = 107;
    /**
     * Kept apart from ORDER_CODE because a successful delete closes the screen instead of
     * reloading.
     */
    final int ORDER_DELETE = 108;
    /**
     * Detail fetch code, used by requestDetail and matched first in onSucceed.
     */
    private final int ORDER_DETAIL = 101;

    OrderAdapter orderAdapter;

    String orderId;
    /**
     * Holds at most the one order shown: onSucceed clears it before adding the fresh detail, and
     * the adapter shares this list.
     */
    List<OrderListEntity> orderListEntityList;
    final int EVALUATE_CODE = 109;
    /**
     * Remembered so getYes can dial the same number once the call permission is granted.
     */
    String currentPhone = "";
    /**
     * Set from AddEvaluateActivity's result and handed back to the caller when the back key is
     * pressed.
     */
    boolean isEvaluate = false;

    public static Intent newIntent(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mRequester = new Requester();
        // requestDetail always uses this id, while the button actions use the id of the loaded
        // order.
        orderId = getIntent().getStringExtra("orderId");

        orderListEntityList = new ArrayList<>();

        // The adapter renders from orderListEntityList, which onSucceed fills in place.
        orderAdapter = new OrderAdapter(orderListEntityList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(orderAdapter);

        // Tapping an item opens its product page by itemId.
        orderAdapter.setOnOrderListener(new OrderAdapter.OnOrderListener() {
            @Override
            public void call(String itemId, String orderId) {
                startActivity(ProductDetailActivity.newIntent(mContext, itemId));
            }
        });
        // The evaluation screen's result returns through onActivityResult under EVALUATE_CODE.
        orderAdapter.setOnEvaluateListener(new OrderAdapter.OnEvaluateListener() {
            @Override
            public void call(String id) {
                startActivityForResult(AddEvaluateActivity.newIntent(mContext, id), EVALUATE_CODE);
            }
        });
        // The first load runs here, and it runs again after every successful state change or
        // payment.
        requestDetail();

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The four button ids become slots 0 to 3; what each slot does depends on the
                // order status and is decided in handlerDoClick.
                switch (view.getId()) {
                    case R.id.oneTv:
                        handlerDoClick(orderListEntityList.get(position), 0);
                        break;
                    case R.id.twoTv:
                        handlerDoClick(orderListEntityList.get(position), 1);
                        break;
                    case R.id.threeTv:
                        handlerDoClick(orderListEntityList.get(position), 2);
                        break;
                    case R.id.fourTv:
                        handlerDoClick(orderListEntityList.get(position), 3);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    void requestDetail() {
        mRequester.requesterServer("User/orderDetail", this, ORDER_DETAIL, mRequester.addOrderId(orderId));
    }

    /**
     * status is parsed from the order's string status, so a null or non-numeric value throws
     * NumberFormatException. Statuses outside 1 to 8, and slots that a status does not use, fall
     * through and do nothing. Example: status "3" with slot 2 opens the confirm dialog, whose
     * positive button sends User/confirmOrder.
     */
    void handlerDoClick(OrderListEntity orderListEntity, int position) {
        int status = Integer.valueOf(orderListEntity.getStatus());
        switch (status) {
            // Slot 0 pays the real amount; slot 1 closes the order after confirmation.
            case 1: //未付款
                Log.e("TAG", "OrderStatus.OBLIGATION:");
                if (position == 0) {
                    handlerPay(orderListEntity);
                } else if (position == 1) {//关闭
                    handlerCancel(orderListEntity.getId());
                }
                break;
            // Slot 0 asks for a refund reason; slot 1 calls the order's hotline.
            case 2: //发货中
                Log.e("TAG", "OrderStatus.SENDING:");
                if (position == 0) {//申请退款
                    handlerReturn(orderListEntity.getId());
                } else if (position == 1) {
                    currentPhone = orderListEntity.getHot_line();
                    call(currentPhone);//拨打电话
                }
                break;
            // Only this status uses all four slots: after-sale, hotline, confirm receipt and
            // logistics.
            case 3://待收货
                Log.e("TAG", "OrderStatus.RECEIVED:");
                if (position == 0) {//申请售后
                    startActivity(ApplyAfterSaleActivity.newIntent(mContext, orderListEntity.getId()));
                } else if (position == 1) {
                    currentPhone = orderListEntity.getHot_line();
                    call(currentPhone);//拨打电话
                } else if (position == 2) {
                    handlerConfirm(orderListEntity.getId());
                } else if (position == 3) {
                    // The logistics screen is told which endpoint to query; status 7 passes
                    // User/exchangeDetail instead.
                    startActivity(SeeLogisticsActivity.newIntent(mContext, orderListEntity.getId(), "User/logisticsDetail"));//查看物流
                }
                break;
            // Statuses 4, 5 and 8 offer only delete, on slot 0.
            case 4: //待评价
                Log.e("TAG", "OrderStatus.EVALUATE:");
                if (position == 0) {
                    handlerDelete(orderListEntity.getId());//订单删除
                }
                break;
            case 5: //完成
                Log.e("TAG", "OrderStatus.FINISHED:");
                if (position == 0) {
                    handlerDelete(orderListEntity.getId());//订单删除
                }
                break;
            // Status 6 offers only the hotline, on slot 0.
            case 6: //售后退款中
                Log.e("TAG", "OrderStatus.DRAWBACKING:");
                if (position == 0) {
                    currentPhone = orderListEntity.getHot_line();
                    call(currentPhone);//拨打电话
                }
                break;
            case 7:  //退款完成
                Log.e("TAG", "OrderStatus.DRAWBACKFINISH:");
                if (position == 0) {
                    handlerDelete(orderListEntity.getId());//订单删除
                } else if (position == 1) {
                    currentPhone = orderListEntity.getHot_line();
                    call(currentPhone);//拨打电话
                } else if (position == 2) {//    查看物流
                    startActivity(SeeLogisticsActivity.newIntent(mContext, orderListEntity.getId(), "User/exchangeDetail"));
                }
                break;
            case 8: //订单关闭
                Log.e("TAG", "OrderStatus.CLOSE:");
                if (position == 0) {
                    handlerDelete(orderListEntity.getId());//订单删除
                }
                break;
        }
    }

    /**
     * Sends the amount and order id to PayActivity, whose outcome is read in onActivityResult.
     * overridePendingTransition(0, 0) suppresses the transition animation.
     */
    void handlerPay(OrderListEntity orderListEntity) {
        startActivityForResult(PayActivity.newIntent(mContext, orderListEntity.getRealpay(), orderListEntity.getId()), PayActivity.PAY_REQUEST_CODE);
        overridePendingTransition(0, 0);
    }

    /**
     * Only the positive button sends the request; cancelling the dialog changes nothing.
     */
    void handlerCancel(final String orderId) {
        new MaterialDialog.Builder(this)
                .title("确定关闭订单？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog adb, @NonNull DialogAction which) {
                        requestCancelOrder(orderId);
                    }
                }).show();
    }

    /**
     * Delete follows the same confirm pattern, but its reply comes back under ORDER_DELETE.
     */
    void handlerDelete(final String orderId) {
        new MaterialDialog.Builder(this)
                .title("确定删除订单？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog adb, @NonNull DialogAction which) {
                        requestDeleteOrder(orderId);
                    }
                }).show();
    }

    void handlerConfirm(final String orderId) {
        new MaterialDialog.Builder(this)
                .title("确定收货？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog adb, @NonNull DialogAction which) {
                        requestConfirmOrder(orderId);
                    }
                }).show();
    }

    /**
     * Whatever text the user enters is sent with the order id as the refund reason.
     */
    void handlerReturn(final String orderId) {
        new MaterialDialog.Builder(this)
                .title("退款申请说明")
                .input("退款申请说明", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        requestReturnOrder(orderId, input.toString());
                    }
                }).show();
    }

    void requestReturnOrder(String orderId, String content) {
        mRequester.requesterServer("User/refundOrder", this, ORDER_CODE, mRequester.orderReturnBack(orderId, content));
    }

    void requestConfirmOrder(String orderId) {
        mRequester.requesterServer("User/confirmOrder", this, ORDER_CODE, mRequester.addOrderId(orderId));
    }

    void requestCancelOrder(String orderId) {
        mRequester.requesterServer("User/cancelOrder", this, ORDER_CODE, mRequester.addOrderId(orderId));
    }

    /**
     * Delete alone uses ORDER_DELETE, so its success finishes the screen rather than reloading an
     * order that no longer exists.
     */
    void requestDeleteOrder(String orderId) {
        mRequester.requesterServer("User/delOrder", this, ORDER_DELETE, mRequester.addOrderId(orderId));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * With the permission now granted, call shows its confirm dialog for the remembered number.
     */
    @PermissionYes(101)
    private void getYes(List<String> grantedPermissions) {
        call(currentPhone);

    }

    @PermissionNo(101)
    private void getNo(List<String> deniedPermissions) {
        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // Opens a dialog that leads to the app's settings, using request code 300.
            AndPermission.defaultSettingDialog(this, 300)
                    .show();

        }
    }

    /**
     * Dials only when the CALL_PHONE permission is held and the user confirms, using an
     * ACTION_CALL intent with a tel: URI. Without the permission it requests it under code 101,
     * and getYes re-enters this method with currentPhone, so callers set currentPhone before
     * calling.
     */
    void call(final String phone) {
        if (AndPermission.hasPermission(mContext, Manifest.permission.CALL_PHONE)) {
            new MaterialDialog.Builder(this)
                    .title("是否要拨打该电话？")
                    .content(phone)
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog adb, @NonNull DialogAction which) {
                            // Built only inside the positive callback, so a cancelled dialog never
                            // dials.
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + phone));
                            startActivity(intent);

                        }
                    }).show();
        } else {
            // 申请权限。
            AndPermission.with(this)
                    .permission(Manifest.permission.CALL_PHONE)
                    .requestCode(101)
                    .send();
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Only a positive server status updates the screen; otherwise the previous contents stay.
        if (what == ORDER_DETAIL) {
            BaseSingleEntity<OrderListEntity> baseSingleEntity = JsonUtil.parseJsonToBaseSingleList(response.get(), OrderListEntity.class);
            if (baseSingleEntity.getStatus() > 0) {
                orderListEntityList.clear();
                if (baseSingleEntity.getData() != null) {

                    numberTv.setText("订单编号:" + baseSingleEntity.getData().getOrder_num());
                    createTimeTv.setText("创建时间:" + baseSingleEntity.getData().getCreatetime());
                    // Name and phone share one line separated by spaces, while address and detail
                    // are joined with no separator.
                    nameAndPhoneTv.setText(baseSingleEntity.getData().getName() + "     " + baseSingleEntity.getData().getPhone());
                    addressTv.setText(baseSingleEntity.getData().getAddress() + baseSingleEntity.getData().getDetail());

                    realPriceTv.setText("实付款RMB " + baseSingleEntity.getData().getRealpay());
                    discountTv.setText("美值抵扣: " + baseSingleEntity.getData().getScore());
                    orderListEntityList.add(baseSingleEntity.getData());

                    // Passes the same list the adapter already holds, now with exactly one order,
                    // so the row and its buttons redraw.
                    orderAdapter.setNewData(orderListEntityList);
                }

            }
        } else if (what == ORDER_CODE) {
            // The server's info text is shown whatever the status, and only a positive status
            // reloads the detail.
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext, baseEntity.getInfo());
            if (baseEntity.getStatus() > 0) {
                requestDetail();
            }
        } else if (what == ORDER_DELETE) {
            // On success the order is gone, so the screen closes after the message.
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext, baseEntity.getInfo());
            if (baseEntity.getStatus() > 0) {
                finish();
            }
        }
    }

    /**
     * Failed requests leave the screen as it was, with no message.
     */
    @Override
    public void onFailed(int what, Response<String> response) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key returns RESULT_CANCELED with the result extra set to isEvaluate, so the
        // caller learns whether an evaluation was added. finish runs before super also handles the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("result", isEvaluate);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a PAY_SUCCESS result reloads the detail; missing data or any other result leaves
        // the screen as it is.
        if (requestCode == PayActivity.PAY_REQUEST_CODE) {
            if (data != null) {
                int result = data.getIntExtra(PayActivity.PAY_RESULT_CODE, 0);
                if (result == PayActivity.PAY_SUCCESS) {
                    requestDetail();
                }
            }
        } else if (requestCode == EVALUATE_CODE) {
            if (data != null) {
                // Keeps the evaluation flag for the back key; a missing extra counts as false.
                isEvaluate = data.getBooleanExtra("result", false);
            }
        }
    }
}
