/*
 * Shows a one-page list of recommended designers from "Discover/moreDesigner" for the current
 * user. Tapping a row opens that designer's DesignerDataActivity. Tapping its follow button sends
 * "Discover/attention". Both replies come back through requestSuccess, told apart by request code,
 * and a successful follow reloads the whole list.
 */
package com.dorrerex.guanzhi.ui.find;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.find.DesignerRecommdAdapter;
import com.dorrerex.guanzhi.base.RefreshActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.find.DesignerEntity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import miaoyongjun.autil.utils.ToastUtils;

public class DesignerRecommendActivity extends RefreshActivity<DesignerEntity, DesignerRecommdAdapter> {
    /**
     * Request code for the follow call. It must differ from REFRESH_CODE so requestSuccess can
     * tell the two replies apart.
     */
    private final int DISCOVER_ADD_ATTENTION = 105;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_designer_recommd;
    }

    @Override
    protected void initAdapter() {
        adapter = new DesignerRecommdAdapter(tList);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes tList, the same list the adapter was built on, so the row maps
                // to its entity.
                startActivity(DesignerDataActivity.newIntent(mContext, tList.get(position).getUid()));
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.followTv:
                        mRequester.requesterServer("Discover/attention", DesignerRecommendActivity.this, DISCOVER_ADD_ATTENTION, mRequester.attention(GzUtil.getUserId(mContext), tList.get(position).getUid()));
                        break;
                }
            }
        });
    }

    @Override
    protected boolean shouldLoadMore() {
        // Load-more is off: the single moreDesigner reply is the whole list, and requestData sends
        // no page index.
        return false;
    }

    @Override
    protected void requestData() {
        mRequester.requesterServer("Discover/moreDesigner", this, REFRESH_CODE, mRequester.addUserId(GzUtil.getUserId(mContext)));
    }

    @Override
    protected void requestSuccess(int what, Response<String> response) {
        if (what == REFRESH_CODE) {
            loadMoreEnd(response.get(), DesignerEntity.class);
        } else if (what == DISCOVER_ADD_ATTENTION) {
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext, baseEntity.getInfo());
            // A status above zero means the follow succeeded. The list is reloaded so each row's
            // follow state is redrawn from the server. On failure only the server's info message
            // is shown.
            if (baseEntity.getStatus() > 0) {
                onRefresh();
            }
        }
    }

}
