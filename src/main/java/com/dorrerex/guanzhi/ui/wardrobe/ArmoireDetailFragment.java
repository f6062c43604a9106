/*
 * One page of the cabinet detail: a three-column grid of GoodsEntity items for a category id and a
 * type (1 photo-added, 2 shop-added) read from the fragment arguments. Rows load through the
 * refresh base class from Wardrobe/wardrobeDetail, using the user id and pageIndex. The parent
 * activity drives edit mode with setEdit, which puts a placeholder add tile at index 0 and shows
 * the submit button. In edit mode, taps toggle selection, and the submit button sends the selected
 * ids to Wardrobe/delMaterial. After a successful delete, or on return from the photo-add screen,
 * the page calls OnResetTvListener so the activity can reset and reload.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.wardrobe.ArmoireDetailAdapter;
import com.dorrerex.guanzhi.base.RefreshFragment;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.GoodsEntity;
import com.dorrerex.guanzhi.event.FinishEvent;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import miaoyongjun.autil.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 衣橱-衣柜fragment--柜子详情--左右滑动碎片
 */

public class ArmoireDetailFragment extends RefreshFragment<GoodsEntity, ArmoireDetailAdapter> {

    /**
     * DELETE_CODE and ADD_MATERIAL_CODE tag activity results; WARDROBE_MATERIAL_DELETE tags the
     * delete network request in requestSuccess.
     */
    private final int DELETE_CODE = 101;
    private final int ADD_MATERIAL_CODE = 102;
    private final int WARDROBE_MATERIAL_DELETE = 103;

    @Override
    public int provideContentViewId() {
        return R.layout.fragment_armoire_detail;
    }

    //Type:1拍照添加  2商城添加
    int type = 1;
    String category_pid;

    public static ArmoireDetailFragment newInstance(int type, String category_pid) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        arguments.putString("category_pid", category_pid);
        ArmoireDetailFragment fragment = new ArmoireDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }



    @Override
    protected void initAdapter() {
        // Falls back to type 1 when the arguments carry no type.
        type = getArguments().getInt("type", 1);
        category_pid = getArguments().getString("category_pid");
        adapter = new ArmoireDetailAdapter(tList);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only setEdit inserts the add tile, always at index 0, so only position 0 acts;
                // an add tile always returns here without changing selection.
                if (tList.get(position).isAdd()) {
                    if (position == 0) {
                        if (type == 1) {//拍照添加时，Fragment做跳转

                            // The photo-add screen opens only when GzUtil.isLogin returns true,
                            // and its result comes back under ADD_MATERIAL_CODE.
                            if (GzUtil.isLogin(mContext)) {
                                startActivityForResult(new Intent(mContext, ArmoirePhotoAddMaterialActivity.class), ADD_MATERIAL_CODE);
                            }

                        } else {//商城添加时，Activity做跳转

                            // For type 2 this page opens nothing itself: it posts FinishEvent(1)
                            // on the default EventBus and finishes the host activity.
                            EventBus.getDefault().post(new FinishEvent(1));
                            getActivity().finish();
                        }

                    }
                    return;
                }

                if (isEdit) {
                    // In edit mode a tap flips the item's select flag and redraws the grid; the
                    // items flagged here are the ones onViewClicked submits.
                    tList.get(position).setSelect(!tList.get(position).isSelect());
                    adapter.setNewData(tList);
                    return;
                }

                // Outside edit mode, opens the single-item screen with the picture, id and item
                // id; the last argument is true only on the shop page (type 2). Its result returns
                // under DELETE_CODE.
                startActivityForResult(ArmoireSingleActivity.newIntent(mContext,
                        tList.get(position).getPic(), tList.get(position).getId(), tList.get(position).getItem_id(), type == 2), DELETE_CODE);
            }
        });
    }


    @Override
    protected void requestData() {
        mRequester.requesterServer("Wardrobe/wardrobeDetail", this, REFRESH_CODE, mRequester.wardrobeDetail(GzUtil.getUserId(mContext), category_pid, type, pageIndex));
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A returned "finish" extra of true reloads only this page; a null data intent leaves the
        // page as it is.
        if (requestCode == DELETE_CODE && data != null) {
            if (data.getBooleanExtra("finish", false)) {
                onRefresh();
            }
            return;
        }

        // Any return from the photo-add screen, whatever the resultCode, hides the submit button
        // and asks the activity to reset, which reloads both pages.
        if (requestCode == ADD_MATERIAL_CODE) {
            submitButton.setVisibility(View.GONE);
            onResetTvListener.call();
        }


    }

    @Override
    protected void requestSuccess(int what, Response<String> response) {
        if (what == REFRESH_CODE) {
            loadMoreEnd(response.get(), GoodsEntity.class);
        } else if (what == WARDROBE_MATERIAL_DELETE) {
            // The server's info text is toasted in every case, but edit mode is reset and the
            // pages reloaded only when the status is positive.
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext, baseEntity.getInfo());

            if (baseEntity.getStatus() > 0) {
                submitButton.setVisibility(View.GONE);
                onResetTvListener.call();
            }
        }
    }

    @BindView(R.id.submitButton)
    Button submitButton;

    boolean isEdit;

    /**
     * Each call with true inserts another placeholder tile at index 0, so callers must alternate
     * true and false, as ArmoireDetailActivity does.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        submitButton.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        if (isEdit) {
            GoodsEntity goodsEntity = new GoodsEntity();
            goodsEntity.setAdd(true);
            tList.add(0, goodsEntity);
            adapter.setNewData(tList);

        } else {
            // An empty list is left alone; otherwise the placeholder is removed only when it sits
            // at index 0, and then every select flag is cleared.
            if (tList.size() != 0) {

                if (tList.get(0).isAdd()) {
                    tList.remove(0);
                }
                for (int i = 0; i < tList.size(); i++) {
                    tList.get(i).setSelect(false);
                }

                adapter.setNewData(tList);
            }
        }

    }

    OnResetTvListener onResetTvListener;

    public void setOnResetTvListener(OnResetTvListener onResetTvListener) {
        this.onResetTvListener = onResetTvListener;
    }

    public interface OnResetTvListener {
        void call();
    }

    @OnClick(R.id.submitButton)
    public void onViewClicked() {

        //拼接下架ids
        List<String> ids = new ArrayList<>();
        // Gathers the selected ids; the placeholder tile never becomes selected, because taps on
        // add tiles return before any toggle.
        for (int i = 0; i < tList.size(); i++) {
            if (tList.get(i).isSelect()) {
                ids.add(tList.get(i).getId());
            }
        }

        // Joins the ids with commas and adds none after the last, so "a", "b", "c" become "a,b,c".
        StringBuilder mateId = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            mateId.append(ids.get(i)).append(i == ids.size() - 1 ? "" : ",");
        }

        // The reply is handled in requestSuccess under WARDROBE_MATERIAL_DELETE.
        mRequester.requesterServer("Wardrobe/delMaterial", this, WARDROBE_MATERIAL_DELETE, mRequester.addMateId(mateId.toString()));
    }
}
