/*
 * Lists the current user's published posts as VogueEntity rows through RefreshActivity's paging,
 * and opens a post's detail screen when its row is tapped.
 */
package com.dorrerex.guanzhi.ui.me;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.find.MyPublishAdapter;
import com.dorrerex.guanzhi.base.RefreshActivity;
import com.dorrerex.guanzhi.bean.find.VogueEntity;
import com.dorrerex.guanzhi.ui.find.DesignerVogueDetailActivity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.yolanda.nohttp.rest.Response;

public class MyPublishActivity extends RefreshActivity<VogueEntity, MyPublishAdapter> {
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_publish;
    }

    @Override
    protected void initAdapter() {
        adapter = new MyPublishAdapter(tList);

        //详情
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes tList, the same list the adapter shows, so the tapped row's id
                // is the one opened; the fixed "2" is passed through as given.
                startActivity(DesignerVogueDetailActivity.newIntent(mContext, tList.get(position).getId(), "2"));
            }
        });
    }

    @Override
    protected void requestData() {
        // The page number comes from pageIndex, which RefreshActivity manages, and the reply
        // returns under REFRESH_CODE.
        mRequester.requesterServer("User/myPublish", this, REFRESH_CODE, mRequester.addUserIdAndPage(GzUtil.getUserId(mContext), pageIndex));

    }

    @Override
    protected void requestSuccess(int what, Response<String> response) {
        if (what == REFRESH_CODE) {
            loadMoreEnd(response.get(), VogueEntity.class);
        }
    }
}
