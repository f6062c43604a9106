/*
 * Shows one designer's profile page: header details, a horizontal strip of their goods, a paged
 * vertical list of their posts and a follow toggle. onCreate binds the views, builds both lists
 * and sends two requests, one for the profile and one for page one of the posts. Every response
 * comes back through onSucceed or onFailed and is routed by its request code. The profile response
 * fills the header and goods strip through loadDesignerData, and post pages are appended to
 * designerEntities. A successful follow or unfollow fetches the profile again instead of changing
 * it locally. dynamicPage is shared by the load-more listener, requestDynamic and onFailed.
 */
package com.dorrerex.guanzhi.ui.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.find.DynamicAdapter;
import com.dorrerex.guanzhi.adapter.find.WorkAdapter;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.GoodsEntity;
import com.dorrerex.guanzhi.bean.find.DesignerDataEntity;
import com.dorrerex.guanzhi.bean.find.DesignerEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.product.ProductDetailActivity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.ImageLoadUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import miaoyongjun.autil.utils.ToastUtils;

public class DesignerDataActivity extends ToolbarActivity implements HttpListener<String> {

    /**
     * One requester makes every call here, with this activity as the listener for all responses.
     */
    Requester requester;
    String designer_id;
    @BindView(R.id.bgImageView)
    ImageView bgImageView;
    @BindView(R.id.profileImageView)
    ImageView profileImageView;
    @BindView(R.id.isFollowTv)
    TextView isFollowTv;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.fansNumTv)
    TextView fansNumTv;
    @BindView(R.id.signTv)
    TextView signTv;
    @BindView(R.id.workRecyclerView)
    RecyclerView workRecyclerView;
    @BindView(R.id.dynamicRecyclerView)
    RecyclerView dynamicRecyclerView;
    /**
     * Null until the first profile response is parsed; the follow button and loadDesignerData both
     * check it.
     */
    DesignerDataEntity designerDataEntity;
    WorkAdapter workAdapter;
    /**
     * Backing list for workAdapter; loadDesignerData clears and refills it in place, so the
     * adapter keeps the same list.
     */
    List<GoodsEntity> workEntities;
    DynamicAdapter dynamicAdapter;
    /**
     * Backing list for dynamicAdapter; pages are only ever appended to it and it is never cleared.
     */
    List<DesignerEntity> designerEntities;

    /**
     * Request codes sent with each call and returned as what, so onSucceed and onFailed can tell
     * the responses apart; each value must be distinct.
     */
    private final int DISCOVER_DESIGNER_DATA = 101;
    private final int DISCOVER_DESIGNER_DYNAMIC = 103;
    private final int DISCOVER_CANCEL_ATTENTION = 104;
    private final int DISCOVER_ADD_ATTENTION = 105;

    public static Intent newIntent(Context context, String designer_id) {
        Intent intent = new Intent(context, DesignerDataActivity.class);
        intent.putExtra("designer_id", designer_id);
        return intent;
    }

    @Override
    public boolean showDarkStatus() {
        return false;
    }

    @Override
    public boolean isCustomToolBar() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_designer_data;
    }

    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar set up in onCreate before the activity is torn down.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        designer_id = getIntent().getStringExtra("designer_id");
        requester = new Requester();
        ImmersionBar.with(this)
                .init();
        workEntities = new ArrayList<>();
        workAdapter = new WorkAdapter(workEntities);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal, so the goods appear as a single scrolling strip.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        workRecyclerView.setLayoutManager(linearLayoutManager);
        workRecyclerView.setAdapter(workAdapter);
        workRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(ProductDetailActivity.newIntent(mContext, workEntities.get(position).getId()));
            }
        });
        designerEntities = new ArrayList<>();
        dynamicAdapter = new DynamicAdapter(designerEntities);
        // Passing dynamicRecyclerView lets the adapter call this listener when that list is
        // scrolled near its end.
        dynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is bumped before the request; onFailed rolls a failed one back.
                dynamicPage++;
                requestDynamic();
            }
        }, dynamicRecyclerView);
        dynamicRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        dynamicRecyclerView.setAdapter(dynamicAdapter);
        dynamicRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped post's detail by its id, with the same "1" argument that
                // DesignerFragment passes.
                startActivity(DesignerVogueDetailActivity.newIntent(mContext, designerEntities.get(position).getId(), "1"));
            }
        });
        // Profile request. The attention helper pairs the viewer's user id with designer_id, the
        // same pair that the follow and unfollow calls use.
        requester.requesterServer("Discover/designerSpace", this, DISCOVER_DESIGNER_DATA,
                requester.attention(GzUtil.getUserId(mContext), designer_id));
        // Requests the first page of posts, since dynamicPage starts at 1.
        requestDynamic();
    }

    /**
     * Current post page, starting at 1. requestDynamic reads it, and the load-more listener and
     * onFailed change it.
     */
    int dynamicPage = 1;

    /**
     * Sends dynamicPage as it stands at the time of the call, so callers must set the page first.
     */
    void requestDynamic() {
        requester.requesterServer("Discover/spaceDynamic", this, DISCOVER_DESIGNER_DYNAMIC,
                requester.designerDataList(designer_id, dynamicPage));
    }

    void loadDesignerData() {
        // Does nothing while no profile is held, so the header keeps whatever it showed before.
        if (designerDataEntity != null) {
            ImageLoadUtil.loadImageCircleCrop(mContext, designerDataEntity.getFace(), profileImageView);
            userNameTv.setText(designerDataEntity.getNickname());
            fansNumTv.setText("粉丝" + designerDataEntity.getFans());
            // A null sign leaves signTv's previous text in place instead of clearing it.
            if (designerDataEntity.getSign() != null) {
                signTv.setText(designerDataEntity.getSign());
            }
            // The label follows is_attention: a value of 1 picks the first text and any other
            // value picks the second.
            isFollowTv.setText((designerDataEntity.getIs_attention() == 1) ? "已关注" : "关注");
            // Clearing before refilling means a fetched-again profile replaces the strip instead
            // of adding to it; a null goods list leaves the strip empty.
            workEntities.clear();
            if (designerDataEntity.getGoodsEntityList() != null) {
                workEntities.addAll(designerDataEntity.getGoodsEntityList());
            }
            workAdapter.setNewData(workEntities);
            ImageLoadUtil.loadImage(mContext, designerDataEntity.getBack_pic(), bgImageView);
        }
    }

    @OnClick({R.id.isFollowTv, R.id.workMoreTv})
    public void onViewClicked(View view) {
        // When the user is not logged in, both buttons do nothing, including the more-goods link.
        if (!GzUtil.isLogin(mContext)) {
            return;
        }
        switch (view.getId()) {
            case R.id.isFollowTv:
                // Ignored until a profile has loaded, because the current follow state decides
                // which call to make.
                if (designerDataEntity != null) {
                    if (designerDataEntity.getIs_attention() == 1) {
                        // An is_attention of 1 sends unfollow and any other value sends follow;
                        // both use the same user and designer pair.
                        requester.requesterServer("Discover/cancelAttention", this, DISCOVER_CANCEL_ATTENTION,
                                requester.attention(GzUtil.getUserId(mContext), designer_id));
                    } else {
                        requester.requesterServer("Discover/attention", this, DISCOVER_ADD_ATTENTION,
                                requester.attention(GzUtil.getUserId(mContext), designer_id));
                    }
                }
                break;
            case R.id.workMoreTv:
                // Opens the full goods list for this designer with a fixed title string.
                startActivity(DesignerMoreGoodActivity.newIntent(mContext, designer_id, "更多作品"));
                break;
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == DISCOVER_DESIGNER_DATA) {
            // Each profile response replaces the held entity, including the one fetched after a
            // follow change.
            designerDataEntity = JsonUtil.parseJson(response.get(), DesignerDataEntity.class);
            loadDesignerData();
        } else if (what == DISCOVER_DESIGNER_DYNAMIC) {
            BaseEntity<DesignerEntity> baseEntity = JsonUtil.parseJsonToBaseList(response.get(), DesignerEntity.class);
            // A status of zero or below is dropped: nothing is added and the load-more state is
            // left unchanged.
            if (baseEntity.getStatus() > 0) {
                if (baseEntity.getData() != null) {
                    // Appends the page, so page 2's items land after page 1's, and setNewData
                    // points the adapter at the grown list.
                    designerEntities.addAll(baseEntity.getData());
                    dynamicAdapter.setNewData(designerEntities);
                } else {
                    // A successful response with no data marks the end of the posts.
                    dynamicAdapter.loadMoreEnd();
                }
            }
        } else if (what == DISCOVER_CANCEL_ATTENTION || what == DISCOVER_ADD_ATTENTION) {
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext, baseEntity.getInfo());
            // The toast shows the server's info in every case. Only on success is the profile
            // fetched again, so the follow label and counts come from the server.
            if (baseEntity.getStatus() > 0) {
                requester.requesterServer("Discover/designerSpace", this, DISCOVER_DESIGNER_DATA,
                        requester.attention(GzUtil.getUserId(mContext), designer_id));
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Only a failed post page after the first is rolled back. For example, a failed page 3
        // returns dynamicPage to 2, so the next load-more asks for page 3 again. A failed first
        // page or any other failed request is ignored.
        if (what == DISCOVER_DESIGNER_DYNAMIC && dynamicPage > 1) {
            dynamicPage--;
            dynamicAdapter.loadMoreComplete();
        }
    }
}
