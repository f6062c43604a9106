/*
 * Binds the user's collected goods to swipe rows and handles removing an item from the collection.
 * Tapping the revealed right-side area closes the swipe menu and asks the server to cancel the
 * collect for the current user and this goods id. It then shows the server's message and, on a
 * positive status, asks the hosting activity to reload the list.
 */
package com.dorrerex.guanzhi.adapter.find;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.GoodsEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.me.MyCollectActivity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.ImageLoadUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.dorrerex.guanzhi.view.EasySwipeMenuLayout;
import com.yolanda.nohttp.rest.Response;

import java.util.List;

import miaoyongjun.autil.utils.ToastUtils;

public class MyCollectAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {

    public MyCollectAdapter(List<GoodsEntity> data) {
        super(R.layout.my_collect_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final GoodsEntity goodsEntity) {
        // The title joins the brand name and the goods title with a middle dot.
        baseViewHolder.setText(R.id.titleTv, goodsEntity.getBrand_name()+"·"+goodsEntity.getTitle())
                .setText(R.id.subTitleTv, "RMB " + goodsEntity.getPrice());
        ImageLoadUtil.loadImage(mContext, goodsEntity.getPic(), baseViewHolder.getView(R.id.profileImageView));
        View view = baseViewHolder.getView(R.id.rightLayout);
        // The listener is reattached on every bind, so it always captures the goods item currently
        // shown in this row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasySwipeMenuLayout swipeMenuLayout = baseViewHolder.getView(R.id.contentPanel);
                // Closing the menu first returns the row to its normal state whether or not the
                // request succeeds.
                swipeMenuLayout.resetStatus();
                Requester requester = new Requester();
                requester.requesterServer("User/cancelCollect", new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
                        ToastUtils.show(mContext, baseEntity.getInfo());
                        // Only a status above zero counts as success, and the adapter's context
                        // must be a MyCollectActivity or this cast throws.
                        if (baseEntity.getStatus() > 0) {
                            ((MyCollectActivity) mContext).onRefresh();
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        // A failed request only shows a toast and leaves the list as it is.
                        ToastUtils.show(mContext, "取消收藏失败");
                    }
                }, 0, requester.cancelCollect(GzUtil.getUserId(mContext),goodsEntity.getId()));
            }
        });
    }
}
