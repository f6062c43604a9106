/*
 * Builds and sends a service application for chosen items of one order. onCreate requests the
 * order detail. When it arrives, each item's chosen quantity is set to its full ordered quantity,
 * and the items fill a list. In the list, rows toggle selection, quantities move between 1 and the
 * ordered amount, and a tap opens the product page. Two option views set refund_type to 2 or 3.
 * Submit checks the tracking number, the courier name and that an item is selected. It then sends
 * selected ids and quantities as two comma-joined strings in matching order, and a positive reply
 * closes the screen.
 */
package com.dorrerex.guanzhi.ui.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.me.ApplyAfterAdapter;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.BaseSingleEntity;
import com.dorrerex.guanzhi.bean.me.OrderEntity;
import com.dorrerex.guanzhi.bean.me.OrderListEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.product.ProductDetailActivity;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import miaoyongjun.autil.utils.ToastUtils;
import miaoyongjun.autil.view.StateButton;

public class ApplyAfterSaleActivity extends ToolbarActivity implements HttpListener<String> {

    /**
     * Request codes that onSucceed uses to tell the order-detail reply from the application reply.
     */
    private final int ORDER_DETAIL = 101;
    private final int APPLY_SERVICE = 102;

    public static Intent newIntent(Context context,String orderId){
        Intent intent=new Intent(context,ApplyAfterSaleActivity.class);
        intent.putExtra("orderId",orderId);
        return intent;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_after_sale;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.submitButton)
    StateButton submitButton;
    @BindView(R.id.tuihuoTv)
    TextView tuihuoTv;
    @BindView(R.id.huanhuoTv)
    TextView huanhuoTv;
    @BindView(R.id.supplyDescribeTv)
    EditText supplyDescribeTv;
    @BindView(R.id.expressCompanyTv)
    TextView expressCompanyTv;
    @BindView(R.id.logisticsNumberTv)
    EditText logisticsNumberTv;

    /**
     * The adapter holds the same list object that onSucceed refills and the click handlers change
     * in place.
     */
    ApplyAfterAdapter shoppingCartAdapter;
    List<OrderEntity> orderEntityList;

    String orderId;
    /**
     * 2 or 3, set by tuihuoTv or huanhuoTv. It is sent with the application.
     */
    int refund_type;
    /**
     * Comma-joined ids and quantities of selected items, in the same order. setRefunItemId and
     * setRefunItemNum fill them just before submit.
     */
    String refund_item, refund_item_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");

        // The default must be set before setTwoChoose paints the two options.
        refund_type = 2;
        orderEntityList = new ArrayList<>();
        shoppingCartAdapter = new ApplyAfterAdapter(orderEntityList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(shoppingCartAdapter);
        setTwoChoose();
        Requester requester = new Requester();
        // Items arrive later in onSucceed under ORDER_DETAIL; until then the list is empty.
        requester.requesterServer("User/orderDetail", ApplyAfterSaleActivity.this, ORDER_DETAIL, requester.addOrderId(orderId));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivityForResult(ProductDetailActivity.newIntent(mContext, orderEntityList.get(position).getItem_id()), 100);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The quantity label is updated directly instead of rebinding the whole list.
                TextView textView = (TextView) adapter.getViewByPosition(recyclerView, position, R.id.goodNumTv);
                switch (view.getId()) {
                    case R.id.addTv:
                        // The increase stops at the ordered quantity, parsed from getNum on each
                        // tap. For example, with num "3" and current 3, further taps do nothing.
                        if (orderEntityList.get(position).getCurrentNum() != Integer.valueOf(orderEntityList.get(position).getNum())) {
                            int num = orderEntityList.get(position).getCurrentNum() + 1;
                            textView.setText(String.valueOf(num));
                            orderEntityList.get(position).setCurrentNum(num);
                        }
                        break;
                    case R.id.reduceTv:
                        // The decrease stops at 1, so a selected item is never sent with zero
                        // units.
                        if (orderEntityList.get(position).getCurrentNum() != 1) {
                            int num = orderEntityList.get(position).getCurrentNum() - 1;
                            textView.setText(String.valueOf(num));
                            orderEntityList.get(position).setCurrentNum(num);
                        }
                        break;
                    case R.id.chooseIv:
                        orderEntityList.get(position).setSelect(!orderEntityList.get(position).isSelect());
                        // Rebinds the list so the selection image shows the toggled flag.
                        shoppingCartAdapter.setNewData(orderEntityList);
                        break;
                }
            }
        });
    }

    /**
     * Shows the option matching refund_type in black and the other in grey. Any value other than 2
     * or 3 greys both.
     */
    void setTwoChoose() {
        tuihuoTv.setBackgroundResource(refund_type == 2 ? R.drawable.apply_black : R.drawable.apply_gray);
        huanhuoTv.setBackgroundResource(refund_type == 3 ? R.drawable.apply_black : R.drawable.apply_gray);
        tuihuoTv.setTextColor(refund_type == 2 ? Color.BLACK : Color.GRAY);
        huanhuoTv.setTextColor(refund_type == 3 ? Color.BLACK : Color.GRAY);
    }


    @OnClick({R.id.submitButton,  R.id.expressCompanyTv,R.id.tuihuoTv,R.id.huanhuoTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submitButton:
                // Checks run in order and the first failure shows a toast. The last two checks
                // also fill refund_item and refund_item_num, so they must run before the request
                // reads those fields.
                if (TextUtils.isEmpty(logisticsNumberTv.getText().toString())) {
                    ToastUtils.show(mContext, "请填写单号");
                } else if (TextUtils.isEmpty(expressCompanyTv.getText().toString()) || expressCompanyTv.getText().toString().equals("输入快递公司")) {
                    ToastUtils.show(mContext, "请选择快递公司");
                } else if (setRefunItemId()) {
                    ToastUtils.show(mContext, "请选择至少一个商品");
                } else if(setRefunItemNum()){
                    ToastUtils.show(mContext, "请选择至少一个商品");
                } else {
                    Requester requester = new Requester();
                    requester.requesterServer("User/applyService", ApplyAfterSaleActivity.this, APPLY_SERVICE, requester.applyService(orderId, refund_item, refund_item_num, supplyDescribeTv.getText().toString(), refund_type, expressCompanyTv.getText().toString(), logisticsNumberTv.getText().toString()));
                }
                break;
            case R.id.tuihuoTv:
                refund_type = 2;
                setTwoChoose();
                break;
            case R.id.huanhuoTv:
                refund_type = 3;
                setTwoChoose();
                break;
            case R.id.expressCompanyTv:
                // The courier name is typed freely in a dialog and written into expressCompanyTv,
                // which the submit check reads back.
                new MaterialDialog.Builder(this)
                        .title("快递公司")
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .input("输入快递公司名称", "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                expressCompanyTv.setText(input.toString());
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Joins the ids of selected items with commas, with none at the end, and returns true when the
     * result is empty. For example, selected ids 11 and 15 give "11,15"; no selection gives "" and
     * true.
     */
    boolean setRefunItemId() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < orderEntityList.size(); i++)
            if (orderEntityList.get(i).isSelect()) {
                ids.add(orderEntityList.get(i).getId());
            }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < ids.size(); ++i) {
            stringBuilder.append(ids.get(i)).append(ids.size() - 1 == i ? "" : ",");
        }
        refund_item = stringBuilder.toString();
        return TextUtils.isEmpty(stringBuilder.toString());
    }

    /**
     * Walks the list the same way as setRefunItemId, so quantities line up with ids by position.
     * For example, quantities 2 and 1 give "2,1". It returns true when no item is selected.
     */
    boolean setRefunItemNum() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < orderEntityList.size(); i++)
            if (orderEntityList.get(i).isSelect()) {
                ids.add(String.valueOf(orderEntityList.get(i).getCurrentNum()));
            }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < ids.size(); ++i) {
            stringBuilder.append(ids.get(i)).append(ids.size() - 1 == i ? "" : ",");
        }
        refund_item_num = stringBuilder.toString();
        return TextUtils.isEmpty(stringBuilder.toString());
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == ORDER_DETAIL) {
            BaseSingleEntity<OrderListEntity> entity = JsonUtil.parseJsonToBaseSingleList(response.get(), OrderListEntity.class);
            // Only a positive status replaces the list. A null data field leaves the list cleared
            // and the adapter not refreshed.
            if (entity.getStatus() > 0) {
                orderEntityList.clear();
                if (entity.getData() != null) {
                    orderEntityList.addAll(entity.getData().getOrderEntities());
                    for(int i=0;i<orderEntityList.size();++i)
                        orderEntityList.get(i).setCurrentNum(Integer.valueOf(orderEntityList.get(i).getNum()));
                    shoppingCartAdapter.setNewData(orderEntityList);
                }
            }
        } else if (what == APPLY_SERVICE) {
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext, baseEntity.getInfo());
            // On failure the server message is shown and the form stays open to be sent again.
            if (baseEntity.getStatus() > 0)
                finish();
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }
}
