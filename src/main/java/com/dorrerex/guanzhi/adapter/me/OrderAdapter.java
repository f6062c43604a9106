/*
 * Binds each order to one card showing its total price, a status label, up to four action buttons
 * and a nested list of the order's goods. The buttons' visibility and text depend on the numeric
 * order status. Taps on the four buttons go to the host through the base adapter's child-click
 * mechanism. Taps inside the nested list are passed outward through this adapter's two listener
 * interfaces, and goods taps also carry the parent order id. Both listener fields are read when a
 * tap happens, so a listener set after binding still receives later clicks.
 */
package com.dorrerex.guanzhi.adapter.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.me.OrderEntity;
import com.dorrerex.guanzhi.bean.me.OrderListEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderListEntity, BaseViewHolder> {
    /**
     * Receives goods-row taps as the goods item id plus this order's id; while null, those taps
     * are dropped.
     */
    OnOrderListener onOrderListener;
    /**
     * Receives evaluate taps with the goods entry id; while null, they are ignored.
     */
    OnEvaluateListener onEvaluateListener;
    public OrderAdapter(List<OrderListEntity> data) {
        super(R.layout.order_item, data);
    }

    public void setOnOrderListener(OnOrderListener onOrderListener) {
        this.onOrderListener = onOrderListener;
    }

    public void setOnEvaluateListener(OnEvaluateListener onEvaluateListener) {
        this.onEvaluateListener = onEvaluateListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final OrderListEntity orderEntity) {
        // The four buttons are registered as child-click targets, so the host tells the actions
        // apart by view id and position in its item-child click listener. The size line is shown
        // only when a supply address is present.
        baseViewHolder.addOnClickListener(R.id.oneTv)
                .addOnClickListener(R.id.twoTv)
                .addOnClickListener(R.id.threeTv)
                .addOnClickListener(R.id.fourTv)
                .setText(R.id.allPriceTv,"共计RMB "+orderEntity.getRealpay())
                .setVisible(R.id.sizeTv,!TextUtils.isEmpty(orderEntity.getSupply_addr()));
        // A fresh list is built on every bind, so the nested adapter never shares the entity's own
        // list. A null goods list gives an empty nested list.
        List<OrderEntity> data = new ArrayList<>();
        if (orderEntity.getOrderEntities()!=null){
            data.clear();
            data.addAll(orderEntity.getOrderEntities());
            Log.e("TAG",""+orderEntity.getOrderEntities().size());
        }
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);

        // Status "4" (awaiting review) turns on the per-item evaluate button in the nested rows.
        // getStatus() must be non-null here.
        final OrderInfoAdapter orderInfoAdapter = new OrderInfoAdapter(data,orderEntity.getStatus().equals("4"));
        // Forwards a nested goods tap to the outer listener and adds this order's id, so the host
        // learns both which item was tapped and which order it belongs to.
        orderInfoAdapter.setOnOrderListener(new OrderInfoAdapter.OnOrderListener() {
            @Override
            public void call(String id) {
                Log.e("TAG","setOnOrderListener");
                if (onOrderListener!=null){
                    onOrderListener.call(id,orderEntity.getId());
                }
            }
        });
        orderInfoAdapter.setOnEvaluateListener(new OrderInfoAdapter.OnEvaluateListener() {
            @Override
            public void call(String id) {
                Log.e("TAG","setOnEvaluateListener");
                if (onEvaluateListener!=null){
                    onEvaluateListener.call(id);
                }
            }

        });

        // A new layout manager and adapter are attached on every bind, so a recycled card always
        // shows the current order's goods.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(orderInfoAdapter);
        // An empty refund type defaults to 1; any other value must parse as an integer. 1 selects
        // the refund labels, 2 the return labels, and every other value the exchange labels.
        int refunc_item = TextUtils.isEmpty(orderEntity.getRefund_type())? 1 :Integer.valueOf(orderEntity.getRefund_type());
        // Status must be a numeric string. Each case sets all four buttons' visibility so a
        // recycled card keeps nothing from its previous order. A status outside 1 to 8 changes
        // neither buttons nor label, so whatever the recycled view last showed stays visible.
        switch (Integer.valueOf(orderEntity.getStatus())){
            case 1:  //待付款
                baseViewHolder.setVisible(R.id.oneTv,true)
                        .setVisible(R.id.twoTv,true)
                        .setVisible(R.id.threeTv,false)
                        .setVisible(R.id.fourTv,false);
                baseViewHolder.setText(R.id.oneTv,"付款")
                        .setText(R.id.twoTv,"取消订单")
                        .setText(R.id.statusTv,"待付款");
                break;
            case 2: //待发货
                baseViewHolder.setVisible(R.id.oneTv,true)
                        .setVisible(R.id.twoTv,true)
                        .setVisible(R.id.threeTv,false)
                        .setVisible(R.id.fourTv,false);
                baseViewHolder.setText(R.id.oneTv,"退款")
                        .setText(R.id.twoTv,"联系商家")
                        .setText(R.id.statusTv,"待发货");
                break;
            // Awaiting delivery is the only status that shows all four buttons: after-sale,
            // contact seller, confirm receipt and view logistics.
            case 3: //待收货
                baseViewHolder.setVisible(R.id.oneTv,true)
                        .setVisible(R.id.twoTv,true)
                        .setVisible(R.id.threeTv,true)
                        .setVisible(R.id.fourTv,true);
                baseViewHolder.setText(R.id.oneTv,"申请售后")
                        .setText(R.id.twoTv,"联系商家")
                        .setText(R.id.threeTv,"确认收货")
                        .setText(R.id.fourTv,"查看物流")
                        .setText(R.id.statusTv,"待收货");
                break;
            case 4://待评价
                baseViewHolder.setVisible(R.id.oneTv,true)
                        .setVisible(R.id.twoTv,false)
                        .setVisible(R.id.threeTv,false)
                        .setVisible(R.id.fourTv,false);
                baseViewHolder.setText(R.id.oneTv,"删除")
                        .setText(R.id.statusTv,"待评价");
                break;
            case 5://已完成
                baseViewHolder.setVisible(R.id.oneTv,true)
                        .setVisible(R.id.twoTv,false)
                        .setVisible(R.id.threeTv,false)
                        .setVisible(R.id.fourTv,false);
                baseViewHolder.setText(R.id.oneTv,"删除")
                        .setText(R.id.statusTv,"已完成");
                break;
            // The after-sale label follows the refund type, e.g. refund type "2" shows the
            // return-in-progress text.
            case 6: //售后
                baseViewHolder.setVisible(R.id.oneTv,true)
                        .setVisible(R.id.twoTv,false)
                        .setVisible(R.id.threeTv,false)
                        .setVisible(R.id.fourTv,false);
                baseViewHolder.setText(R.id.oneTv,"联系商家")
                        .setText(R.id.statusTv,refunc_item == 1?"退款处理中":refunc_item == 2?"退货申请中":"换货申请中");
                break;
            // The logistics button appears only when the refund type is exactly 3. A type of 4
            // still gets the exchange-completed label but no logistics button.
            case 7: //售后完成
                baseViewHolder.setVisible(R.id.oneTv,true)
                        .setVisible(R.id.twoTv,true)
                        .setVisible(R.id.threeTv,refunc_item == 3)
                        .setVisible(R.id.fourTv,false);
                baseViewHolder.setText(R.id.oneTv,"删除")
                        .setText(R.id.twoTv,"联系商家")
                        .setText(R.id.threeTv,"查看物流")
                        .setText(R.id.statusTv,refunc_item == 1?"退款完成":refunc_item == 2?"退货完成":"换货完成");
                break;
            case 8: //交易关闭
                baseViewHolder.setVisible(R.id.oneTv,true)
                        .setVisible(R.id.twoTv,false)
                        .setVisible(R.id.threeTv,false)
                        .setVisible(R.id.fourTv,false);
                baseViewHolder.setText(R.id.oneTv,"删除")
                        .setText(R.id.statusTv,"交易关闭");
                break;
        }


    }
    /**
     * Host callback for goods taps: titleId is the goods item id and parentId is the order id.
     */
    public interface OnOrderListener{
        void call(String titleId,String parentId);
    }
    /**
     * Host callback for evaluate taps, given the goods entry id.
     */
    public interface OnEvaluateListener{
        void call(String id);
    }
}
