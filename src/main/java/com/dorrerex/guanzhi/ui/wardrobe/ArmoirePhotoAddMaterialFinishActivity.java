/*
 * Shows up to two product suggestions for a style in a two-column grid, fetched once when the
 * screen opens, and lets the user open a product's detail page or the full list for the same
 * style. onCreate reads style_id from the extra set by newIntent, builds the adapter over
 * goodsEntityList and sends the request. onSucceed fills that same list, so grid positions and
 * list indices match in the click handler.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.ProductListAdapter;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.GoodsEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.product.ProductDetailActivity;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class ArmoirePhotoAddMaterialFinishActivity extends ToolbarActivity implements HttpListener<String> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    List<GoodsEntity> goodsEntityList;
    ProductListAdapter productListAdapter;
    String style_id;
    /**
     * Request code passed to Requester and handed back to onSucceed as what, so the response can
     * be matched to the guess-like request.
     */
    private final int WARDROBE_GUESS_LIKE = 101;
    public static Intent newIntent(Context context, String style_id){
        Intent intent = new Intent(context, ArmoirePhotoAddMaterialFinishActivity.class);
        intent.putExtra("style_id",style_id);
        return intent;
    }
    @Override
    public boolean isCustomToolBar() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_armoire_detail_add_material_finish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        style_id = getIntent().getStringExtra("style_id");
        // The adapter holds this same list instance; onSucceed and the item click both rely on
        // that.
        goodsEntityList = new ArrayList<>();
        productListAdapter = new ProductListAdapter(goodsEntityList);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        recyclerView.setAdapter(productListAdapter);

        Requester requester = new Requester();
        // Only one request is sent per screen, so goodsEntityList is still empty when the response
        // arrives and addAll does not append to older results.
        requester.requesterServer("Wardrobe/guessLike",this,WARDROBE_GUESS_LIKE,requester.wardrobeGuessLike(style_id,1));

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes goodsEntityList directly, because that list is the adapter's
                // data.
                startActivity(ProductDetailActivity.newIntent(mContext,goodsEntityList.get(position).getId()));
            }
        });


    }

    @OnClick(R.id.moreTv)
    public void onViewClicked() {
        startActivity(AddMaterialSuccessListActivity.newIntent(mContext,style_id));
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == WARDROBE_GUESS_LIKE){
            BaseEntity<GoodsEntity> baseEntity = JsonUtil.parseJsonToBaseList(response.get(),GoodsEntity.class);
            // Any status of zero or above counts as success here; a negative status leaves the
            // grid unchanged.
            if (baseEntity.getStatus() >=0){
                if (baseEntity.getData()==null||baseEntity.getData().size()==0){
                    // A missing or empty data list ends the adapter's load-more state instead of
                    // adding rows.
                    productListAdapter.loadMoreEnd();
                }else {
                    // show at most two suggestions
                    if (baseEntity.getData().size()>2){
                        // For example, five results add items 0 and 1 only; addAll copies the
                        // entries out of the subList view.
                        goodsEntityList.addAll(baseEntity.getData().subList(0,2));
                    }else {
                        goodsEntityList.addAll(baseEntity.getData());
                    }
                    productListAdapter.setNewData(goodsEntityList);
                }
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }
}
