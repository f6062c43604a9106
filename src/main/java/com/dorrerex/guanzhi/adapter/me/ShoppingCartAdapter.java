/*
 * Binds cart entries with image, title, colour/size line, price, quantity, selection check and
 * state notices. Selection drives both the check icon and the divider colour. Status 2 marks an
 * entry as delisted and, outside edit mode, replaces the check with an invalid label; status 3
 * shows the entry's message. Quantity and selection taps reach the host through the base adapter's
 * child-click listener.
 */
package com.dorrerex.guanzhi.adapter.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.me.OrderEntity;
import com.dorrerex.guanzhi.util.ImageLoadUtil;

import java.util.List;

public class ShoppingCartAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {
    public ShoppingCartAdapter(List<OrderEntity> data) {
        super(R.layout.shopping_cart_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final OrderEntity orderEntity) {
        ImageLoadUtil.loadImage(mContext,orderEntity.getPic(),baseViewHolder.getView(R.id.profileImageView));
        ImageView reduceTv = baseViewHolder.getView(R.id.reduceTv);
        ImageView addTv = baseViewHolder.getView(R.id.addTv);
        // The minus and plus icons are reset on every bind, so a recycled row always shows the
        // default images.
        reduceTv.setImageResource(R.drawable.jian);
        addTv.setImageResource(R.drawable.jia);

        View line = baseViewHolder.getView(R.id.line);
        TextView msgTv = baseViewHolder.getView(R.id.msgTv);
        View chooseView = baseViewHolder.getView(R.id.chooseView);
        TextView invalidTv = baseViewHolder.getView(R.id.invalidTv);
        ImageView chooseIv = baseViewHolder.getView(R.id.chooseIv);

        // The divider is black for a selected entry and grey otherwise.
        line.setBackgroundColor(orderEntity.isSelect()?mContext.getResources().getColor(R.color.md_black_1000):mContext.getResources().getColor(R.color.grey));




        // Each notice is set to an empty string when its status does not apply, so recycled rows
        // keep no stale text. Quantity and selection taps are registered on the surrounding
        // containers rather than on the icons.
        baseViewHolder.setImageResource(R.id.chooseIv,orderEntity.isSelect()?R.drawable.gouwuche_gouxuan:R.drawable.gouwuche_weigouxuan)
                      .setText(R.id.titleTv,orderEntity.getTitle())
                      .setText(R.id.detailTitleTv,orderEntity.getColor()+" "+orderEntity.getSize()+" "+(TextUtils.isEmpty(orderEntity.getMade()) ? "": "定制款"))
                      .setText(R.id.priceTv,"RMB "+orderEntity.getPrice())
                      .setText(R.id.statusTv,orderEntity.getStatus()==2?"已下架":"")
                      .setText(R.id.invalidTv,orderEntity.getStatus()==2?"失效":"")
                      .setText(R.id.msgTv,orderEntity.getStatus()==3?orderEntity.getMsg():"")
                      .setText(R.id.goodNumTv,orderEntity.getNum())
                      .addOnClickListener(R.id.reduce_ll)
                      .addOnClickListener(R.id.add_ll)
                      .addOnClickListener(R.id.chooseView);



        // A delisted entry can only be picked in edit mode. For example, status 2 with isEdit
        // false hides the check and shows the invalid label, while any other status always shows
        // the check.
        if (orderEntity.getStatus()==2){
            if (orderEntity.isEdit()){
                chooseIv.setVisibility(View.VISIBLE);
                chooseView.setVisibility(View.VISIBLE);
                invalidTv.setVisibility(View.GONE);
            }else {
                chooseIv.setVisibility(View.GONE);
                chooseView.setVisibility(View.GONE);
                invalidTv.setVisibility(View.VISIBLE);
            }
        }else {
            chooseIv.setVisibility(View.VISIBLE);
            chooseView.setVisibility(View.VISIBLE);
            invalidTv.setVisibility(View.GONE);
        }
        // The message view's visibility follows the text just set. Every status other than 3 sets
        // empty text, so it hides the message.
        if (msgTv.getText().equals("")){
            msgTv.setVisibility(View.GONE);
        }else {
            msgTv.setVisibility(View.VISIBLE);
        }

    }
}
