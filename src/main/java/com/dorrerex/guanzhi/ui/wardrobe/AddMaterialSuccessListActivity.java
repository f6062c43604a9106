/*
 * Shows a two-column grid of "guess you like" goods for a style id taken from the launching
 * intent, and opens a product's detail page when an item is tapped. Paging is driven by the
 * refresh base class. requestData asks the Wardrobe/guessLike endpoint for the stored style id and
 * the current pageIndex. requestSuccess passes the JSON to loadMoreEnd, which parses it into
 * GoodsEntity rows in tList.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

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

/**
 * 衣橱-添加素材成功-猜你喜欢列表
 */

public class AddMaterialSuccessListActivity extends RefreshActivity<GoodsEntity, ProductListAdapter> {

    String style_id;
    /**
     * Builds the launching intent; the "style_id" key here must match the key read back in
     * initAdapter.
     */
    public static Intent newIntent(Context mContext,String style_id) {
        Intent intent = new Intent(mContext, AddMaterialSuccessListActivity.class);
        intent.putExtra("style_id", style_id);
        return intent;
    }

    @Override
    public void beforeSetToolBar() {
        mToolbar.setTitle("猜你喜欢");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initAdapter() {
        // Read here so that requestData, which the base class calls later, already has the id; a
        // missing extra leaves it null and it is sent that way.
        style_id = getIntent().getStringExtra("style_id");
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new ProductListAdapter(tList);


        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up tList by the adapter position, so the tapped position must refer to a
                // loaded row.
                startActivity(ProductDetailActivity.newIntent(mContext, tList.get(position).getId()));
            }
        });
    }


    @Override
    protected void requestData() {
        mRequester.requesterServer("Wardrobe/guessLike", this, REFRESH_CODE,
                mRequester.wardrobeGuessLike(style_id,pageIndex));
    }

    @Override
    protected void requestSuccess(int what, Response<String> response) {
        // Only the refresh code is issued by this screen, so any other request code is ignored.
        if (what == REFRESH_CODE) {
            loadMoreEnd(response.get(), GoodsEntity.class);
        }
    }
}
