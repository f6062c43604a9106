/*
 * Shopping cart screen that loads the user's cart into a RecyclerView and lets the user select
 * items, change quantities, delete items or go to checkout. orderEntityList is the one list shared
 * by the adapter and every handler: each change mutates it and then hands it back to the adapter
 * with setNewData. Requests go through one Requester with this activity as listener, and onSucceed
 * branches on the request code. isEdit switches the bottom button between delete and checkout, and
 * isFinish allows only one quantity change in flight at a time, with its target kept in
 * currentPosition and isAdd.
 */
package com.dorrerex.guanzhi.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.me.ShoppingCartAdapter;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.me.OrderEntity;
import com.dorrerex.guanzhi.bean.product.CartAddReduceEntity;
import com.dorrerex.guanzhi.bean.product.OrderInfoEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.product.ProductDetailActivity;
import com.dorrerex.guanzhi.ui.product.SubmitOrderActivity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import miaoyongjun.autil.utils.DecimalUtil;
import miaoyongjun.autil.utils.ToastUtils;

public class ShoppingCartActivity extends ToolbarActivity implements HttpListener<String> {

    @BindView(R.id.editTv)
    TextView editTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ShoppingCartAdapter shoppingCartAdapter;
    @BindView(R.id.allChooseCb)
    AppCompatCheckBox allChooseCb;
    @BindView(R.id.allPriceTv)
    TextView allPriceTv;

    /**
     * Same instance as the adapter's data; cart reloads clear and refill it in place rather than
     * replace it.
     */
    List<OrderEntity> orderEntityList;
    Requester requester;
    /**
     * Request codes that come back as `what` in onSucceed and choose how a response is parsed.
     */
    private final int PRODUCT_CART_LIST = 101;
    private final int PRODUCT_CART_ADD_REDUCE = 102;
    private final int PRODUCT_CART_DELETE = 103;
    @BindView(R.id.doTv)
    TextView doTv;
    private final int PRODUCT_ORDER_INFO = 106;
    /**
     * True in delete mode, false in checkout mode; every entity's edit flag is kept in step with
     * it.
     */
    boolean isEdit = false;
    /**
     * Cleared when a quantity request is sent and set again on its success or on any failure, so
     * add and reduce taps are ignored while one is pending.
     */
    boolean isFinish=true;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        orderEntityList = new ArrayList<>();
        shoppingCartAdapter = new ShoppingCartAdapter(orderEntityList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(shoppingCartAdapter);
        // Shown while orderEntityList is empty.
        shoppingCartAdapter.setEmptyView(R.layout.cart_no_view, recyclerView);
        // Applies the checkout-mode labels before any data arrives.
        invalidateEditTv();
        requester = new Requester();
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Request code 100 makes onActivityResult reload the cart when the detail screen
                // returns.
                startActivityForResult(ProductDetailActivity.newIntent(mContext, orderEntityList.get(position).getItem_id()),100);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The displayed count is the base for the new quantity: reduce sends it minus one
                // and add sends it plus one.
                final TextView textView = (TextView) adapter.getViewByPosition(recyclerView, position, R.id.goodNumTv);//商品数量
                switch (view.getId()) {
                    case R.id.reduce_ll:
                        // Status 2 blocks quantity changes for that item and shows the off-shelf
                        // toast instead.
                        if (orderEntityList.get(position).getStatus()==2){
                            ToastUtils.show(mContext,"商品已下架");
                            return;
                        }
                        // Reduce goes ahead only above one, so no request asks for less than 1;
                        // for example num "1" does nothing and num "3" sends 2.
                        if (Integer.valueOf(orderEntityList.get(position).getNum()) > 1&&isFinish) {
                            isFinish=false;
                            isAdd = false;
                            // Remembered so that onSucceed knows which entity to update and in
                            // which direction.
                            currentPosition = position;
                            requester.requesterServer("Product/saveNum", ShoppingCartActivity.this, PRODUCT_CART_ADD_REDUCE,
                                    requester.cartAddAndReduce(orderEntityList.get(position).getId(),
                                            Integer.valueOf(textView.getText().toString()) - 1));

                        }
                        break;
                    case R.id.add_ll:
                        if (orderEntityList.get(position).getStatus()==2){
                            ToastUtils.show(mContext,"商品已下架");
                            return;
                        }
                        if (isFinish) {
                            isFinish=false;
                            isAdd = true;
                            currentPosition = position;
                            requester.requesterServer("Product/saveNum", ShoppingCartActivity.this, PRODUCT_CART_ADD_REDUCE,
                                    requester.cartAddAndReduce(orderEntityList.get(position).getId(),
                                            Integer.valueOf(textView.getText().toString()) + 1));
                        }
                        break;
                    case R.id.chooseView:
                        // Toggling one item's selection recomputes the select-all box and the
                        // total.
                        orderEntityList.get(position).setSelect(!orderEntityList.get(position).isSelect());
                        shoppingCartAdapter.setNewData(orderEntityList);
                        isAllChoose();
                        setAllPrice();
                        break;

                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, the first included, and resets select-all to unchecked
        // alongside it.
        requester.requesterServer("Product/cartLists", this, PRODUCT_CART_LIST, requester.addUserId(GzUtil.getUserId(mContext)));
        allChooseCb.setChecked(false);
    }

    /**
     * Applies isEdit to the header label and colour, hides the total in delete mode, relabels the
     * bottom button and copies the flag into every entity before handing the list to the adapter.
     */
    void invalidateEditTv() {
        editTv.setText(isEdit ? "完成" : "编辑");
        editTv.setTextColor(isEdit?getResources().getColor(R.color.pink):getResources().getColor(R.color.black));
        allPriceTv.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        doTv.setText(isEdit?"删除":"结算");
        for (int i=0;i<orderEntityList.size();i++){
            orderEntityList.get(i).setEdit(isEdit);
        }
        shoppingCartAdapter.setNewData(orderEntityList);
    }

    @OnClick({R.id.editTv,R.id.allChooseCb,R.id.doTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.editTv:
                isEdit=!isEdit;
                invalidateEditTv();
                break;
            case R.id.allChooseCb:
                // The checkbox has already toggled when the click arrives, so every item takes its
                // new state.
                for (int i=0;i<orderEntityList.size();i++){
                    orderEntityList.get(i).setSelect(allChooseCb.isChecked());
                }
                shoppingCartAdapter.setNewData(orderEntityList);
                setAllPrice();
                break;
            case R.id.doTv:
                // Collects the ids of the selected items and joins them with commas; for example
                // ids 5 and 8 give "5,8", with no separator after the last id.
                List<String> cart_id=new ArrayList<>();
                for (int i=0;i<orderEntityList.size();i++){
                    if (orderEntityList.get(i).isSelect()){
                        cart_id.add(orderEntityList.get(i).getId());
                    }
                }
                StringBuilder stringBuilder=new StringBuilder();
                for (int i=0;i<cart_id.size();i++){
                    stringBuilder.append(cart_id.get(i)).append(i==cart_id.size()-1?"":",");
                }
                // An empty string means nothing is selected, so neither request is sent.
                if (TextUtils.isEmpty(stringBuilder.toString())){
                    ToastUtils.show(mContext,"没有选择任何商品");
                    return;
                }
                for (int i=0;i<orderEntityList.size();i++){
                    // The zero-stock check covers the selected items, and only in checkout mode.
                    if (!isEdit&&orderEntityList.get(i).isSelect()&&Integer.valueOf(orderEntityList.get(i).getNum())<=0){
                        ToastUtils.show(mContext,orderEntityList.get(i).getTitle().toString()+",此商品库存为零");
                        return;
                    }
                }
                // Delete mode removes the selected cart rows; checkout mode asks the server for
                // order info, which onSucceed passes on to SubmitOrderActivity.
                if (isEdit){
                    showLoadDialog("正在删除...");
                    requester.requesterServer("Product/delCart",this,PRODUCT_CART_DELETE,
                            requester.cartRemove(stringBuilder.toString()));
                }else {
                    showLoadDialog("正在提交订单...");
                    requester.requesterServer("Product/getOrderInfo",this,PRODUCT_ORDER_INFO,
                            requester.byFromCart(GzUtil.getUserId(mContext),stringBuilder.toString()));
                }

                break;

        }
    }

    /**
     * Set together with isAdd just before a quantity request. onSucceed reads both, and isFinish
     * keeps them from changing until that response arrives.
     */
    int currentPosition;//购物车加减的Position标记
    boolean isAdd;

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == PRODUCT_CART_LIST) {
            BaseEntity<OrderEntity> orderEntityBaseEntity = JsonUtil.parseJsonToBaseList(response.get(), OrderEntity.class);
            orderEntityList.clear();
            // A non-positive status or missing data leaves the list empty and disables select-all
            // and edit.
            if (orderEntityBaseEntity.getStatus()>0){
                if (orderEntityBaseEntity.getData()!=null){
                    orderEntityList.addAll(orderEntityBaseEntity.getData());
                    allChooseCb.setEnabled(true);
                    editTv.setEnabled(true);
                }else {
                    allChooseCb.setEnabled(false);
                    editTv.setEnabled(false);
                }

            }else {
                allChooseCb.setEnabled(false);
                editTv.setEnabled(false);
            }
            // Freshly parsed entities lack the edit flag, so the current mode is copied in again.
            for (int i=0;i<orderEntityList.size();i++) {
                orderEntityList.get(i).setEdit(isEdit);
            }

            shoppingCartAdapter.setNewData(orderEntityList);
            setAllPrice();
            // Also closes the deleting dialog, because a delete triggers a reload that ends here.
            closeDialog();
        } else if (what == PRODUCT_CART_ADD_REDUCE) {
            CartAddReduceEntity cartAddReduceEntity = JsonUtil.parseJson(response.get(), CartAddReduceEntity.class);
            if (cartAddReduceEntity.getStatus()>0){
                // On success the local count moves by one in the remembered direction; for example
                // num "2" with isAdd true becomes "3". The total is then recomputed.
                orderEntityList.get(currentPosition).setStatus(1);
                orderEntityList.get(currentPosition).setNum(isAdd?String.valueOf(Integer.valueOf(orderEntityList.get(currentPosition).getNum())+1):
                        String.valueOf(Integer.valueOf(orderEntityList.get(currentPosition).getNum())-1));
                setAllPrice();
            }else {
                // On refusal the item gets status 3 and the server message, and a max sent by the
                // server becomes its quantity.
                orderEntityList.get(currentPosition).setStatus(3);
                orderEntityList.get(currentPosition).setMsg(cartAddReduceEntity.getInfo());
                if (!TextUtils.isEmpty(cartAddReduceEntity.getMax())){
                    orderEntityList.get(currentPosition).setNum(cartAddReduceEntity.getMax());
                }
            }
            shoppingCartAdapter.setNewData(orderEntityList);
            // Quantity changes are reopened only after the list has been redrawn.
            isFinish=true;
        }else if (what==PRODUCT_CART_DELETE){
            BaseEntity baseEntity=JsonUtil.parseJson(response.get(),BaseEntity.class);
            ToastUtils.show(mContext,baseEntity.getInfo());
            // Reloads the cart, and the answer to that reload closes the dialog.
            requester.requesterServer("Product/cartLists", this, PRODUCT_CART_LIST, requester.addUserId(GzUtil.getUserId(mContext)));
            // Leaves delete mode and clears select-all.
            isEdit=false;
            invalidateEditTv();
            allChooseCb.setChecked(false);
            setAllPrice();
        }else if (what==PRODUCT_ORDER_INFO){
            OrderInfoEntity orderInfoEntity=JsonUtil.parseJson(response.get(),OrderInfoEntity.class);
            if (orderInfoEntity.getStatus()>0){
                // The dialog closes either way; success hands the parsed order info to
                // SubmitOrderActivity.
                closeDialog();
                startActivity(SubmitOrderActivity.newIntent(mContext,orderInfoEntity));
            }else {
                closeDialog();
                ToastUtils.show(mContext,orderInfoEntity.getInfo());
            }
        }

    }

    /**
     * Checks select-all when every item is selected and unchecks it otherwise; an empty list
     * counts as all selected.
     */
    void isAllChoose() {
        boolean isAllChooseMap = true;
        for (int i = 0; i < orderEntityList.size(); i++) {
            if (!orderEntityList.get(i).isSelect()) {
                isAllChooseMap = false;
            }
        }
        if (isAllChooseMap) {
            allChooseCb.setChecked(true);

            for (int i=0;i<orderEntityList.size();i++){
                orderEntityList.get(i).setSelect(allChooseCb.isChecked());
            }
            shoppingCartAdapter.setNewData(orderEntityList);
        } else {
            allChooseCb.setChecked(false);
        }
    }
    /**
     * Sums price times quantity over the selected items through DecimalUtil. For example, "12.5" ×
     * "2" plus "3" × "1" gives 28.0, shown after the label text. Unselected items add nothing, so
     * with none selected the total reads 0.0.
     */
    void setAllPrice(){
        double allPrice=0;
        for (int i=0;i<orderEntityList.size();i++){
            if (orderEntityList.get(i).isSelect()){
                double price=Double.valueOf(orderEntityList.get(i).getPrice());
                double num=Double.valueOf(orderEntityList.get(i).getNum());
                double m= DecimalUtil.mul(price,num);
                allPrice= DecimalUtil.add(allPrice,m);
            }
        }
        allPriceTv.setText("合计:RMB "+String.valueOf(allPrice));
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Failures release the quantity guard and close the delete or checkout dialog; no toast.
        isFinish=true;
        closeDialog();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 100 comes from opening a product detail; the cart reloads on return whatever the
        // result code.
        if (requestCode==100){
            requester.requesterServer("Product/cartLists", this, PRODUCT_CART_LIST, requester.addUserId(GzUtil.getUserId(mContext)));
        }
    }

    @Override
    public void showLoadDialog(String loadMessage) {
        // The progress dialog is built once; each call shows its own message.
        if (materialDialog==null){
            materialDialog=new MaterialDialog.Builder(this)
                    .content(loadMessage)
                    .progress(true, 0)
                    .progressIndeterminateStyle(false)
                    .cancelable(false)
                    .build();
        }
        materialDialog.setContent(loadMessage);
        materialDialog.show();
    }

    @Override
    public void closeDialog() {
        if (materialDialog!=null){
            materialDialog.dismiss();
        }
    }
}
