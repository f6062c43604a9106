/*
 * Binds the user's own posts to swipe rows showing date, text, counts and review status, and
 * handles deleting a post. Tapping the revealed right-side area closes the swipe menu and sends a
 * delete request with the post id. It then shows the server's message and, on a positive status,
 * asks the hosting MyPublishActivity to reload.
 */
package com.dorrerex.guanzhi.adapter.find;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.find.VogueEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.me.MyPublishActivity;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.dorrerex.guanzhi.view.EasySwipeMenuLayout;
import com.yolanda.nohttp.rest.Response;

import java.util.List;

import miaoyongjun.autil.utils.ToastUtils;

public class MyPublishAdapter extends BaseQuickAdapter<VogueEntity, BaseViewHolder> {

    public MyPublishAdapter(List<VogueEntity> data) {
        super(R.layout.my_publish_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final VogueEntity vogueEntity) {
        // The status string must parse as an integer; Integer.valueOf throws NumberFormatException
        // otherwise.
        int status = Integer.valueOf(vogueEntity.getStatus());
        // For the status text, 1 maps to 待审核, 2 maps to 已通过, and every other value, including 0 or
        // a negative number, maps to 未通过.
        baseViewHolder.setText(R.id.dateTimeTv, vogueEntity.getCreatetime())
                .setText(R.id.titleTv, vogueEntity.getContent())
                .setText(R.id.goodNumTv, vogueEntity.getPraise_num())
                .setText(R.id.commitNumTv, vogueEntity.getComment_num())
                .setText(R.id.statusTv, (status == 1 )? "待审核" : ( status == 2? "已通过" : "未通过"));
        View view = baseViewHolder.getView(R.id.rightLayout);
        // The listener is reattached on every bind, so the captured post always matches the row
        // being shown.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasySwipeMenuLayout swipeMenuLayout = baseViewHolder.getView(R.id.contentPanel);
                swipeMenuLayout.resetStatus();
                Requester requester = new Requester();
                requester.requesterServer("User/delPublish", new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
                        ToastUtils.show(mContext, baseEntity.getInfo());
                        // Success needs a status above zero, and the adapter's context must be a
                        // MyPublishActivity for this cast to work.
                        if (baseEntity.getStatus() > 0) {
                            ((MyPublishActivity) mContext).onRefresh();
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        // On failure only a toast is shown, and the row stays in the list.
                        ToastUtils.show(mContext, "删除失败");
                    }
                }, 0, requester.addId(vogueEntity.getId()));
            }
        });
    }
}
