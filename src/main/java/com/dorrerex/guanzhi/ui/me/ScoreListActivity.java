/*
 * Shows the signed-in user's points records as a paged, refreshable list. The RefreshActivity base
 * drives paging, and this class supplies the layout, an adapter over the shared tList, and a
 * request that sends the user id and the current pageIndex to "User/scoreRecord".
 */
package com.dorrerex.guanzhi.ui.me;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.me.ScoreAdapter;
import com.dorrerex.guanzhi.base.RefreshActivity;
import com.dorrerex.guanzhi.bean.me.ScoreEntity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.yolanda.nohttp.rest.Response;

/**
 * Paged list of the current user's points records.
 */
public class ScoreListActivity extends RefreshActivity<ScoreEntity, ScoreAdapter> {

    /**
     * Shares MyPartnerActivity's layout: a plain recyclerView + refreshLayout.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_partner;
    }

    @Override
    protected void initAdapter() {
        adapter = new ScoreAdapter(tList);
    }

    @Override
    protected void requestData() {
        mRequester.requesterServer("User/scoreRecord", this, REFRESH_CODE, mRequester.addUserIdAndPage(GzUtil.getUserId(mContext), pageIndex));
    }

    @Override
    protected void requestSuccess(int what, Response<String> response) {
        // Replies with any other request code are ignored. The raw body and ScoreEntity.class go
        // to the base's loadMoreEnd.
        if (what == REFRESH_CODE) {
            loadMoreEnd(response.get(), ScoreEntity.class);
        }
    }
}
