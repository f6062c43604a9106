/*
 * Shows one article together with its linked products. onCreate sizes the header, sets up a
 * two-column product grid and requests Article/detail for the id given to newIntent. onSucceed
 * stores the parsed ArticleEntity, refills goodsEntityList and calls loadDetailView to fill the
 * header views. The share menu item acts only once that article is stored and the user is logged
 * in, and a successful share is reported to User/shareScore. onDestroy releases RichText and the
 * ImmersionBar set up in onCreate.
 */
package com.dorrerex.guanzhi.ui.meet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.ProductListAdapter;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseSingleEntity;
import com.dorrerex.guanzhi.bean.GoodsEntity;
import com.dorrerex.guanzhi.bean.meet.ArticleEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.product.ProductDetailActivity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.ImageLoadUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.dorrerex.guanzhi.util.ShareUtil;
import com.dorrerex.guanzhi.util.htmlRichText.HtmlUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.yolanda.nohttp.rest.Response;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import miaoyongjun.autil.utils.DensityUtil;
import miaoyongjun.autil.utils.ToastUtils;

public class MeetDetailActivity extends ToolbarActivity implements HttpListener<String> {
    private final int ARTICLE_DETAIL = 101;

    /**
     * The id travels under the "article_id" extra, the key onCreate reads.
     */
    public static Intent newIntent(Context context, String article_id) {
        Intent intent = new Intent(context, MeetDetailActivity.class);
        intent.putExtra("article_id",article_id);
        return intent;
    }

    @BindView(R.id.topLayout)
    FrameLayout topLayout;
    @BindView(R.id.profileImageView)
    ImageView profileImageView;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.seeNumTV)
    TextView seeNumTV;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * goodsEntityList is the list the item click handler indexes by position, and the same object
     * is given to the adapter, so a click position maps to the product shown there.
     */
    ProductListAdapter productListAdapter;
    List<GoodsEntity> goodsEntityList;
    /**
     * Null until a detail reply with data arrives; the share action checks it before use.
     */
    ArticleEntity articleEntity;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_meet_detail;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_article_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.share:
                // Share needs a logged-in user and a loaded article with a title; otherwise the
                // tap does nothing but is still reported as handled by the true returned below.
                if (GzUtil.isLogin(mContext)
                        && articleEntity != null && articleEntity.getTitle() != null) {
                    ShareUtil shareUtil = new ShareUtil(this);
                    shareUtil.share(articleEntity.getTitle(), articleEntity.getContent(), "", "Webchat/Help/articleShare/id/" + articleEntity.getId(), new ShareUtil.ShareCallBack() {
                        @Override
                        public void shareSuccess() {
                            Requester requester=new Requester();
                            // The score request uses request code 0, which onSucceed does not
                            // handle, so its reply is not read.
                            requester.requesterServer("User/shareScore", MeetDetailActivity.this, 0, requester.addUserId(GzUtil.getUserId(mContext)));
                        }

                        @Override
                        public void shareFailure(Exception e) {

                        }
                    });
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        String article_id = getIntent().getStringExtra("article_id");
        goodsEntityList = new ArrayList<>();

        // header and its image take the full screen width with a fixed aspect ratio
        CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) topLayout.getLayoutParams();
        lp.width = DensityUtil.getScreenW(mContext);
        // For example, a 1080 px wide screen gives a height of 1080 × 0.61333334 = 662.4,
        // truncated to 662 px by the int cast.
        lp.height = (int) (DensityUtil.getScreenW(mContext) * 0.61333334f);
        topLayout.setLayoutParams(lp);

        // The image is given the same size as the header frame so it fills it.
        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) profileImageView.getLayoutParams();
        lp2.width = DensityUtil.getScreenW(mContext);
        lp2.height = (int) (DensityUtil.getScreenW(mContext) * 0.61333334f);
        profileImageView.setLayoutParams(lp2);

        productListAdapter = new ProductListAdapter(goodsEntityList);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(productListAdapter);

        Requester requester=new Requester();
        requester.requesterServer("Article/detail", this, ARTICLE_DETAIL, requester.articleDetail(article_id));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(ProductDetailActivity.newIntent(mContext, goodsEntityList.get(position).getId()));
            }
        });
    }

    /**
     * Must run only after articleEntity is set; onSucceed calls it after its null check. The
     * article content goes through HtmlUtil only when it is present.
     */
    void loadDetailView() {
        ImageLoadUtil.loadImage(getApplicationContext(), articleEntity.getImage(), profileImageView);
        timeTv.setText(articleEntity.getTitle());
        if (articleEntity.getContent()!=null)
            HtmlUtil.load(this, articleEntity.getContent());
        timeTv.setText(articleEntity.getCreatetime());
        seeNumTV.setText(articleEntity.getView());
        titleTv.setText(articleEntity.getTitle());
    }

    @Override
    protected void onDestroy() {
        // Releases RichText's shared resources and this activity's ImmersionBar state before the
        // base class is torn down.
        RichText.recycle();
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == ARTICLE_DETAIL) {
            // The reply is parsed as a single-object envelope whose data is an ArticleEntity and
            // whose info holds the server's message.
            BaseSingleEntity<ArticleEntity> baseSingleEntity = JsonUtil.parseJsonToBaseSingleList(response.get(), ArticleEntity.class);
            // A response without data (e.g. the article is gone) shows the server's message and
            // leaves the screen empty.
            articleEntity=baseSingleEntity.getData();
            if (articleEntity == null) {
                ToastUtils.show(mContext, baseSingleEntity.getInfo());
                return;
            }
            // The list is cleared and refilled in place rather than replaced, because the click
            // handler reads this same list object, which is then handed to the adapter again
            // through setNewData; a null product list leaves it empty.
            goodsEntityList.clear();
            if (baseSingleEntity.getData().getArticleItemsEntityList() != null) {
                goodsEntityList.addAll(baseSingleEntity.getData().getArticleItemsEntityList());}

            productListAdapter.setNewData(goodsEntityList);
            loadDetailView();
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }
}
