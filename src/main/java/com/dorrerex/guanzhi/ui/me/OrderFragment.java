/*
 * Shows a paged list of the user's orders for the status given to newInstance and turns taps on a
 * row's buttons into order actions. handlerDoClick picks the action from the order's status and
 * the button's index. Some actions open a screen for result with ORDER_CHANGE; others ask for
 * confirmation and post to the server with ORDER_CODE. A return from such a screen, or a reply
 * with a positive status, leads to changed(), which hands the refresh to the callback if one is
 * set and otherwise reloads this list. Calls need CALL_PHONE, and currentPhone lets a call be
 * retried once that permission is granted.
 */
package com.dorrerex.guanzhi.ui.me;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.me.OrderAdapter;
import com.dorrerex.guanzhi.base.RefreshFragment;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.me.OrderListEntity;
import com.dorrerex.guanzhi.ui.common.AddEvaluateActivity;
import com.dorrerex.guanzhi.ui.common.PayActivity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionYes;
import com.yolanda.nohttp.rest.Response;

import java.util.List;

import miaoyongjun.autil.utils.ToastUtils;

/**
 * One tab of MyOrderActivity: the orders of one status (0 = all). The row buttons act as in
 * OrderDetailActivity; after a change the callback lets the activity refresh every tab.
 */
public class OrderFragment extends RefreshFragment<OrderListEntity, OrderAdapter> {
    /**
     * Request code of the confirmed server actions; requestSuccess checks it to show the reply and
     * refresh.
     */
    private final int ORDER_CODE = 107;
    /**
     * Request code of the screens that may change an order (detail, pay, after-sale, evaluate).
     */
    private final int ORDER_CHANGE = 401;
    refreshCallBack callBack;
    /**
     * Holds the last number passed to call, so the permission-granted handler can redo that call;
     * it stays empty until then.
     */
    String currentPhone = "";

    /**
     * The fragment must be created here, because requestData reads status from the argument
     * bundle.
     */
    public static OrderFragment newInstance(int status) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no callback set, changed() reloads only this tab.
     */
    public void setRefreshCallBack(refreshCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int provideContentViewId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initAdapter() {
        adapter = new OrderAdapter(tList);
        adapter.setOnOrderListener(new OrderAdapter.OnOrderListener() {
            @Override
            public void call(String titleId, String parentId) {
                // titleId is not used; the detail screen opens for the parentId.
                startActivityForResult(OrderDetailActivity.newIntent(mContext, parentId), ORDER_CHANGE);
            }
        });
        adapter.setOnEvaluateListener(new OrderAdapter.OnEvaluateListener() {
            @Override
            public void call(String id) {
                startActivityForResult(AddEvaluateActivity.newIntent(mContext, id), ORDER_CHANGE);
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivityForResult(OrderDetailActivity.newIntent(mContext, tList.get(position).getId()), ORDER_CHANGE);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The index of the matched id is the button position that handlerDoClick expects;
                // for example, fourTv gives 3.
                int[] buttons = {R.id.oneTv, R.id.twoTv, R.id.threeTv, R.id.fourTv};
                for (int i = 0; i < buttons.length; i++) {
                    if (view.getId() == buttons[i]) {
                        handlerDoClick(tList.get(position), i);
                    }
                }
            }
        });
    }

    @Override
    protected void requestData() {
        // Sends the base class's pageIndex along with the status argument, so each page is
        // filtered by this tab's status.
        mRequester.requesterServer("User/orderLists", this, REFRESH_CODE,
                mRequester.orderList(GzUtil.getUserId(mContext), getArguments().getInt("status"), pageIndex));
    }

    @Override
    protected void requestSuccess(int what, Response<String> response) {
        if (what == REFRESH_CODE) {
            loadMoreEnd(response.get(), OrderListEntity.class);
        } else if (what == ORDER_CODE) {
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext, baseEntity.getInfo());
            // Only a positive status refreshes; otherwise the toast is the only feedback.
            if (baseEntity.getStatus() > 0) {
                changed();
            }
        }
    }

    /**
     * When a callback is set, this tab does not reload itself, so the callback has to cover this
     * tab as well.
     */
    void changed() {
        if (callBack != null) {
            callBack.call();
        } else {
            onRefresh();
        }
    }

    /**
     * Same status/button table as OrderDetailActivity.handlerDoClick.
     */
    void handlerDoClick(OrderListEntity order, int position) {
        String id = order.getId();
        // Statuses other than 1 to 8, and positions a status does not list, do nothing. Example:
        // status 3 with position 2 asks to confirm receipt, then posts User/confirmOrder.
        switch (Integer.valueOf(order.getStatus())) {
            case 1:
                if (position == 0) {
                    startActivityForResult(PayActivity.newIntent(mContext, order.getRealpay(), id), ORDER_CHANGE);
                    // Zero enter and exit animations make the pay screen appear without a
                    // transition.
                    getActivity().overridePendingTransition(0, 0);
                } else if (position == 1) {
                    confirm("确定关闭订单？", "User/cancelOrder", id);
                }
                break;
            case 2:
                if (position == 0) {
                    handlerReturn(id);
                } else if (position == 1) {
                    call(order.getHot_line());
                }
                break;
            case 3:
                if (position == 0) {
                    startActivityForResult(ApplyAfterSaleActivity.newIntent(mContext, id), ORDER_CHANGE);
                } else if (position == 1) {
                    call(order.getHot_line());
                } else if (position == 2) {
                    confirm("确定收货？", "User/confirmOrder", id);
                } else if (position == 3) {
                    // The logistics screen is started without asking for a result, so coming back
                    // from it does not refresh; status 7 opens the same screen with
                    // User/exchangeDetail.
                    startActivity(SeeLogisticsActivity.newIntent(mContext, id, "User/logisticsDetail"));
                }
                break;
            case 4:
            // Statuses 4, 5 and 8 share one action: delete after confirmation.
            case 5:
            case 8:
                if (position == 0) {
                    confirm("确定删除订单？", "User/delOrder", id);
                }
                break;
            case 6:
                if (position == 0) {
                    call(order.getHot_line());
                }
                break;
            case 7:
                if (position == 0) {
                    confirm("确定删除订单？", "User/delOrder", id);
                } else if (position == 1) {
                    call(order.getHot_line());
                } else if (position == 2) {
                    startActivity(SeeLogisticsActivity.newIntent(mContext, id, "User/exchangeDetail"));
                }
                break;
        }
    }

    /**
     * Sends the request only from the positive button; choosing cancel sends nothing.
     */
    void confirm(String title, final String path, final String orderId) {
        new MaterialDialog.Builder(mContext)
                .title(title)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog adb, @NonNull DialogAction which) {
                        mRequester.requesterServer(path, OrderFragment.this, ORDER_CODE, mRequester.addOrderId(orderId));
                    }
                }).show();
    }

    /**
     * The refund request carries the dialog's text together with the order id.
     */
    void handlerReturn(final String orderId) {
        new MaterialDialog.Builder(mContext)
                .title("退款申请说明")
                .input("退款申请说明", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        mRequester.requesterServer("User/refundOrder", OrderFragment.this, ORDER_CODE, mRequester.orderReturnBack(orderId, input.toString()));
                    }
                }).show();
    }

    void call(final String phone) {
        // The number is stored before the permission check, so getYes can retry with it after the
        // permission dialog.
        currentPhone = phone;
        if (AndPermission.hasPermission(mContext, Manifest.permission.CALL_PHONE)) {
            new MaterialDialog.Builder(mContext)
                    .title("是否要拨打该电话？")
                    .content(phone)
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog adb, @NonNull DialogAction which) {
                            // ACTION_CALL places the call directly and needs CALL_PHONE; the
                            // dialog above is the only confirmation.
                            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                        }
                    }).show();
        } else {
            AndPermission.with(this)
                    .permission(Manifest.permission.CALL_PHONE)
                    .requestCode(101)
                    .send();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to AndPermission, which calls the method annotated for this request
        // code on a grant; a denial has no handler here, so nothing further happens.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionYes(101)
    private void getYes(List<String> grantedPermissions) {
        // Repeats call with the stored number; it now passes the permission check and shows the
        // confirm dialog.
        call(currentPhone);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from these screens refreshes the list, whatever the result code, a cancelled
        // one included.
        if (requestCode == ORDER_CHANGE) {
            changed();
        }
    }

    /**
     * call() runs after each order change, in place of this fragment's own refresh.
     */
    public interface refreshCallBack {
        void call();
    }
}
