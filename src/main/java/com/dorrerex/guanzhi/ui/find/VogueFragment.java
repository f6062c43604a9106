/*
 * Shows the Discover fashion feed as a refreshable list built on RefreshFragment, requesting pages
 * from Discover/fashionLists with pageIndex. A row tap opens the detail screen, the person area
 * opens the author's page, and the praise icon sends Discover/praise, whose reply raises that
 * row's count in place. Publishing goes through PublishDynamicActivity, and returning from it
 * under request code 101 reloads the feed.
 */
package com.dorrerex.guanzhi.ui.find;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.find.VogueAdapter;
import com.dorrerex.guanzhi.base.RefreshFragment;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.find.VogueEntity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import miaoyongjun.autil.utils.ToastUtils;

public class VogueFragment extends RefreshFragment<VogueEntity, VogueAdapter> {

    private final int DISCOVER_ADD_PRISE = 102;
    /**
     * Row of the latest praise tap. requestSuccess reads it when the praise reply arrives, so it
     * is set before the request is sent.
     */
    int clickGoodPosition;

    @Override
    public int provideContentViewId() {
        return R.layout.fragment_vogue;
    }

    @Override
    protected void initAdapter() {
        adapter = new VogueAdapter(tList);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(DesignerVogueDetailActivity.newIntent(mContext, tList.get(position).getId(), "2"));
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.personLayout) {
                    startActivity(DesignerDataActivity.newIntent(mContext, tList.get(position).getUser_id()));
                } else if (view.getId() == R.id.goodIv) {
                    clickGoodPosition = position;
                    clickGoodRequest(position);
                } else if (view.getId() == R.id.commitIv) {

                }
            }
        });
    }

    @OnClick(R.id.publishButton)
    public void onViewClicked() {
        if (GzUtil.isLogin(mContext)) {
            // Opens the publish screen only when GzUtil.isLogin reports a logged-in user; request
            // code 101 is matched in onActivityResult.
            startActivityForResult(new Intent(mContext, PublishDynamicActivity.class), 101);
        }
    }


    void clickGoodRequest(int position) {
        mRequester.requesterServer("Discover/praise", this, DISCOVER_ADD_PRISE, mRequester.addPrise(GzUtil.getUserId(mContext), tList.get(position).getId(), "2"));
    }


    @Override
    protected void requestData() {
        mRequester.requesterServer("Discover/fashionLists", this, REFRESH_CODE, mRequester.addUserIdAndPage(GzUtil.getUserId(mContext), pageIndex));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 101:
                // Refreshes whatever the result code is, so backing out of the publish screen also
                // reloads the feed.
                onRefresh();
                break;
        }
    }

    @Override
    protected void requestSuccess(int what, Response<String> response) {
        if (what == REFRESH_CODE) {
            // Feed replies are handed to the base class's loadMoreEnd together with VogueEntity as
            // the item type.
            loadMoreEnd(response.get(), VogueEntity.class);
        } else if (what == DISCOVER_ADD_PRISE) {
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext, baseEntity.getInfo());
            if (baseEntity.getStatus() > 0) {
                // The praise count is kept as a string, so it is parsed, incremented and turned
                // back into a string: "5" becomes 6 and then "6".
                tList.get(clickGoodPosition).setPraise_num(Integer.valueOf(tList.get(clickGoodPosition).getPraise_num()) + 1 + "");
                adapter.setNewData(tList);
            }
        }
    }
}
