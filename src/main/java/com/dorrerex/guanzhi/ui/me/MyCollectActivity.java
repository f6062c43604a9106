/*
 * Lists the user's collected goods with paging from RefreshActivity. requestData asks
 * "User/myCollect" for the current pageIndex, requestSuccess passes the reply to loadMoreEnd for
 * parsing as GoodsEntity, and tapping an item opens its product detail.
 */
package com.dorrerex.guanzhi.ui.me;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.find.MyCollectAdapter;
import com.dorrerex.guanzhi.base.RefreshActivity;
import com.dorrerex.guanzhi.bean.GoodsEntity;
import com.dorrerex.guanzhi.ui.product.ProductDetailActivity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.yolanda.nohttp.rest.Response;

/**
 * 我的收藏
 */

public class MyCollectActivity extends RefreshActivity<GoodsEntity, MyCollectAdapter> {
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initAdapter() {
        // The adapter is built over tList, the same list the click handler indexes, so a position
        // maps straight to an item's id.
        adapter = new MyCollectAdapter(tList);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(ProductDetailActivity.newIntent(mContext, tList.get(position).getId()));
            }
        });
    }

    @Override
    protected void requestData() {
        // Every page uses REFRESH_CODE, the only code requestSuccess handles.
        mRequester.requesterServer("User/myCollect", this, REFRESH_CODE, mRequester
                .addUserIdAndPage(GzUtil.getUserId(mContext), pageIndex));
    }

    @Override
    protected void requestSuccess(int what, Response<String> response) {
        if (what == REFRESH_CODE) {
            loadMoreEnd(response.get(), GoodsEntity.class);
        }
    }
}
