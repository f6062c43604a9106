/*
 * Lets the user pick a designer from two lists loaded from the server for the current user, and
 * returns the pick to the caller. onCreate gives each RecyclerView its own adapter over its own
 * list, then sends one request, and onSucceed refills those lists in place. Tapping a row in
 * either list finishes the screen with that designer's uid and nickname as the result.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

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
import com.dorrerex.guanzhi.adapter.wardrobe.DesignerFollowAdapter;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.find.DesignerEntity;
import com.dorrerex.guanzhi.bean.wardrobe.ChooseDesignerEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class AskDesignerMatchActivity extends ToolbarActivity implements HttpListener<String> {
    @BindView(R.id.followRecyclerView)
    RecyclerView followRecyclerView;
    @BindView(R.id.followingRecyclerView)
    RecyclerView followingRecyclerView;
    /**
     * Backs the first list and is filled from the response's yes list.
     */
    List<DesignerEntity> designerEntities;
    /**
     * Backs the second list and is filled from the response's no list.
     */
    List<DesignerEntity> designerFollowingEntities;
    DesignerFollowAdapter designerFollowAdapter;
    DesignerFollowAdapter designerFollowingAdapter;
    private final int WARDROBE_CHOOSE_DESIGNER = 101;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ask_designer_match;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        designerEntities = new ArrayList<>();
        designerFollowingEntities = new ArrayList<>();
        // Each adapter gets the same list it later receives through setNewData, so the positions
        // in the click listeners index the list the adapter shows.
        designerFollowAdapter = new DesignerFollowAdapter(designerEntities);
        followRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        followRecyclerView.setAdapter(designerFollowAdapter);

        designerFollowingAdapter = new DesignerFollowAdapter(designerFollowingEntities);
        followingRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        followingRecyclerView.setAdapter(designerFollowingAdapter);

        followRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                handlerId(designerEntities.get(position));
            }
        });
        followingRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                handlerId(designerFollowingEntities.get(position));
            }
        });
        Requester requester = new Requester();
        // The user id comes from GzUtil for this context, and the response is matched by
        // WARDROBE_CHOOSE_DESIGNER.
        requester.requesterServer("Wardrobe/chooseDesigners",this,WARDROBE_CHOOSE_DESIGNER,requester.addUserId(GzUtil.getUserId(mContext)));
    }

    /**
     * Both lists share this handler, so the result does not say which list the designer came from.
     */
    void handlerId(DesignerEntity designerEntity){
        Intent intent = new Intent();
        intent.putExtra("id",designerEntity.getUid());
        intent.putExtra("name",designerEntity.getNickname());
        // The result is sent as RESULT_CANCELED with the id and name extras, so the caller must
        // read the extras rather than check for RESULT_OK.
        setResult(RESULT_CANCELED,intent);
        finish();
    }
    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == WARDROBE_CHOOSE_DESIGNER){
            ChooseDesignerEntity chooseDesignerEntity = JsonUtil.parseJson(response.get(),ChooseDesignerEntity.class);
            // Only a status above zero refreshes the lists; otherwise their previous contents
            // stay.
            if (chooseDesignerEntity.getStatus()>0){
                // Cleared before adding, so the list holds only this response's entries.
                designerEntities.clear();
                if (chooseDesignerEntity.getYesList()==null){

                }else{
                    if (chooseDesignerEntity.getYesList()==null){

                    }else{
                        designerEntities.addAll(chooseDesignerEntity.getYesList());
                    }
                    designerFollowAdapter.setNewData(designerEntities);
                }

                designerFollowingEntities.clear();
                if (chooseDesignerEntity.getNoList()==null){

                }else{
                    if (chooseDesignerEntity.getNoList() == null){

                    }else {
                        designerFollowingEntities.addAll(chooseDesignerEntity.getNoList());
                    }
                    designerFollowingAdapter.setNewData(designerFollowingEntities);
                }
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }
}
