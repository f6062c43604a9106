/*
 * Shows the user's records from Wardrobe/collocationRecords in a paged, refreshable list built on
 * RefreshActivity's tList, pageIndex and mRequester. requestData sends the user id and current
 * page under request id 201, and requestSuccess passes matching replies to loadMoreEnd to be
 * parsed into SuitSupplyEntity items. Tapping a record opens DesignerFeedBackActivity for its id,
 * unless its status is "1", in which case only a toast is shown.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.find.SuitSupplyAdapter;
import com.dorrerex.guanzhi.base.RefreshActivity;
import com.dorrerex.guanzhi.bean.wardrobe.SuitSupplyEntity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.yolanda.nohttp.rest.Response;

import miaoyongjun.autil.utils.ToastUtils;

public class SupplyHistoryActivity extends RefreshActivity<SuitSupplyEntity, SuitSupplyAdapter> {
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_supply_history;
    }

    @Override
    protected void initAdapter() {
        adapter = new SuitSupplyAdapter(tList);
        recyclerView.addOnItemTouchListener(itemClickListener);
    }

    @Override
    protected void requestData() {
        mRequester.requesterServer("Wardrobe/collocationRecords", this, 201, mRequester.addUserIdAndPage(GzUtil.getUserId(mContext), pageIndex));
    }

    final OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The status is compared as the string "1". Any other value, including a different
            // spelling, opens the feedback screen.
            if (tList.get(position).getStatus().equals("1")) {
                ToastUtils.show(mContext, "设计师未反馈");
            } else {
                startActivity(DesignerFeedBackActivity.newIntent(mContext, tList.get(position).getId()));
            }
        }
    };

    @Override
    protected void requestSuccess(int what, Response<String> response) {
        // Replies with any other id are ignored. 201 must match the id used in requestData.
        if (what == 201)
            loadMoreEnd(response.get(), SuitSupplyEntity.class);
    }
}
