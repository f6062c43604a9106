/*
 * Lists the members recommended by the current user through RefreshActivity's paging. requestData
 * asks for page pageIndex, and loadMoreEnd parses the reply into MyPartnerEntity rows.
 */
package com.dorrerex.guanzhi.ui.me;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.me.MyPartnerAdapter;
import com.dorrerex.guanzhi.base.RefreshActivity;
import com.dorrerex.guanzhi.bean.me.MyPartnerEntity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.yolanda.nohttp.rest.Response;

public class MyPartnerActivity extends RefreshActivity<MyPartnerEntity, MyPartnerAdapter> {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_partner;
    }

    @Override
    protected void initAdapter() {
        adapter = new MyPartnerAdapter(tList);
    }


    @Override
    protected void requestData() {
        mRequester.requesterServer("User/recommendMembers", this, REFRESH_CODE, mRequester.addUserIdAndPage(GzUtil.getUserId(mContext), pageIndex));
    }

    @Override
    protected void requestSuccess(int what, Response<String> response) {
        // Only the code sent by requestData is handled; any other request code is ignored.
        if (what == REFRESH_CODE) {
            loadMoreEnd(response.get(), MyPartnerEntity.class);
        }
    }
}
