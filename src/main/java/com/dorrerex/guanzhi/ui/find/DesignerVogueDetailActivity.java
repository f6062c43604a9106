/*
 * Shows one discover post: an author header, title, HTML body, image strip, like and comment
 * counts, and below them a pageable comment list. initAdapter reads the post id and type from the
 * intent and requests "Discover/dynamicDetail". Its reply fills designerEntity, which
 * loadDetailData draws, while requestData pages comments separately. Like, follow and unfollow
 * replies each re-request the detail, so counts and icons always come from the server. Comment
 * posting runs through AddCommitActivity, whose success result refreshes the comment list.
 */
package com.dorrerex.guanzhi.ui.find;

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
import com.dorrerex.guanzhi.bean.find.DesignerEntity;
import com.dorrerex.guanzhi.ui.common.AddCommitActivity;
import com.dorrerex.guanzhi.ui.common.ImageGalley;
import com.dorrerex.guanzhi.ui.common.OnFillItemListener;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.ImageLoadUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.dorrerex.guanzhi.util.ShareUtil;
import com.dorrerex.guanzhi.util.StarLevelUtil;
import com.dorrerex.guanzhi.util.htmlRichText.HtmlUtil;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Arrays;

import miaoyongjun.autil.utils.ToastUtils;

public class DesignerVogueDetailActivity extends DetailRefreshActivity<CommitEntity, CommitReplayAdapter> {
    @BindView(R.id.goodIv)
    ImageView goodIv;
    @BindView(R.id.goodNumTv)
    TextView goodNumTv;
    @BindView(R.id.goodLayout)
    LinearLayout goodLayout;
    @BindView(R.id.commitIv)
    ImageView commitIv;
    @BindView(R.id.commitNumTv)
    TextView commitNumTv;
    @BindView(R.id.shareIv)
    ImageView shareIv;
    @BindView(R.id.shareLayout)
    LinearLayout shareLayout;
    @BindView(R.id.addCommitLayout)
    FrameLayout addCommitLayout;
    @BindView(R.id.commitLayout)
    LinearLayout commitLayout;
    @BindView(R.id.commitTextLayout)
    FrameLayout commitTextLayout;
    @BindView(R.id.profileImageView)
    ImageView profileImageView;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.attentionTv)
    TextView attentionTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.imageRecyclerView)
    RecyclerView imageRecyclerView;

    /**
     * Post id from the intent. It keys the detail request, the comment pages, likes and new
     * comments.
     */
    String id;
    @BindView(R.id.starLayout)
    LinearLayout starLayout;

    /**
     * Request codes, one per call kind, so requestSuccess can route each reply. They must stay
     * distinct from each other.
     */
    private final int DISCOVER_DETAIL = 101;
    private final int DISCOVER_ADD_PRISE = 102;
    private final int COMMENT_CODE = 103;
    private final int DISCOVER_CANCEL_ATTENTION = 104;
    private final int DISCOVER_ADD_ATTENTION = 105;

    VogueDetailImageAdapter vogueDetailImageAdapter;
    /**
     * Image URLs split from the post's images field. The image adapter and the full-screen gallery
     * both read this list.
     */
    ArrayList<String> contentImageList;
    /**
     * Post type from the intent. "1" shows the follow button and hides the star level; any other
     * value does the reverse. It also picks the share path.
     */
    String type;
    /**
     * Null until the first detail reply arrives. Each click path that needs the author or content
     * checks it first.
     */
    DesignerEntity designerEntity;

    /**
     * Builds the intent this activity reads in initAdapter. Both id and type must be put, since
     * the detail request and loadDetailData use them.
     */
    public static Intent newIntent(Context mContext, String id, String type) {
        Intent intent = new Intent(mContext, DesignerVogueDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_designer_detail;
    }

    @Override
    protected boolean shouldHaveEmptyView() {
        return false;
    }

    @Override
    protected void initAdapter() {
        // The extras are read before the detail request just below, which sends them.
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        adapter = new CommitReplayAdapter(tList);
        mRequester.requesterServer("Discover/dynamicDetail", this, DISCOVER_DETAIL, mRequester.dynamicDetail(GzUtil.getUserId(mContext), id, type));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.replayTv:
                        // designerEntity is null until the detail reply arrives. A reply tap
                        // before that is ignored.
                        if (designerEntity != null)
                            startActivityForResult(AddCommitActivity.newIntent(mContext, id, tList.get(position).getId(), "2", tList.get(position).getNickname(), designerEntity.getUser_id()), COMMENT_CODE);
                        break;
                }
            }
        });

        contentImageList = new ArrayList<>();
        vogueDetailImageAdapter = new VogueDetailImageAdapter(contentImageList);
        imageRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        imageRecyclerView.setAdapter(vogueDetailImageAdapter);
        // A tap on an image opens the gallery at that index over the whole contentImageList,
        // loading each page through ImageLoadUtil.
        imageRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageGalley.getInstance()
                        .initFill(new OnFillItemListener() {
                            @Override
                            public void call(ImageView imageView, String fillObject) {
                                ImageLoadUtil.loadImage(mContext, fillObject, imageView);
                            }
                        })
                        .data(contentImageList)
                        .position(position)
                        .start(DesignerVogueDetailActivity.this);
            }
        });

        adapter.setEmptyView(R.layout.commit_no_data, recyclerView);
    }

    @Override
    protected void onDestroy() {
        // The gallery from getInstance was handed this activity's image list. recycler is called
        // on it as the activity is destroyed, before super.onDestroy.
        ImageGalley.getInstance().recycler();
        super.onDestroy();
    }

    /**
     * Redraws the whole header from designerEntity. It is called after every detail reply, so it
     * is safe to run again after a like or a follow. It does nothing while the entity is null.
     */
    void loadDetailData() {
        if (designerEntity != null) {
            starLayout.setVisibility(type.equals("1") ? View.GONE : View.VISIBLE);
            // With no level, no star views are added, though starLayout may still be visible for
            // non-"1" types.
            if (designerEntity.getLevel() != null) {
                StarLevelUtil starLevelUtil = new StarLevelUtil();
                starLevelUtil.addStarView(mContext, starLayout, designerEntity.getLevel());
            }
            attentionTv.setVisibility(type.equals("1") ? View.VISIBLE : View.GONE);
            ImageLoadUtil.loadImage(mContext, designerEntity.getFace(), profileImageView);
            nameTv.setText(designerEntity.getNickname());
            timeTv.setText(designerEntity.getCreatetime());
            // The label reflects is_attention == 1 as last loaded. onViewClicked uses the same
            // flag to pick follow or unfollow.
            attentionTv.setText(designerEntity.getIs_attention() == 1 ? "已关注" : "关注");
            titleTv.setVisibility(!TextUtils.isEmpty(designerEntity.getTitle()) ? View.VISIBLE : View.GONE);
            titleTv.setText(designerEntity.getTitle());
            HtmlUtil.load(this, designerEntity.getContent());
            goodNumTv.setText(designerEntity.getPraise_num());
            commitNumTv.setText(designerEntity.getComment_num());
            goodIv.setBackgroundResource(designerEntity.getIs_praise() == 1 ? R.drawable.faxian_yidianzan_da : R.drawable.faxian_dianzan_da);
            // The images field is comma-separated. For example, "a.jpg,b.jpg" gives two entries.
            // When the field is empty, the old list is left as it was rather than cleared.
            if (!TextUtils.isEmpty(designerEntity.getImages())) {
                contentImageList.clear();
                contentImageList.addAll(Arrays.asList(designerEntity.getImages().split(",")));
                vogueDetailImageAdapter.setNewData(contentImageList);
            }
        }
    }

    @Override
    protected void requestData() {
        // Requests one page of comments for this post, using the page index kept by the base
        // class. The "2" is the same type literal sent with likes and new comments.
        mRequester.requesterServer("Discover/getComment", this, REFRESH_CODE, mRequester.commitList(id, "2", pageIndex));
    }

    @Override
    protected void requestSuccess(int what, Response<String> response) {
        if (what == DISCOVER_DETAIL) {
            BaseSingleEntity<DesignerEntity> baseSingleEntity = JsonUtil.parseJsonToBaseSingleList(response.get(), DesignerEntity.class);
            // The entity is replaced whole on each detail reply, including the refetches after a
            // like or a follow.
            designerEntity = baseSingleEntity.getData();
            loadDetailData();
        } else if (what == REFRESH_CODE) {
            loadMoreEnd(response.get(), CommitEntity.class);
        } else if (what == DISCOVER_ADD_PRISE) {
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext, baseEntity.getInfo());
            // Only on success is the detail fetched again, so the like count and icon update. A
            // failure just shows the server's message.
            if (baseEntity.getStatus() > 0) {
                mRequester.requesterServer("Discover/dynamicDetail", this, DISCOVER_DETAIL, mRequester.dynamicDetail(GzUtil.getUserId(mContext), id, type));
            }
        } else if (what == DISCOVER_CANCEL_ATTENTION || what == DISCOVER_ADD_ATTENTION) {
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext, baseEntity.getInfo());
            if (baseEntity.getStatus() > 0) {
                mRequester.requesterServer("Discover/dynamicDetail", this, DISCOVER_DETAIL, mRequester.dynamicDetail(GzUtil.getUserId(mContext), id, type));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result carrying success=true reloads the comments. Cancelling AddCommitActivity
        // leaves the list as it is.
        if (requestCode == COMMENT_CODE && data != null && data.getBooleanExtra("success", false)) {
            onRefresh();
        }
    }

    @OnClick({R.id.goodLayout, R.id.commitLayout, R.id.shareLayout, R.id.addCommitLayout, R.id.attentionTv})
    public void onViewClicked(View view) {
        // No action runs while GzUtil.isLogin is false, including scrolling to the comments.
        if (!GzUtil.isLogin(mContext)) {
            return;
        }
        switch (view.getId()) {
            case R.id.goodLayout:
                mRequester.requesterServer("Discover/praise", this, DISCOVER_ADD_PRISE, mRequester.addPrise(GzUtil.getUserId(mContext), id, "2"));
                break;
            case R.id.shareLayout:
                // Sharing needs the loaded entity with both content and id present.
                if (GzUtil.isLogin(mContext) && designerEntity != null&&designerEntity.getContent()!=null&&designerEntity.getId()!=null) {
                    // Type "1" shares only when a title exists, and uses the plain paragraph text
                    // taken from the HTML content. Other types share the raw content. The link is
                    // the type's share path plus the post id. In this branch type is "1", so the
                    // path is designShare.
                    if (type.equals("1")) {
                        if (designerEntity.getTitle() != null) {
                            ShareUtil shareUtil = new ShareUtil(this);
                            shareUtil.share(designerEntity.getTitle(), HtmlUtil.getHtmlPText(designerEntity.getContent()), "", (type.equals("1") ? "Webchat/Help/designShare/id/" : "Webchat/Help/commentShare/id/") + designerEntity.getId());
                        }
                    } else {
                        ShareUtil shareUtil = new ShareUtil(this);
                        shareUtil.share(designerEntity.getTitle(), designerEntity.getContent(), "", (type.equals("1") ? "Webchat/Help/designShare/id/" : "Webchat/Help/commentShare/id/") + designerEntity.getId());
                    }
                }
                break;
            case R.id.addCommitLayout:
                if (designerEntity != null)
                    startActivityForResult(AddCommitActivity.newIntent(mContext, id, "", "2", "", designerEntity.getUser_id()), COMMENT_CODE);
                break;
            case R.id.commitLayout:
                // getY is the comment header's offset inside its parent, so the scroll view jumps
                // to bring the comments into view.
                scrollView.scrollTo(0, (int) commitTextLayout.getY());
                break;
            case R.id.attentionTv:
                // Picks cancel or follow from the last loaded state. A tap before the detail has
                // loaded is ignored, as in the other cases.
                if (designerEntity == null)
                    break;
                if (designerEntity.getIs_attention() == 1)
                    mRequester.requesterServer("Discover/cancelAttention", this, DISCOVER_CANCEL_ATTENTION, mRequester.attention(GzUtil.getUserId(mContext), designerEntity.getUser_id()));
                else
                    mRequester.requesterServer("Discover/attention", this, DISCOVER_ADD_ATTENTION, mRequester.attention(GzUtil.getUserId(mContext), designerEntity.getUser_id()));
                break;
        }
    }

}
