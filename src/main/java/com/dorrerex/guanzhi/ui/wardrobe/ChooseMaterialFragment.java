/*
 * Shows a two-pane material picker: a category list on the left, loaded from leftUrl, and a
 * two-column image grid for the chosen category. The category request is sent from initAdapter and
 * again from notifyAllThing. When it succeeds, the first category is selected, its id is stored
 * and the grid is refreshed; requestData then asks "Wardrobe/materialLists" for that id. Tapping
 * an image in edit mode toggles its selection. Outside edit mode it either hands the item to
 * onImageListener (SUIT status) or opens ArmoireSingleActivity. getMateString collects the
 * selected ids.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.wardrobe.ChooseMaterialImageAdapter;
import com.dorrerex.guanzhi.adapter.wardrobe.ChooseMaterialTextAdapter;
import com.dorrerex.guanzhi.base.RefreshFragment;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.wardrobe.ChooseMaterialEntity;
import com.dorrerex.guanzhi.bean.wardrobe.ChooseMaterialImageEntity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class ChooseMaterialFragment extends RefreshFragment<ChooseMaterialImageEntity, ChooseMaterialImageAdapter> {

    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;

    /**
     * Tags the category request so requestSuccess can route its response. It must differ from
     * REFRESH_CODE, because requestSuccess checks this code first and would otherwise parse image
     * pages as categories.
     */
    private final int WARDROBE_MATERIAL_LEFT = 101;

    String leftUrl;
    List<ChooseMaterialEntity> leftList;
    ChooseMaterialTextAdapter chooseMaterialTextAdapter;
    /**
     * Read from the arguments in initAdapter and sent with both the category request and the image
     * request.
     */
    int type, status;
    /**
     * id holds the selected category and stays null until the first category response arrives;
     * requestData sends nothing while it is empty.
     */
    String category_pid, id;
    boolean isEdit = false; //编辑状态


    /**
     * Turning edit mode on keeps existing selections. Turning it off clears every image's select
     * flag and redraws, so getMateString returns "" afterwards. The null check skips the loop if
     * called before any data exists.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        if (isEdit || tList == null) return;
        for (int i = 0; i < tList.size(); i++) {
            tList.get((i)).setSelect(false);
        }
        adapter.setNewData(tList);
    }

    /**
     * Returns false; here the first image load starts from requestSuccess once a category id is
     * known.
     */
    @Override
    public boolean autoRequest() {
        return false;
    }

    /**
     * Receives the tapped image outside edit mode when status is SUIT. It is called without a null
     * check, so it must be set before the user can tap in that mode.
     */
    public interface OnImageListener {
        void call(ChooseMaterialImageEntity chooseMaterialImageEntity);
    }

    OnImageListener onImageListener;

    public void setOnImageListener(OnImageListener onImageListener) {
        this.onImageListener = onImageListener;
    }


    public ChooseMaterialFragment() {
    }

    /**
     * initAdapter reads these four keys back, so the fragment has to be built here or given the
     * same arguments.
     */
    public static ChooseMaterialFragment newInstance(String leftUrl, String category_pid, int type, int status) {
        Bundle args = new Bundle();
        args.putString("leftUrl", leftUrl);
        args.putString("category_pid", category_pid);
        args.putInt("type", type);
        args.putInt("status", status);
        ChooseMaterialFragment fragment = new ChooseMaterialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int provideContentViewId() {
        return R.layout.fragment_choose_material;
    }


    @Override
    protected void initAdapter() {
        leftUrl = getArguments().getString("leftUrl");
        category_pid = getArguments().getString("category_pid");
        type = getArguments().getInt("type");
        status = getArguments().getInt("status");

        leftList = new ArrayList<>();
        adapter = new ChooseMaterialImageAdapter(tList);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        chooseMaterialTextAdapter = new ChooseMaterialTextAdapter(leftList);
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        typeRecyclerView.setAdapter(chooseMaterialTextAdapter);
        // The first category request; its response sets id and triggers the first image load.
        mRequester.requesterServer(leftUrl, this, WARDROBE_MATERIAL_LEFT, mRequester.materialCate(GzUtil.getUserId(mContext), category_pid, status));
        typeRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Single selection: only the tapped row ends up selected. Setting id before
                // onRefresh makes the next requestData ask for the tapped category.
                for (int j = 0; j < leftList.size(); j++) {
                    leftList.get(j).setSelect(i == j);
                }
                chooseMaterialTextAdapter.setNewData(leftList);
                id = leftList.get(i).getId();
                onRefresh();
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // SUIT status uses a callback to the host; other statuses open a detail screen for
                // the image.
                if (status == ChooseMaterialActivity.SUIT) {
                    if (isEdit) {
                        tList.get(i).setSelect(!tList.get(i).isSelect());
                        baseQuickAdapter.setNewData(tList);
                    } else {
                        onImageListener.call(tList.get(i));
                    }

                } else {
                    if (isEdit) {
                        // Same toggle as the SUIT branch, written as a conditional.
                        tList.get(i).setSelect(!tList.get(i).isSelect() ? true : false);
                        baseQuickAdapter.setNewData(tList);
                    } else {
                        startActivity(ArmoireSingleActivity.newIntent(mContext,
                                tList.get(i).getPic(),
                                tList.get(i).getId(),
                                tList.get(i).getItem_id(),
                                false));
                    }
                }

            }
        });
        adapter.setEmptyView(R.layout.choose_material_no_data, recyclerView);
    }

    /**
     * Re-fetches the categories; on success the selection resets to the first category and the
     * grid reloads, dropping the user's current choice.
     */
    public void notifyAllThing() {
        mRequester.requesterServer(leftUrl, this, WARDROBE_MATERIAL_LEFT, mRequester.materialCate(GzUtil.getUserId(mContext), category_pid, status));
    }

    @Override
    protected void requestData() {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        mRequester.requesterServer("Wardrobe/materialLists", this, REFRESH_CODE, mRequester.materialLists(category_pid, GzUtil.getUserId(mContext), id, pageIndex, type, status));

    }


    @Override
    protected void requestSuccess(int what, Response<String> response) {
        if (what == WARDROBE_MATERIAL_LEFT) {
            // Acts only on a positive status with non-empty data; otherwise the list and id keep
            // their old values. For example, data [A, B] selects A, sets id to A's id and reloads
            // the grid for A.
            BaseEntity<ChooseMaterialEntity> chooseMaterialEntityBaseEntity = JsonUtil.parseJsonToBaseList(response.get(), ChooseMaterialEntity.class);
            if (chooseMaterialEntityBaseEntity.getStatus() > 0 && chooseMaterialEntityBaseEntity.getData() != null
                    && !chooseMaterialEntityBaseEntity.getData().isEmpty()) {
                leftList.clear();
                leftList.addAll(chooseMaterialEntityBaseEntity.getData());
                leftList.get(0).setSelect(true);
                chooseMaterialTextAdapter.setNewData(leftList);
                id = leftList.get(0).getId();
                onRefresh();
            }
        } else if (what == REFRESH_CODE) {
            // Image pages go to the inherited loadMoreEnd, which parses them as
            // ChooseMaterialImageEntity.
            loadMoreEnd(response.get(), ChooseMaterialImageEntity.class);
        }
    }

    /**
     * Joins the ids of selected images in list order with commas; for example, selected ids 3 and
     * 7 give "3,7", and none selected gives "".
     */
    public String getMateString() {

        List<String> ids = new ArrayList<>();
        for (int i = 0; i < tList.size(); i++) {
            if (tList.get(i).isSelect()) {
                ids.add(tList.get(i).getId());
            }
        }

        StringBuilder mateId = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            mateId.append(ids.get(i)).append(i == ids.size() - 1 ? "" : ",");
        }

        return mateId.toString();
    }


}
