/*
 * Binds each order line to a selectable row with picture, title, colour, size, price and quantity.
 * The check icon and divider colour follow the item's selected flag. Taps on the check icon and on
 * the minus and plus controls go to the host through child click listeners, and this adapter
 * changes neither the selection nor the count.
 */
package com.dorrerex.guanzhi.adapter.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.me.OrderEntity;
import com.dorrerex.guanzhi.util.ImageLoadUtil;

import java.util.List;

// 订单列表
public class ApplyAfterAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {

    public ApplyAfterAdapter(List<OrderEntity> data) {
        super(R.layout.apply_after_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {
        ImageView simpleDraweeView = helper.getView(R.id.profileImageView);
        ImageLoadUtil.loadImage(mContext, item.getPic(), simpleDraweeView);

        // 是否选择
        View line = helper.getView(R.id.line);
        line.setBackgroundColor(item.isSelect() ? mContext.getResources().getColor(R.color.md_black_1000) : mContext.getResources().getColor(R.color.grey));

        helper.setImageResource(R.id.chooseIv, item.isSelect() ? R.drawable.gouwuche_gouxuan : R.drawable.gouwuche_weigouxuan)
                .addOnClickListener(R.id.chooseIv)
                .setText(R.id.titleTv, item.getTitle())
                .setText(R.id.detailTitleTv, item.getColor() + " " + item.getSize() + " " + (TextUtils.isEmpty(item.getMade()) ? "" : "定制款"))
                .setText(R.id.priceTv, "RMB " + item.getPrice())
                .setText(R.id.goodNumTv, String.valueOf(item.getCurrentNum()))
                .addOnClickListener(R.id.reduceTv)
                .addOnClickListener(R.id.addTv);

    }

}
