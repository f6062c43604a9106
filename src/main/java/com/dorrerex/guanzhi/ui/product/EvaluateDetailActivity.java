/*
 * Shows one evaluation with its author, star level, text, images and like count, followed by a
 * paged list of replies. initAdapter reads the id and requests the detail, and the base class
 * pages replies through requestData. requestSuccess dispatches every reply by request code. A
 * successful like refetches the whole detail rather than changing counts locally. A successful
 * comment or reply returned from AddCommitActivity triggers onRefresh, which reloads the replies.
 */
package com.dorrerex.guanzhi.ui.product;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.find.CommitReplayAdapter;
import com.dorrerex.guanzhi.adapter.find.VogueDetailImageAdapter;
import com.dorrerex.guanzhi.base.DetailRefreshActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.BaseSingleEntity;
import com.dorrerex.guanzhi.bean.find.CommitEntity;
import com.dorrerex.guanzhi.bean.product.EvaluateEntity;
import com.dorrerex.guanzhi.ui.common.AddCommitActivity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.ImageLoadUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.dorrerex.guanzhi.util.StarLevelUtil;
import com.dorrerex.guanzhi.util.htmlRichText.HtmlUtil;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import miaoyongjun.autil.utils.ToastUtils;

public class EvaluateDetailActivity extends DetailRefreshActivity<CommitEntity, CommitReplayAdapter> {
    /**
     * Request codes for the detail, the like and the AddCommitActivity result; REFRESH_CODE from
     * the base class marks reply pages.
     */
    private final int EVALUATE_ITEM = 101;
    private final int DISCOVER_ADD_PRISE = 102;
    private final int COMMENT_CODE = 103;
    @BindView(R.id.profileImageView)
    ImageView profileImageView;
    @BindView(R.id.nickNameTv)
    TextView nameTv;
    @BindView(R.id.starLayout)
    LinearLayout starLayout;
    @BindView(R.id.dateTimeTv)
    TextView timeTv;
    @BindView(R.id.commitTextLayout)
    FrameLayout commitTextLayout;
    @BindView(R.id.imageRecyclerView)
    RecyclerView imageRecyclerView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.goodIv)
    ImageView goodIv;
    @BindView(R.id.goodNumTv)
    TextView goodNumTv;
    @BindView(R.id.commitNumTv)
    TextView commitNumTv;

    /**
     * Image URLs split from the comma-separated images field, shared with vogueDetailImageAdapter.
     */
    List<String> contentImageList;
    VogueDetailImageAdapter vogueDetailImageAdapter;

    /**
     * Evaluation id from the launch intent, used by the detail, like, reply-list and comment
     * requests.
     */
    String id;
    EvaluateEntity evaluateEntity;

    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, EvaluateDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_evaluate_detail;
    }

    @Override
    protected void initAdapter() {
        id = getIntent().getStringExtra("id");

        adapter = new CommitReplayAdapter(tList);
        // contentImageList and its adapter are created below this request, so they must exist
        // before the detail reply reaches loadDetailData; that holds while the reply arrives after
        // initAdapter returns.
        requestDetailData();

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.replayTv:
                        // Only a logged-in user opens the reply form.
                        if (GzUtil.isLogin(mContext))
                            startActivityForResult(AddCommitActivity.
                                    newIntent(mContext, id, tList.get(position).getId(), "1", tList.get(position).getNickname())
                                    , COMMENT_CODE);
                        break;
                }
            }
        });

        contentImageList = new ArrayList<>();
        vogueDetailImageAdapter = new VogueDetailImageAdapter(contentImageList);
        imageRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        imageRecyclerView.setAdapter(vogueDetailImageAdapter);

    }

    void requestDetailData() {
        mRequester.requesterServer("Product/evaluateDetail", this, EVALUATE_ITEM,
                mRequester.addIdAndUserId(id, GzUtil.getUserId(mContext)));
    }

    /**
     * Does nothing when the detail reply carried no data.
     */
    void loadDetailData() {
        if (evaluateEntity != null) {
            ImageLoadUtil.loadImage(mContext, evaluateEntity.getFace(), profileImageView);
            nameTv.setText(evaluateEntity.getNickname());
            // The info line joins time, color, size, survey size and made, e.g. "T", "red", "L",
            // "2m", "x" give "T   red L 2m x".
            timeTv.setText(evaluateEntity.getCreatetime() + "   " + evaluateEntity.getColor() + " " +
                    evaluateEntity.getSize() + " " + evaluateEntity.getSurvey_size() + " " + evaluateEntity.getMade());
            HtmlUtil.load(this, evaluateEntity.getContent());
            goodNumTv.setText(evaluateEntity.getPraise_num());
            commitNumTv.setText(evaluateEntity.getComment_num());
            // is_praise equal to 1 shows the liked icon; any other value shows the not-liked one.
            goodIv.setBackgroundResource(evaluateEntity.getIs_praise() == 1 ? R.drawable.faxian_yidianzan_da : R.drawable.faxian_dianzan_da);
            // Images are replaced only when the field is non-empty; an empty field leaves the
            // previous list, e.g. after a refetch.
            if (!TextUtils.isEmpty(evaluateEntity.getImages())) {
                contentImageList.clear();
                // For example, "a.jpg,b.jpg" becomes two image entries.
                contentImageList.addAll(Arrays.asList(evaluateEntity.getImages().split(",")));
                vogueDetailImageAdapter.setNewData(contentImageList);
            }
            StarLevelUtil starLevelUtil = new StarLevelUtil();
            starLevelUtil.addStarView(mContext, starLayout, evaluateEntity.getLevel());
        }
    }


    @Override
    protected void requestData() {
        // REFRESH_CODE tags the reply-page request; "1" is the same type value sent with likes
        // and new comments.
        mRequester.requesterServer("Discover/getComment", this, REFRESH_CODE, mRequester.commitList(id, "1", pageIndex));
    }

    @Override
    protected void requestSuccess(int what, Response<String> response) {
        if (what == EVALUATE_ITEM) {
            BaseSingleEntity<EvaluateEntity> baseSingleEntity = JsonUtil.parseJsonToBaseSingleList(response.get(), EvaluateEntity.class);
            evaluateEntity = baseSingleEntity.getData();
            loadDetailData();
        } else if (what == REFRESH_CODE) {
            loadMoreEnd(response.get(), CommitEntity.class);

        } else if (what == DISCOVER_ADD_PRISE) {
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext, baseEntity.getInfo());
            if (baseEntity.getStatus() > 0) {
                // Refetching the detail updates the like count and icon from the server's values.
                requestDetailData();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result with success true reloads the replies; a closed form without data is
        // ignored.
        if (requestCode == COMMENT_CODE && data != null) {
            if (data.getBooleanExtra("success", false))
                onRefresh();
        }
    }

    @OnClick({R.id.goodLayout, R.id.commitLayout, R.id.addCommitLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goodLayout:
                mRequester.requesterServer("Discover/praise", this, DISCOVER_ADD_PRISE,
                        mRequester.addPrise(GzUtil.getUserId(mContext), id, "1"));
                break;
            case R.id.commitLayout:
                // Scrolls to the comment section using that layout's y position.
                scrollView.scrollTo(0, (int) commitTextLayout.getY());
                break;
            case R.id.addCommitLayout:
                // This opens the same form as a reply, but with an empty comment id and nickname.
                if (GzUtil.isLogin(mContext))
                    startActivityForResult(AddCommitActivity.
                            newIntent(mContext, id, "", "1", ""), COMMENT_CODE);
                break;
        }
    }
}
