/*
 * Shows all goods for one designer as a paged two-column grid under a title chosen by the caller.
 * newIntent stores the designer id and title, beforeSetToolBar sets the title, and initAdapter
 * reads the id, builds the grid and sends taps on a good to its detail page. requestData asks the
 * moreItem endpoint for the base class's current pageIndex. Each REFRESH_CODE response goes to
 * loadMoreEnd with GoodsEntity as the item type.
 */
package com.dorrerex.guanzhi.ui.find;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.find.WorkAdapter;
import com.dorrerex.guanzhi.base.RefreshActivity;
import com.dorrerex.guanzhi.bean.GoodsEntity;
import com.dorrerex.guanzhi.ui.product.ProductDetailActivity;
import com.yolanda.nohttp.rest.Response;

public class DesignerMoreGoodActivity extends RefreshActivity<GoodsEntity, WorkAdapter> {

    String designer_id;
    String title;

    public static Intent newIntent(Context context, String designer_id, String title) {
        Intent intent = new Intent(context, DesignerMoreGoodActivity.class);
        intent.putExtra("designer_id", designer_id);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    public void beforeSetToolBar() {
        title = getIntent().getStringExtra("title");
        mToolbar.setTitle(title);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initAdapter() {
        // designer_id is assigned only here, so requestData depends on initAdapter having run
        // first.
        designer_id = getIntent().getStringExtra("designer_id");
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new WorkAdapter(tList);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(ProductDetailActivity.newIntent(mContext, tList.get(position).getId()));
            }
        });
    }

    @Override
    protected void requestData() {
        // Uses the same designer-and-page parameter builder that DesignerDataActivity uses for
        // posts, here with the base class's pageIndex.
        mRequester.requesterServer("Discover/moreItem", this, REFRESH_CODE,
                mRequester.designerDataList(designer_id, pageIndex));
    }

    @Override
    protected void requestSuccess(int what, Response<String> response) {
        if (what == REFRESH_CODE) {
            loadMoreEnd(response.get(), GoodsEntity.class);
        }
    }
}
