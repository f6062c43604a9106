/*
 * Shows a centered, auto-playing banner of articles. loadView binds the banner and requests
 * Article/index. onSucceed turns the returned list into two parallel lists, the articles and their
 * picture URLs. The banner displays the URLs and, on a click, opens MeetDetailActivity for the
 * article at the same position.
 */
package com.dorrerex.guanzhi.ui.meet;

import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.BaseFragment;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.meet.ArticleEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.ImageLoadUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import miaoyongjun.autil.utils.DensityUtil;

public class MeetFragment extends BaseFragment implements HttpListener<String> {
    private final int SEE_LIST = 101;

    @BindView(R.id.bgaBanner)
    BGABanner mContentBanner;

    List<ArticleEntity> articleEntities;
    List<String> bannerUrls;

    @Override
    public int provideContentViewId() {
        return R.layout.fragment_meet;
    }

    @Override
    public void loadView(View view) {
        ButterKnife.bind(this, view);
        // Both lists are created before the request is sent, so onSucceed can clear and fill them.
        articleEntities = new ArrayList<>();
        bannerUrls = new ArrayList<>();
        Requester requester = new Requester();
        requester.requesterServer("Article/index", this, SEE_LIST, null);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == SEE_LIST) {
            BaseEntity<ArticleEntity> articleEntityBaseEntity = null;
            // A reply that fails to parse is swallowed and leaves the entity null. The check below
            // treats that like a non-positive status or missing data, and the banner keeps
            // whatever it showed before.
            try {
                articleEntityBaseEntity = JsonUtil.parseJsonToBaseList(response.get(), ArticleEntity.class);
            } catch (Exception e) {
            }
            if (articleEntityBaseEntity != null && articleEntityBaseEntity.getStatus() > 0 && articleEntityBaseEntity.getData() != null) {
                // Both lists are rebuilt from the same data in the same order, so index i in
                // bannerUrls and in articleEntities refers to the same article; the click handler
                // relies on this.
                bannerUrls.clear();
                articleEntities.clear();
                articleEntities.addAll(articleEntityBaseEntity.getData());
                for (int i = 0; i < articleEntityBaseEntity.getData().size(); i++) {
                    bannerUrls.add(articleEntityBaseEntity.getData().get(i).getPic());
                }

                // banner is 80% of the screen width with a 3:5 aspect ratio, centered
                int bannarW = (int) (DensityUtil.getScreenW(mContext) * 0.8f);
                // For example, a 1080 px screen gives bannarW = 864 and bannarH = 864 × 5 / 3 =
                // 1440 px.
                int bannarH = (int) (bannarW * (5f / 3));
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        bannarW, bannarH
                );
                lp.gravity = Gravity.CENTER;
                mContentBanner.setLayoutParams(lp);
                // The interval is in milliseconds, so slides change every 10 seconds.
                mContentBanner.setAutoPlayInterval(10000);
                mContentBanner.setAdapter(new BGABanner.Adapter<CardView, String>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, CardView itemView, String model, int position) {
                        // Each page's CardView is inflated from banner_image_item, the layout
                        // passed to setData, and its profileImageView is loaded with the picture
                        // URL for this position.
                        ImageView view = itemView.findViewById(R.id.profileImageView);
                        ImageLoadUtil.loadImageCrop(mContext,
                                model,
                                view, 10);
                    }
                });
                mContentBanner.setDelegate(new BGABanner.Delegate<CardView, String>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, CardView itemView, String model, int position) {
                        startActivity(MeetDetailActivity.newIntent(mContext, articleEntities.get(position).getId()));
                    }
                });
                // setData comes last, after the adapter and delegate are in place, so the pages
                // are filled and clickable as soon as they appear.
                mContentBanner.setData(R.layout.banner_image_item, bannerUrls, null);
            }

        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }
}
