/*
 * Shows a two-pane category browser: a left list of top-level categories built from two parallel
 * string-array resources, and a right two-column grid of second-level categories fetched from the
 * server. Tapping a left item marks only that item selected and requests the second-level
 * categories for its id. onSucceed matches the request code, then refills
 * productSecondCateEntities, the same list the grid adapter was built on. Tapping a grid cell
 * opens ProductCategoryActivity with that cell's id and title.
 */
package com.dorrerex.guanzhi.ui.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.product.ProductTypeImageAdapter;
import com.dorrerex.guanzhi.adapter.product.ProductTypeTextAdapter;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.product.ProductCateEntity;
import com.dorrerex.guanzhi.bean.product.ProductSecondCateEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class ProductTypeActivity extends ToolbarActivity implements HttpListener<String> {

    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;
    @BindView(R.id.dataRecyclerView)
    RecyclerView dataRecyclerView;
    ProductTypeImageAdapter productTypeImageAdapter;
    ProductTypeTextAdapter productTypeTextAdapter;
    /**
     * Top-level categories in resource order, so index i matches ids[i] and position i in the left
     * list.
     */
    List<ProductCateEntity> productCateEntityList;
    /**
     * Handed to productTypeImageAdapter at construction and changed in place by onSucceed, so it
     * must never be reassigned.
     */
    List<ProductSecondCateEntity> productSecondCateEntities;
    /**
     * Request code given to requesterServer and checked in onSucceed to route the response.
     */
    private final int PRODUCT_CATES_SECOND = 102;

    Requester requester;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_product_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        productSecondCateEntities = new ArrayList<>();
        productTypeImageAdapter = new ProductTypeImageAdapter(productSecondCateEntities);
        dataRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        dataRecyclerView.setAdapter(productTypeImageAdapter);



        productCateEntityList = new ArrayList<>();
        String[] cateNames = getResources().getStringArray(R.array.product_cate_names);
        // Parallel to cateNames: the loop reads ids[i] for every name, so this array needs at
        // least as many entries.
        final String[] ids = getResources().getStringArray(R.array.product_cate_ids);
        for (int i = 0; i < cateNames.length; i++) {
            ProductCateEntity productCateEntity = new ProductCateEntity();
            // Only the first entry starts selected, matching the first request below, which is for
            // ids[0].
            productCateEntity.setSelect(i == 0);
            productCateEntity.setId(ids[i]);
            productCateEntity.setName(cateNames[i]);
            productCateEntityList.add(productCateEntity);
        }
        productTypeTextAdapter = new ProductTypeTextAdapter(productCateEntityList);
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        typeRecyclerView.setAdapter(productTypeTextAdapter);


        requester = new Requester();
        requester.requesterServer("Product/secondCategory", this, PRODUCT_CATES_SECOND, requester.secondCategory(ids[0]));

        typeRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: tapping position 2 of four items leaves the flags false, false, true,
                // false.
                for (int i = 0; i < productCateEntityList.size(); i++) {
                    productCateEntityList.get(i).setSelect(position == i);
                }
                productTypeTextAdapter.setNewData(productCateEntityList);

                // Every tap sends a new request under the same code, so the grid shows whichever
                // response onSucceed handles last.
                requester.requesterServer("Product/secondCategory", ProductTypeActivity.this, PRODUCT_CATES_SECOND, requester.secondCategory(ids[position]));
            }

        });
        dataRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own backing list, so the cell and the entity line
                // up.
                startActivity(ProductCategoryActivity.newIntent(mContext, productSecondCateEntities.get(position).getId(), productSecondCateEntities.get(position).getTitle()));
            }
        });
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == PRODUCT_CATES_SECOND) {
            BaseEntity<ProductSecondCateEntity> productCateEntityBaseEntity = JsonUtil.parseJsonToBaseList(response.get(), ProductSecondCateEntity.class);
            // A non-positive status leaves the grid showing the previous category's items.
            if (productCateEntityBaseEntity.getStatus() > 0) {
                // The grid is emptied only on a positive status; null data leaves it empty.
                productSecondCateEntities.clear();
                if (productCateEntityBaseEntity.getData() != null) {
                    productSecondCateEntities.addAll(productCateEntityBaseEntity.getData());
                }
                // Passing the same list object makes the adapter redraw from the refilled
                // contents.
                productTypeImageAdapter.setNewData(productSecondCateEntities);
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }
}
