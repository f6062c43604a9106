/*
 * Shows a two-column grid of goods fetched in one request from a URL chosen by the caller, under a
 * title chosen by the caller. newIntent packs the title and URL as extras, and beforeSetToolBar
 * and initAdapter read them back. requestData sends the stored URL with no parameters. Paging is
 * turned off, the success handler passes the JSON to the base class's loadMoreEnd, and tapping a
 * cell opens that good's detail page by its id.
 */
package com.dorrerex.guanzhi.ui.common;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.ProductListAdapter;
import com.dorrerex.guanzhi.base.RefreshActivity;
import com.dorrerex.guanzhi.bean.GoodsEntity;
import com.dorrerex.guanzhi.ui.product.ProductDetailActivity;
import com.yolanda.nohttp.rest.Response;

public class ProductListActivity extends RefreshActivity<GoodsEntity, ProductListAdapter> {

    String url;
    String title;

    /**
     * The extra keys "title" and "url" must match the getStringExtra calls below, or the title and
     * URL arrive as null.
     */
    public static Intent newIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    public void beforeSetToolBar() {
        title = getIntent().getStringExtra("title");
        mToolbar.setTitle(title);
    }

    @Override
    protected boolean shouldLoadMore() {
        // Answers the base class's load-more hook with false, which matches requestData sending no
        // page index.
        return false;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initAdapter() {
        // url is assigned only here, so requestData depends on the base class calling initAdapter
        // before it.
        url = getIntent().getStringExtra("url");
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new ProductListAdapter(tList);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes tList directly to find the good's id.
                startActivity(ProductDetailActivity.newIntent(mContext, tList.get(position).getId()));
            }
        });
    }

    @Override
    protected void requestData() {
        mRequester.requesterServer(url, this, REFRESH_CODE, null);
    }

    @Override
    protected void requestSuccess(int what, Response<String> response) {
        // Only the REFRESH_CODE response is handled; any other code is ignored.
        if (what == REFRESH_CODE) {
            loadMoreEnd(response.get(), GoodsEntity.class);
        }
    }
}
