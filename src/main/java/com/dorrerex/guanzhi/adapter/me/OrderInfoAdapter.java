/*
 * Lists the goods of one order inside an order card, showing image, quantity, name, price and a
 * colour/size line tagged when the item is custom-made. It has two click paths: the evaluate
 * button reports the entry id, and the content panel reports the goods item id. The parent adapter
 * installs both listeners right after it constructs this adapter. isEvaluate is fixed for the life
 * of each instance.
 */
package com.dorrerex.guanzhi.adapter.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.me.OrderEntity;
import com.dorrerex.guanzhi.util.ImageLoadUtil;

import java.util.List;

public class OrderInfoAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {
 OnOrderListener onOrderListener;
  OnEvaluateListener onEvaluateListener;
    /**
     * Set by the parent when the order is awaiting review; it gates the evaluate button on every
     * row.
     */
    private boolean isEvaluate;
    public OrderInfoAdapter(List<OrderEntity> data,boolean isEvaluate) {
        super(R.layout.order_info_item, data);
        this.isEvaluate = isEvaluate;
    }

    public void setOnOrderListener(OnOrderListener onOrderListener) {
        this.onOrderListener = onOrderListener;
    }

    public void setOnEvaluateListener(OnEvaluateListener onEvaluateListener) {
        this.onEvaluateListener = onEvaluateListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final OrderEntity orderEntity) {
        ImageLoadUtil.loadImage(mContext,orderEntity.getPic(),baseViewHolder.getView(R.id.profileImageView));
        // A non-empty made value appends the custom-made tag. The evaluate button shows only when
        // isEvaluate is true and evaluate_status is "1"; because of the short-circuit,
        // evaluate_status is not read at all when isEvaluate is false.
        baseViewHolder.setText(R.id.goodNumTv,"x"+orderEntity.getNum())
                .setText(R.id.titleTv,orderEntity.getItem_name())
                .setText(R.id.priceTv,"RMB "+orderEntity.getPrice())
                .setText(R.id.detailTitleTv,orderEntity.getColor()+"   "+orderEntity.getSize()+(TextUtils.isEmpty(orderEntity.getMade())?"":"定制款"))
                .setVisible(R.id.evaluateTv,isEvaluate&&orderEntity.getEvaluate_status().equals("1"));
        TextView textView = baseViewHolder.getView(R.id.evaluateTv);
        // Setting the listener on each bind replaces the old one, so a recycled view reports the
        // current entry's id.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEvaluateListener!=null){
                    onEvaluateListener.call(orderEntity.getId());
                }

            }
        });
        View view = baseViewHolder.getView(R.id.contentPanel);
        // Reports the goods item id rather than the entry id. onOrderListener must be set before
        // the panel is tapped.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOrderListener.call(orderEntity.getItem_id());
            }
        });


    }
    public interface OnOrderListener{
        void call(String titleId);
    }
    /**
     * Package-private, so only code in this package can implement it.
     */
    interface OnEvaluateListener{
        void call(String id);
    }
}
