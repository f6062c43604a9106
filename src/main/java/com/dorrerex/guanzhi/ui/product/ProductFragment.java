/*
 * Builds the product home screen: a banner of lamp items, a grid of four category shortcuts, a
 * popular-products grid and a paged "guess like" grid. loadView binds the views, creates the lists
 * and adapters, and sends three server requests. onSucceed routes each reply by its what code into
 * the matching list and adapter. Pull to refresh sets pageIndex back to 1 and sets isRefresh so
 * the next guess-like reply replaces the list rather than appending to it, then resends all three
 * requests. Load more raises pageIndex and requests only the next guess-like page.
 */
package com.dorrerex.guanzhi.ui.product;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.ProductListAdapter;
import com.dorrerex.guanzhi.adapter.product.ProductTypeAdapter;
import com.dorrerex.guanzhi.base.BaseFragment;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.GoodsEntity;
import com.dorrerex.guanzhi.bean.product.ProductLampEntity;
import com.dorrerex.guanzhi.bean.product.ProductTypeEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.WebActivity;
import com.dorrerex.guanzhi.ui.common.ProductListActivity;
import com.dorrerex.guanzhi.ui.me.ShoppingCartActivity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.ImageLoadUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import miaoyongjun.autil.utils.DensityUtil;

public class ProductFragment extends BaseFragment implements HttpListener<String>,OnRefreshListener,OnRefreshLoadmoreListener {
    @BindView(R.id.bgaBanner)
    BGABanner mContentBanner;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;
    @BindView(R.id.popularTv)
    TextView popularTv;
    @BindView(R.id.popularRecyclerView)
    RecyclerView popularRecyclerView;
    @BindView(R.id.guesslikeTv)
    TextView guesslikeTv;
    @BindView(R.id.guessLikeRecyclerView)
    RecyclerView guessLikeRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.typeIv)
    ImageView typeIv;
    @BindView(R.id.shoppingCartIv)
    ImageView shoppingCartIv;

    Requester requester;
    List<ProductLampEntity> productLampEntities;
    List<GoodsEntity> popularList;
    List<GoodsEntity> guessLikeList;
    List<String> bannerUrls;
    List<ProductTypeEntity> productTypeEntities;
    ProductTypeAdapter productTypeAdapter;
    ProductListAdapter popularAdapter;
    ProductListAdapter guessLikeAdapter;

    /**
     * Request codes passed to requesterServer and returned as what in onSucceed, which switches on
     * them to tell the three replies apart.
     */
    private final int PRODUCT_LAMP = 101;
    private final int PRODUCT_POPULAR = 102;
    private final int PRODUCT_GUESS_LIKE = 103;

    /**
     * Parallel arrays: entry i of names, englishNames, ids and typeIcons together make the i-th
     * category shortcut, so all four must keep the same length and order. The last entry ("MORE")
     * sits at index 3, the position the type grid's click handler treats differently.
     */
    String[] names = {"大衣","外套","衬衫","更多"};
    String[] englishNames = {"OVERCOAT","OUTERWEAR","SHIRT","MORE"};
    String[] ids = {"2","1","3","8"};
    int[] typeIcons = {R.drawable.zuoping_dayi,R.drawable.zuoping_waitao,R.drawable.zuoping_chenshan,R.drawable.zuoping_gengduo};
    /**
     * pageIndex is the guess-like page sent to the server and starts at 1. isRefresh marks that
     * the next guess-like reply belongs to a refresh.
     */
    protected int pageIndex;
    protected boolean isRefresh;

    public ProductFragment() {
        pageIndex = 1;
        isRefresh = false;
    }

    @Override
    public int provideContentViewId() {
        return R.layout.fragment_product;
    }

    @Override
    public void loadView(View view) {
        // Must come first, because every later step uses @BindView fields, and these stay null
        // until ButterKnife.bind runs.
        ButterKnife.bind(this,view);

        requester = new Requester();

        productLampEntities = new ArrayList<>();
        productTypeEntities = new ArrayList<>();

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);

        // Builds one entry per array index. For example, i = 1 gives name 外套, English name
        // OUTERWEAR, id "1" and the zuoping_waitao icon.
        for(int i =0;i<names.length;i++){
            ProductTypeEntity productTypeEntity = new ProductTypeEntity();
            productTypeEntity.setEnglishName(englishNames[i]);
            productTypeEntity.setName(names[i]);
            productTypeEntity.setIcon(typeIcons[i]);
            productTypeEntity.setId(ids[i]);
            productTypeEntities.add(productTypeEntity);
        }

        productTypeAdapter = new ProductTypeAdapter(productTypeEntities);
        typeRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        typeRecyclerView.setAdapter(productTypeAdapter);

        // The adapters wrap these same list objects. onSucceed fills the lists in place and passes
        // them back to setNewData.
        popularList = new ArrayList<>();
        guessLikeList = new ArrayList<>();
        popularAdapter = new ProductListAdapter(popularList);
        guessLikeAdapter = new ProductListAdapter(guessLikeList);
        popularRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        popularRecyclerView.setAdapter(popularAdapter);
        guessLikeRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        guessLikeRecyclerView.setAdapter(guessLikeAdapter);

        bannerUrls = new ArrayList<>();

        popularRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes popularList directly, which lines up because popularAdapter was
                // built on that list.
                startActivity(ProductDetailActivity.newIntent(mContext,popularList.get(position).getId()));
            }
        });

        guessLikeRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(ProductDetailActivity.newIntent(mContext,guessLikeList.get(position).getId()));
            }
        });

        typeRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The fourth shortcut opens the full type screen. The others open a category
                // screen with their own id and name; for example, position 0 passes id "2" and 大衣.
                if(position==3){
                    startActivity(new Intent(mContext,ProductTypeActivity.class));
                }else {
                    startActivity(ProductCategoryActivity.newIntent(mContext, productTypeEntities.get(position).getId(), productTypeEntities.get(position).getName()));
                }
            }
        });
        // Each of the three replies has its own case in onSucceed, so none of them depends on
        // arriving before another.
        requester.requesterServer("Product/getLampList",this,PRODUCT_LAMP,null);
        requester.requesterServer("Product/getRecommends",this,PRODUCT_POPULAR,null);
        requestGuessLike();
    }

    private void initBanner() {
        // Sizes the card to the screen width minus 16dp, with a height of 0.4225352 times that
        // width. For example, a 1080px screen at density 3 gives a width of 1080 - 48 = 1032 and a
        // height of (int)(1032 × 0.4225352) = 436.
        int bannerWidth = DensityUtil.getScreenW(mContext)- DensityUtil.dip2px(mContext,16);
        int bannerHeight = (int)(bannerWidth*0.4225352F);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(bannerWidth,bannerHeight);
        layoutParams.gravity= Gravity.CENTER;
        cardView.setLayoutParams(layoutParams);

        // With one image or none, auto-play is turned off. With two or more, the images rotate
        // every 3000 ms.
        if (bannerUrls.size() > 1) {
            //设置自动切换时间
            mContentBanner.setAutoPlayInterval(3000);
        } else {
            mContentBanner.setAutoPlayAble(false);
        }
        // Each banner item loads its URL string into the item layout's profileImageView through
        // ImageLoadUtil.
        mContentBanner.setAdapter(new BGABanner.Adapter<FrameLayout, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, FrameLayout itemView, String model, int position) {
                ImageView imageView = itemView.findViewById(R.id.profileImageView);
                ImageLoadUtil.loadImageCrop(mContext, model, imageView, 10);
            }
        });
        mContentBanner.setDelegate(new BGABanner.Delegate<FrameLayout, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, FrameLayout itemView, String model, int position) {
                // 1或为空打开链接，其他打开商品
                int type;
                // position indexes productLampEntities, which lines up with the banner images
                // because onSucceed fills both lists from the same reply in the same order.
                if(productLampEntities.get(position).getJump_type()==null){
                    type = 1;
                }else {
                    type = Integer.valueOf(productLampEntities.get(position).getJump_type());
                }
                if(type==1){
                    WebActivity.newIntent(mContext,productLampEntities.get(position).getUrl(),productLampEntities.get(position).getText());
                }else{
                    // For any other jump type, the lamp's url field is passed to
                    // ProductDetailActivity as the product id.
                    startActivity(ProductDetailActivity.newIntent(mContext,productLampEntities.get(position).getUrl()));
                }
            }
        });
        // initBanner runs again on every accepted lamp reply. Each run resets the card size, the
        // auto-play setting, the adapter and the delegate, then loads the current bannerUrls.
        mContentBanner.setData(R.layout.product_banner_image_item,bannerUrls,null);
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.searchLayout, R.id.popularTv, R.id.guesslikeTv,R.id.typeIv,R.id.shoppingCartIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchLayout:
                startActivity(new Intent(mContext,SearchActivity.class));
                break;
            case R.id.popularTv:
                startActivity(ProductListActivity.newIntent(mContext,"人气推荐","Product/moreRecommends"));
                break;
            case R.id.guesslikeTv:
                break;
            case R.id.typeIv:
                startActivity(new Intent(mContext,ProductTypeActivity.class));
                break;
            case R.id.shoppingCartIv:
                if(GzUtil.isLogin(mContext)){
                    startActivity(new Intent(mContext,ShoppingCartActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        switch (what){
            case PRODUCT_LAMP:
                // A negative status leaves the banner as it is. Any other status clears both
                // lists, refills them from data when it is present, and rebuilds the banner even
                // when data is null, which leaves the banner empty.
                BaseEntity<ProductLampEntity> lampEntityBaseEntity = JsonUtil.parseJsonToBaseList(response.get(),ProductLampEntity.class);
                if(lampEntityBaseEntity.getStatus()>=0){
                    bannerUrls.clear();
                    productLampEntities.clear();
                    if(lampEntityBaseEntity.getData()!=null) {
                        productLampEntities.addAll(lampEntityBaseEntity.getData());
                        for(int i = 0;i<lampEntityBaseEntity.getData().size();i++){
                            bannerUrls.add(lampEntityBaseEntity.getData().get(i).getPic());
                        }
                    }
                    initBanner();
                }
                break;
            case PRODUCT_POPULAR:
                BaseEntity<GoodsEntity> goodsEntityBaseEntity = JsonUtil.parseJsonToBaseList(response.get(),GoodsEntity.class);
                // On every accepted reply the popular list is replaced rather than appended to.
                if(goodsEntityBaseEntity.getStatus()>=0){
                    popularList.clear();
                    if(goodsEntityBaseEntity.getData()!=null) {
                        popularList.addAll(goodsEntityBaseEntity.getData());
                    }
                    popularAdapter.setNewData(popularList);
                }
                break;
            case PRODUCT_GUESS_LIKE:
                // Refresh is finished on every guess-like reply, before the status check, so the
                // refresh indicator stops even if the server rejects the request.
                refreshLayout.finishRefresh();
                // The list is cleared only for a reply that follows a refresh, and the flag is
                // reset at once so later pages append. For example, after a refresh, page 1
                // replaces the list; onLoadmore then sets pageIndex to 2, and that reply adds to
                // the list.
                if(isRefresh){
                    guessLikeList.clear();
                    isRefresh = false;
                }
                BaseEntity<GoodsEntity> goodsEntityBaseEntity1 = JsonUtil.parseJsonToBaseList(response.get(),GoodsEntity.class);
                if(goodsEntityBaseEntity1.getStatus()>=0){
                    refreshLayout.finishLoadmore();
                    if(goodsEntityBaseEntity1.getData()!=null) {
                        guessLikeList.addAll(goodsEntityBaseEntity1.getData());
                        guessLikeAdapter.setNewData(guessLikeList);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Any failed request stops both the refresh and load-more indicators, whichever request it
        // was.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    void requestGuessLike(){
        // Sends the stored user id, the style id and the current pageIndex, packed by
        // requester.guessLike, as the request parameters.
        requester.requesterServer("Product/loveItem",this,PRODUCT_GUESS_LIKE,requester.guessLike(GzUtil.getUserId(mContext),GzUtil.getStyleId(mContext),pageIndex));
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Both values are set before the request is sent, so the reply clears the old items and
        // paging starts over from page 1.
        isRefresh = true;
        pageIndex = 1;
        requestGuessLike();
        requester.requesterServer("Product/getLampList",this,PRODUCT_LAMP,null);
        requester.requesterServer("Product/getRecommends",this,PRODUCT_POPULAR,null);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // pageIndex is raised before the request, so the first load more after loading or
        // refreshing asks for page 2.
        pageIndex++;
        requestGuessLike();
    }
}
