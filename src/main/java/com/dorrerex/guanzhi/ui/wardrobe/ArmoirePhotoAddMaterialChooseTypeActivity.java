/*
 * Lets the user pick a clothing category in two levels and returns both ids. The first level is
 * built from two paired string arrays of names and ids. A first-level tap records the parent id
 * and asks the server for its sub-categories. A good reply refills the same list and clears
 * isShowRight. A second-level tap completes the label and returns the label, the sub-category id
 * and the parent id to the caller.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.wardrobe.PhotoAddMaterialTextAdapter;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.wardrobe.ChooseMaterialEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

public class ArmoirePhotoAddMaterialChooseTypeActivity extends ToolbarActivity implements HttpListener<String> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    StringBuilder resultString;
    PhotoAddMaterialTextAdapter photoAddMaterialTextAdapter;

    /**
     * A name and an id at the same index describe one category, so the ids array must be at least
     * as long as the names array.
     */
    String[] firstCategory;
    String[] firstCategoryIds;
    ArrayList<ChooseMaterialEntity> chooseMaterialEntities;

    /**
     * category_pid is set by the first-level tap and category_id by the second-level tap.
     */
    String category_id, category_pid;

    @Override
    public void beforeSetToolBar() {
        String title = getIntent().getStringExtra("title");
        mToolbar.setTitle(title);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_armoire_detail_add_material_choose_type;
    }

    public static Intent newIntent(Context context, String title) {
        Intent intent = new Intent(context, ArmoirePhotoAddMaterialChooseTypeActivity.class);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        chooseMaterialEntities = new ArrayList<>();
        firstCategory = getResources().getStringArray(R.array.product_cate_names);
        firstCategoryIds = getResources().getStringArray(R.array.product_cate_ids);
        // Example: with names {A, B} and ids {1, 2}, the list gets entity A with id 1 and entity B
        // with id 2.
        for (int i = 0; i < firstCategory.length; i++) {
            ChooseMaterialEntity chooseMaterialEntity = new ChooseMaterialEntity();
            chooseMaterialEntity.setTitle(firstCategory[i]);
            chooseMaterialEntity.setId(firstCategoryIds[i]);
            chooseMaterialEntities.add(chooseMaterialEntity);
        }
        resultString = new StringBuilder();
        photoAddMaterialTextAdapter = new PhotoAddMaterialTextAdapter(chooseMaterialEntities);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(photoAddMaterialTextAdapter);
        photoAddMaterialTextAdapter.notifyRight(chooseMaterialEntities, isShowRight);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The first tap records the parent id and sets resultString to "Name,". The
                // selected sub item then completes it, for example "A,B".
                if (isShowRight) {
                    resultString.setLength(0);
                    resultString.append(chooseMaterialEntities.get(position).getTitle()).append(",");
                    // The parent id is looked up in the array by position, which lines up with the
                    // list only while the first level is shown.
                    category_pid =firstCategoryIds[position];
                    Requester requester = new Requester();
                    // Until the reply arrives, isShowRight stays true, so another tap replaces the
                    // parent name and sends another request.
                    requester.requesterServer("Product/secondCategory", ArmoirePhotoAddMaterialChooseTypeActivity.this, PRODUCT_CATES_SECOND, requester.secondCategory(firstCategoryIds[position]));
                } else {
                    resultString.append(chooseMaterialEntities.get(position).getTitle());
                    // The sub-category id comes from the server reply's entity, not from the
                    // resource arrays.
                    category_id = chooseMaterialEntities.get(position).getId();
                    Intent intent = new Intent();
                    intent.putExtra("string", resultString.toString());
                    intent.putExtra("category_id", category_id);
                    intent.putExtra("category_pid", category_pid);
                    // The caller reads these extras without checking the result code.
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Tag for the sub-category request; onSucceed ignores replies carrying any other tag.
     */
    private final int PRODUCT_CATES_SECOND = 102;
    /**
     * True while the first level is shown. Only a good sub-category reply sets it to false, and
     * nothing here sets it back, so after that every tap finishes the screen.
     */
    boolean isShowRight = true;

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == PRODUCT_CATES_SECOND) {
            BaseEntity<ChooseMaterialEntity> productCateEntityBaseEntity = JsonUtil.parseJsonToBaseList(response.get(), ChooseMaterialEntity.class);
            // The list is replaced, and the second level shown, only on a good status with data;
            // otherwise the first level stays and a tap asks again.
            if (productCateEntityBaseEntity.getStatus() > 0 && productCateEntityBaseEntity.getData() != null) {
                chooseMaterialEntities.clear();
                chooseMaterialEntities.addAll(productCateEntityBaseEntity.getData());
                // The list is refilled in place, so the adapter still holds the same object it was
                // given in onCreate, and notifyRight then refreshes it with the flag off.
                photoAddMaterialTextAdapter.notifyRight(chooseMaterialEntities, false);
                isShowRight = false;
            }
        }
    }

    /**
     * A failed request changes nothing here: isShowRight stays true and the first level remains,
     * so the user can tap again.
     */
    @Override
    public void onFailed(int what, Response<String> response) {

    }
}
