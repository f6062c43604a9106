/*
 * Lists designer posts for the stored user, paged through the base refresh fragment. A header and
 * an empty view both lead to the designer recommendation screen. onResume shows the list panel
 * only when a user id is stored and shows a login prompt otherwise. Tapping a row opens the post,
 * the person area opens the designer's profile, and the like icon sends a praise request whose
 * success raises that row's count locally. requestSuccess tells the responses apart by request
 * code.
 */
package com.dorrerex.guanzhi.ui.find;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.find.DesignerAdapter;
import com.dorrerex.guanzhi.base.RefreshFragment;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.find.DesignerEntity;
import com.dorrerex.guanzhi.ui.login.LoginActivity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import miaoyongjun.autil.utils.ToastUtils;

public class DesignerFragment extends RefreshFragment<DesignerEntity, DesignerAdapter> {

    /**
     * Request codes for this fragment's own calls; REFRESH_CODE from the base class covers the
     * list itself.
     */
    private final int DISCOVER_DETAIL = 101;
    private final int DISCOVER_ADD_PRISE = 102;
    @BindView(R.id.noLoginLayout)
    LinearLayout noLoginLayout;
    @BindView(R.id.contentPanel)
    FrameLayout contentPanel;

    @Override
    public int provideContentViewId() {
        return R.layout.fragment_designer;
    }


    @Override
    protected void initAdapter() {
        adapter = new DesignerAdapter(tList);
        // Inflated without a parent and then added as the adapter's header.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.designer_header, null);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, DesignerRecommendActivity.class));
            }
        });
        adapter.addHeaderView(headerView);
        // The adapter shows this view when tList has no items.
        adapter.setEmptyView(getEmptyView());
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(DesignerVogueDetailActivity.newIntent(mContext, tList.get(position).getId(), "1"));
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.personLayout) {
                    // The person area opens the author's profile by user id, not by the post id
                    // that a row tap uses.
                    startActivity(DesignerDataActivity.newIntent(mContext, tList.get(position).getUser_id()));
                } else if (view.getId() == R.id.goodIv) {
                    // Saved so that requestSuccess, which receives only the code and the response,
                    // knows which row to update.
                    clickGoodPosition = position;
                    clickGoodRequest(position);
                } else if (view.getId() == R.id.commitIv) {
                }
            }
        });
    }

    int clickGoodPosition;
    int clictCommitPosition;

    /**
     * Praise request for the post's id, with the fixed type "2" alongside the user id.
     */
    void clickGoodRequest(int position) {
        mRequester.requesterServer("Discover/praise", this, DISCOVER_ADD_PRISE,
                mRequester.addPrise(GzUtil.getUserId(mContext), tList.get(position).getId(), "2"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so returning from LoginActivity with a stored user id reveals
        // the list.
        if (!TextUtils.isEmpty(GzUtil.getUserId(mContext))) {
            noLoginLayout.setVisibility(View.GONE);
            contentPanel.setVisibility(View.VISIBLE);
        } else {
            noLoginLayout.setVisibility(View.VISIBLE);
            contentPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Each call inflates a new view, and its button opens the same recommendation screen as the
     * header.
     */
    View getEmptyView() {
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.designer_no_data, null);
        TextView goFollowTv = ButterKnife.findById(emptyView, R.id.goFollowTv);
        goFollowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, DesignerRecommendActivity.class));
            }
        });
        return emptyView;
    }

    @Override
    protected void requestData() {
        // pageIndex comes from the base class, so paging follows its load-more handling.
        mRequester.requesterServer("Discover/designerDynamic", this, REFRESH_CODE, mRequester.addUserIdAndPage(GzUtil.getUserId(mContext), pageIndex));
    }

    @Override
    protected void requestSuccess(int what, Response<String> response) {
        if (what == REFRESH_CODE) {
            loadMoreEnd(response.get(), DesignerEntity.class);
        } else if (what == DISCOVER_ADD_PRISE) {
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext, baseEntity.getInfo());
            if (baseEntity.getStatus() > 0) {
                // The count is stored as a string: "12" is parsed, increased and stored back as
                // "13". A non-numeric value throws NumberFormatException here.
                tList.get(clickGoodPosition).setPraise_num((Integer.valueOf(tList.get(clickGoodPosition).getPraise_num()) + 1) + "");
                adapter.setNewData(tList);
            }
        }
    }

    /**
     * Only the login link is bound here. It opens LoginActivity, and onResume updates the panels
     * when the user returns.
     */
    @OnClick(R.id.loginNowTv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginNowTv:
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
        }
    }
}
