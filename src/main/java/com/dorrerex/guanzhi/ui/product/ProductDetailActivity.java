/*
 * Shows one product's detail page and sends the shopping actions for it: add to cart, buy now, add
 * to wardrobe, collect and share. onCreate requests the detail for the item id in the launching
 * intent. A successful reply stores goodsEntity, requests the color/size attributes and fills the
 * page, and filling the page builds the bottom-sheet selection dialog. Every server reply comes
 * back through onSucceed, which picks its branch by the request code passed as `what`. The dialog,
 * the page buttons and the submit methods share the selection lists productColorEntities and
 * productSizeEntities, the stock string currentSum, the customization string made and the isBuyNow
 * flag.
 */
package com.dorrerex.guanzhi.ui.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.product.ProductColorAdapter;
import com.dorrerex.guanzhi.adapter.product.RecommdItemAdapter;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.BaseSingleEntity;
import com.dorrerex.guanzhi.bean.GoodsEntity;
import com.dorrerex.guanzhi.bean.product.OrderInfoEntity;
import com.dorrerex.guanzhi.bean.product.ProductColorEntity;
import com.dorrerex.guanzhi.bean.product.ProductColorSizeEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.ui.WebActivity;
import com.dorrerex.guanzhi.ui.find.DesignerDataActivity;
import com.dorrerex.guanzhi.ui.me.ShoppingCartActivity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.ImageLoadUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.dorrerex.guanzhi.util.ShareUtil;
import com.dorrerex.guanzhi.util.htmlRichText.HtmlUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.barlibrary.ImmersionBar;
import com.yolanda.nohttp.rest.Response;
import com.zzhoujay.richtext.RichText;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import miaoyongjun.autil.utils.DensityUtil;
import miaoyongjun.autil.utils.ToastUtils;

public class ProductDetailActivity extends ToolbarActivity implements HttpListener<String> {
    /**
     * Request codes passed as `what` to requesterServer and matched again in onSucceed. STYLE_CODE
     * is used only as the startActivityForResult code for StyleDesignActivity.
     */
    private final int PRODUCT_DETAIL = 101;
    private final int PRODUCT_COLOR_SIZE = 102;
    private final int STYLE_CODE = 104;
    private final int PRODUCT_ADD_SHOPPING_CART = 105;
    private final int PRODUCT_ORDER_INFO = 106;
    private final int PRODUCT_ADD_COLLECT = 107;
    private final int PRODUCT_ADD_ITEM = 108;

    @BindView(R.id.bgaBanner)
    BGABanner mContentBanner;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.specificationsTv)
    TextView specificationsTv;
    @BindView(R.id.styleContentTv)
    TextView styleContentTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.fansNumTv)
    TextView fansNumTv;
    @BindView(R.id.commitNumTv)
    TextView commitNumTv;
    @BindView(R.id.signTv)
    TextView signTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.profileImageView)
    ImageView profileImageView;
    @BindView(R.id.addItemButton)
    FloatingActionButton addItemButton;

    @BindView(R.id.popularTv)
    TextView popularTv;
    @BindView(R.id.popularRecyclerView)
    RecyclerView popularRecyclerView;
    @BindView(R.id.styleTv)
    TextView styleTv;

    @Override
    public boolean isCustomToolBar() {
        return true;
    }

    /**
     * Made visible when the detail reply carries no data.
     */
    @BindView(R.id.noDataIv)
    ImageView noDataIv;
    /**
     * The adapter is built over popularList itself, so loadDetailView clears and refills that same
     * list and then hands it back to the adapter.
     */
    RecommdItemAdapter popularAdapter;
    List<GoodsEntity> popularList;


    /**
     * Created in onCreate before the first request; every server call in this class goes through
     * it, with this activity as the listener.
     */
    Requester requester;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_product_detail;
    }
    /**
     * Read from the "itemId" extra in onCreate and sent with the detail, attribute, collect, cart,
     * order and wardrobe requests.
     */
    String itemId;
    /**
     * The extra key written here must match the one onCreate reads.
     */
    public static Intent newIntent(Context context, String itemId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("itemId", itemId);
        return intent;
    }
    /**
     * Shows the collected icon only when detail is loaded and is_collect == 1. loadDetailView
     * calls invalidateOptionsMenu, so the icon is refreshed after every detail reload, including
     * the reload that follows a collect toggle.
     */
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.collect).setIcon(goodsEntity != null && goodsEntity.getIs_collect() == 1 ?R.drawable.neirong_yishoucang:R.drawable.zuopin_shoucang);
        return super.onPrepareOptionsMenu(menu);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_product_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share and collect do nothing until the user is logged in and the detail has loaded. Both
        // cases still return true, so the base class never handles them.
        switch (item.getItemId()) {

            case R.id.share:
                if (GzUtil.isLogin(mContext)&&goodsEntity!=null) {
                    ShareUtil shareUtil = new ShareUtil(this);
                    // The share link path ends with the product id. On success it posts
                    // User/shareScore with `what` 0, which matches no branch in onSucceed, so that
                    // reply is ignored. A failed share does nothing.
                    shareUtil.share(goodsEntity.getTitle(), goodsEntity.getContent(), "", "Webchat/Help/pdtShare/id/" + goodsEntity.getId(), new ShareUtil.ShareCallBack() {
                        @Override
                        public void shareSuccess() {
                            requester.requesterServer("User/shareScore",ProductDetailActivity.this,0,requester.addUserId(GzUtil.getUserId(mContext)));
                        }

                        @Override
                        public void shareFailure(Exception e) {

                        }
                    });
                }
                return true;
            case R.id.collect:
                // Chooses cancel or add from the current is_collect. Both requests use
                // PRODUCT_ADD_COLLECT, and that reply triggers a detail reload that brings back
                // the new is_collect.
                if (GzUtil.isLogin(mContext)&&goodsEntity!=null) {
                    if (goodsEntity.getIs_collect() == 1) {
                        requester.requesterServer("User/cancelCollect", this, PRODUCT_ADD_COLLECT, requester.cancelCollect(GzUtil.getUserId(mContext), itemId));
                    } else {
                        requester.requesterServer("Product/addCollect", this, PRODUCT_ADD_COLLECT, requester.addCollect(GzUtil.getUserId(mContext), itemId));
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before anything below touches popularRecyclerView.
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        itemId = getIntent().getStringExtra("itemId");
        // The lists are created here, before any adapter wraps them, because the adapters keep
        // these references and later code clears and refills the lists in place.
        bannerUrls=new ArrayList<>();
        productColorEntities=new ArrayList<>();
        productSizeEntities=new ArrayList<>();
        popularList=new ArrayList<>();
        popularAdapter=new RecommdItemAdapter(popularList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        popularRecyclerView.setLayoutManager(linearLayoutManager);
        popularRecyclerView.setAdapter(popularAdapter);
        // Tapping a recommended item opens another instance of this activity for that item's id.
        popularRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(ProductDetailActivity.newIntent(mContext,popularList.get(position).getId()));
            }
        });
        requester=new Requester();
        // First request on the page; the attribute request and the page filling only start from
        // its reply.
        requester.requesterServer("Product/itemDetail",this,PRODUCT_DETAIL,requester.productDetail(GzUtil.getUserId(mContext),itemId));
    }
    BottomSheetDialog bottomSheetDialog;
    RecyclerView sizeRecyclerView,colorRecyclerView;
    ProductColorSizeEntity productColorSizeEntity;
    List<ProductColorEntity> productColorEntities,productSizeEntities;
    ProductColorAdapter productColorAdapter,productSizeAdapter;

    TextView goodNumTv,noMoreGoodTv,moreMadeTv;
    /**
     * currentSum is the stock for the current selection, kept as a string and parsed by
     * loadSumTxtView and by the plus button. made holds the "data" extra returned by
     * StyleDesignActivity and is sent with cart and order requests; it stays null until that
     * screen returns data.
     */
    String currentSum,made;
    /**
     * Builds a new bottom sheet and new adapters over the shared selection lists each time the
     * detail loads. It must run before loadSumTxtView and before the attribute reply reaches
     * loadDialogView, because both use the views and adapters created here.
     */
    void loadStyleDialog() {
        bottomSheetDialog=new BottomSheetDialog(mContext);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.product_detail_style_dialog,null);
        sizeRecyclerView=ButterKnife.findById(contentView,R.id.sizeRecyclerView);
        colorRecyclerView=ButterKnife.findById(contentView,R.id.colorRecyclerView);
        // This local titleTv hides the bound field of the same name and refers to the dialog's own
        // title view.
        TextView titleTv=ButterKnife.findById(contentView,R.id.titleTv);
        ImageView reduceTv=ButterKnife.findById(contentView,R.id.reduceTv);
        ImageView addTv=ButterKnife.findById(contentView,R.id.addTv);
        LinearLayout reduce_ll = ButterKnife.findById(contentView, R.id.reduce_ll);
        LinearLayout add_ll = ButterKnife.findById(contentView, R.id.add_ll);
        TextView goToSuitTvTwo=ButterKnife.findById(contentView,R.id.gotoSuitTvTwo);
        TextView confirmButton=ButterKnife.findById(contentView,R.id.confirmButton);
        reduceTv.setImageResource(R.drawable.jian);
        addTv.setImageResource(R.drawable.jia);
        moreMadeTv=ButterKnife.findById(contentView,R.id.moreMadeTv);
        noMoreGoodTv=ButterKnife.findById(contentView,R.id.noMoreGoodTv);
        goodNumTv=ButterKnife.findById(contentView,R.id.goodNumTv);
        FrameLayout moreMadeLayout=ButterKnife.findById(contentView,R.id.moreMadeLayout);
        productColorAdapter = new ProductColorAdapter(productColorEntities);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        colorRecyclerView.setLayoutManager(layoutManager);
        colorRecyclerView.setAdapter(productColorAdapter);
        colorRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap counts only when that color's total sum in the attribute reply is above 0
                // and its entry is enabled. The tapped color becomes the single selected entry,
                // and the currently selected size index is found so it can be kept; -1 means no
                // size is selected.
                if(Integer.valueOf(productColorSizeEntity.getColors().get(position).getSum())>0&&productColorEntities.get(position).isEnable()) {
                    for (int i = 0; i < productColorEntities.size(); i++) {
                        productColorEntities.get(i).setSelect(position==i);
                    }
                    productColorAdapter.setNewData(productColorEntities);
                    int sizeChoosePosition=-1;
                    for (int i = 0; i < productSizeEntities.size(); i++) {
                        if (productSizeEntities.get(i).isSelect()) {
                           sizeChoosePosition=i;
                        }
                    }
                    chooseColorNotifySize(position,sizeChoosePosition);
                }

            }
        });

        productSizeAdapter = new ProductColorAdapter(productSizeEntities);
        FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(mContext);
        layoutManager2.setFlexDirection(FlexDirection.ROW);
        layoutManager2.setJustifyContent(JustifyContent.FLEX_START);
        sizeRecyclerView.setLayoutManager(layoutManager2);
        sizeRecyclerView.setAdapter(productSizeAdapter);
        sizeRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Mirror of the color handler: it accepts only a size with stock that is enabled,
                // selects it alone, and passes the selected color index (or -1) to
                // chooseSizeNotifyColor.
                if(Integer.valueOf(productColorSizeEntity.getSizes().get(position).getSum())>0&&productSizeEntities.get(position).isEnable()) {
                    for (int i = 0; i < productSizeEntities.size(); i++) {
                        productSizeEntities.get(i).setSelect(position==i);
                    }
                    productSizeAdapter.setNewData(productSizeEntities);
                    int colorChoosePosition=-1;
                    for (int i = 0; i < productColorEntities.size(); i++) {
                        if (productColorEntities.get(i).isSelect()) {
                            colorChoosePosition=i;
                        }
                    }
                    chooseSizeNotifyColor(position,colorChoosePosition);
                }
            }
        });
        reduce_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goodNumTv's text is the only store for the quantity. The minus button stops at
                // 1.
                int  currentNum=Integer.valueOf(goodNumTv.getText().toString());
                if(currentNum!=1){
                    goodNumTv.setText(String.valueOf(--currentNum));
                }
            }
        });

        add_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int  currentNum=Integer.valueOf(goodNumTv.getText().toString());
                // The plus button is capped at the current stock. Example: with currentSum "3" and
                // quantity "3", nothing changes; with currentSum "0", the quantity stays "1".
                int  nowSum=Integer.valueOf(currentSum);

                if(currentNum<nowSum){
                    goodNumTv.setText(String.valueOf(++currentNum));
                }
            }
        });
        moreMadeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back in onActivityResult under STYLE_CODE.
                startActivityForResult(StyleDesignActivity.newIntent(mContext,itemId),STYLE_CODE);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm repeats the action last chosen by the cart or buy button through
                // isBuyNow. hasColor true makes a missing choice show a toast instead of reopening
                // the dialog.
                if(GzUtil.isLogin(mContext)) {
                    submit(isBuyNow,true);
                }
            }
        });
        // The wardrobe button first requires both a color and a size, finding the first selected
        // entry of each, and then sends Product/addItem.
        goToSuitTvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(GzUtil.isLogin(mContext)) {
                    int colorChoosePosition = -1;
                    for (int i = 0; i < productColorEntities.size(); i++) {
                        if (productColorEntities.get(i).isSelect()) {
                            colorChoosePosition = i;
                            break;
                        }
                    }
                    if(colorChoosePosition==-1){
                        ToastUtils.show(mContext,"请选择颜色");
                        return;
                    }
                    int sizeChoosePosition = -1;
                    for (int i = 0; i < productSizeEntities.size(); i++) {
                        if (productSizeEntities.get(i).isSelect()) {
                            sizeChoosePosition = i;
                            break;
                        }
                    }
                    if(sizeChoosePosition==-1){
                        ToastUtils.show(mContext,"请选择尺码");
                        return;
                    }
                    goToSuitTvTwo(colorChoosePosition,sizeChoosePosition);
                }
            }
        });
        if(goodsEntity!=null)
        titleTv.setText(goodsEntity.getTitle());
        bottomSheetDialog.setContentView(contentView);
        // The content view's parent is the bottom-sheet container. Setting the peek height to the
        // full screen height and the state to expanded opens the sheet at full size, and the
        // container's own background is made transparent.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        mDialogBehavior.setPeekHeight(DensityUtil.getScreenH(mContext));
        mDialogBehavior. setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * Color and size ids are read by index from the top-level getColors and getSizes lists of the
     * attribute reply, using positions chosen in the displayed lists.
     */
    void goToSuitTvTwo(int colorChoosePosition,int sizeChoosePosition) {
        requester.requesterServer("Product/addItem",this,PRODUCT_ADD_ITEM,requester.addItem(GzUtil.getUserId(mContext),itemId,productColorSizeEntity.getColors().get(colorChoosePosition).getId(),productColorSizeEntity.getSizes().get(sizeChoosePosition).getId()));
    }

    /*
    配置Banner控件
     */
    private void initBanner() {
        // The banner is full width with height at 2/3 of the width. Example: width 1080 gives
        // height 720. Pages advance every 5000 ms.
        int bannerWidth = DensityUtil.getScreenW(mContext);
        int bannerHeight = (int) (bannerWidth * (2 / 3f));
        CollapsingToolbarLayout.LayoutParams layoutParams = new CollapsingToolbarLayout.LayoutParams(bannerWidth, bannerHeight);
        layoutParams.gravity = Gravity.CENTER;
        mContentBanner.setLayoutParams(layoutParams);
        mContentBanner.setAutoPlayInterval(5000);
        // Each banner page loads its URL into the ImageView inside the page layout.
        mContentBanner.setAdapter(new BGABanner.Adapter<FrameLayout, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, FrameLayout itemView, String model, int position) {
                ImageView imageView = itemView.findViewById(R.id.profileImageView);
                ImageLoadUtil.loadImage(mContext,model,imageView);

            }
        });
        mContentBanner.setData(R.layout.product_banner_image_item,bannerUrls,null);
    }
    GoodsEntity goodsEntity;
    List<String> bannerUrls;
    /**
     * Requires goodsEntity to be non-null; onSucceed calls it only in that case.
     */
    void loadDetailView() {
        invalidateOptionsMenu();
        // images is a comma-separated string of URLs. Example: "a.jpg,b.jpg" gives two banner
        // pages.
        String[] images = goodsEntity.getImages().split(",");
        // the detail is reloaded after collecting, so drop the previous images first
        bannerUrls.clear();
        Collections.addAll(bannerUrls, images);
        initBanner();
        // The recommended row is replaced only when the reply has a recommendation list; otherwise
        // the previous entries stay.
        if(goodsEntity.getRecommend_item()!=null) {
            popularList.clear();
            popularList.addAll(goodsEntity.getRecommend_item());
            popularAdapter.setNewData(popularList);
        }
        nameTv.setText(goodsEntity.getDesigner_name());
        fansNumTv.setText("粉丝"+"  "+goodsEntity.getFans());
        commitNumTv.setText("评价"+"("+goodsEntity.getEvaluate_num()+")");
        if(goodsEntity.getSign()!=null){
            signTv.setText(goodsEntity.getSign());
        }

        priceTv.setText(goodsEntity.getPrice());
        titleTv.setText(goodsEntity.getTitle());
        HtmlUtil.load(this,goodsEntity.getContent());

        // The dialog is built before loadSumTxtView runs, because that method writes to
        // noMoreGoodTv and goodNumTv, which live in the dialog.
        loadStyleDialog();
        // An empty or null sum is treated as "0", so Integer.valueOf in loadSumTxtView gets a
        // number.
        currentSum=TextUtils.isEmpty(goodsEntity.getSum())?"0":goodsEntity.getSum();
        loadSumTxtView();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageLoadUtil.loadImage(mContext,goodsEntity.getFace(),profileImageView);
            }
        });

    }
    /**
     * Shows the stock label from currentSum, using one text for 0 and another followed by the
     * count otherwise. It also resets the quantity to "1" every time, so a quantity picked for an
     * earlier selection is never carried over to a smaller stock.
     */
    void loadSumTxtView() {
        int  nowSum=Integer.valueOf(currentSum);

        if(nowSum==0){
            noMoreGoodTv.setText("库存不足");
        }else{
            noMoreGoodTv.setText("库存量:"+nowSum);
        }
        goodNumTv.setText("1");
    }

    /**
     * Rebuilds both choice lists from the attribute reply, with no entry selected. An entry is
     * enabled when its total sum is above 0. If the reply is null, the old lists are kept.
     */
    void loadDialogView() {
        if(productColorSizeEntity!=null){
            productColorEntities.clear();
            productSizeEntities.clear();
            if(productColorSizeEntity.getColors()!=null){
                for(int i=0;i<productColorSizeEntity.getColors().size();i++){
                    ProductColorEntity productColorEntity=new ProductColorEntity();
                    productColorEntity.setTitle(productColorSizeEntity.getColors().get(i).getTitle());
                    productColorEntity.setEnable(Integer.valueOf(productColorSizeEntity.getColors().get(i).getSum())>0);
                    productColorEntities.add(productColorEntity);
                }
            }
            productColorAdapter.setNewData(productColorEntities);
            if(productColorSizeEntity.getSizes()!=null){
                for(int i=0;i<productColorSizeEntity.getSizes().size();i++){
                    ProductColorEntity productColorEntity=new ProductColorEntity();
                    productColorEntity.setTitle(productColorSizeEntity.getSizes().get(i).getTitle());
                    productColorEntity.setEnable(Integer.valueOf(productColorSizeEntity.getSizes().get(i).getSum())>0);
                    productSizeEntities.add(productColorEntity);
                }
            }
            productSizeAdapter.setNewData(productSizeEntities);

        }

    }
   /**
    * After a color tap, the stock becomes that color's total and the size list is rebuilt from
    * that color's own sizes, enabled by their per-color store. The previously selected size index
    * stays selected. If that size is enabled, the stock narrows to its store. Example: color sum
    * "10" with selected size 1 at store "4" gives currentSum "4" and quantity reset to "1".
    */
   void chooseColorNotifySize(int choosePosition,int sizeChoosePosition) {
       ProductColorSizeEntity.ColorsBean colorsBean = productColorSizeEntity.getColors().get(choosePosition);
       currentSum=colorsBean.getSum();
       loadSumTxtView();
        List<ProductColorSizeEntity.ColorsBean.SizesBean> nowSizeList = colorsBean.getSizes();
        productSizeEntities.clear();
       for (int i = 0; i < nowSizeList.size(); i++) {
           ProductColorEntity productColorEntity = new ProductColorEntity();
           productColorEntity.setTitle(nowSizeList.get(i).getTitle());
           productColorEntity.setEnable(Integer.valueOf(nowSizeList.get(i).getStore()) > 0);
           productColorEntity.setSelect(sizeChoosePosition==i);
           productSizeEntities.add(productColorEntity);
       }
       if(sizeChoosePosition!=-1&&productSizeEntities.get(sizeChoosePosition).isEnable()){
           currentSum=nowSizeList.get(sizeChoosePosition).getStore();
           loadSumTxtView();
       }
       productSizeAdapter.setNewData(productSizeEntities);
       setColorAndSizeTv();
    }
    /**
     * Mirror of chooseColorNotifySize: the stock becomes the size's total and the color list is
     * rebuilt from that size's colors. The stock narrows to the selected color's store when that
     * color is enabled.
     */
    void chooseSizeNotifyColor(int choosePosition,int colorChoosePosition) {
        ProductColorSizeEntity.SizesBeanX sizesBeanX = productColorSizeEntity.getSizes().get(choosePosition);
        currentSum=sizesBeanX.getSum();
        loadSumTxtView();
        List<ProductColorSizeEntity.SizesBeanX.ColorsBeanX> nowSizeList = sizesBeanX.getColors();
        productColorEntities.clear();
        for (int i = 0; i < nowSizeList.size(); i++) {
            ProductColorEntity productColorEntity = new ProductColorEntity();
            productColorEntity.setTitle(nowSizeList.get(i).getTitle());
            productColorEntity.setEnable(Integer.valueOf(nowSizeList.get(i).getStore()) > 0);
            productColorEntity.setSelect(colorChoosePosition==i);
            productColorEntities.add(productColorEntity);
        }
        if(colorChoosePosition!=-1&&productColorEntities.get(colorChoosePosition).isEnable()){
            currentSum=nowSizeList.get(colorChoosePosition).getStore();
            loadSumTxtView();
        }
        productColorAdapter.setNewData(productColorEntities);
        setColorAndSizeTv();

    }

    /**
     * Writes the choice summary to the page as size only, color only, or "color,size". With
     * nothing selected, the previous text is left unchanged.
     */
    void setColorAndSizeTv() {
        int colorChoosePosition = -1;
        for (int i = 0; i < productColorEntities.size(); i++) {
            if (productColorEntities.get(i).isSelect()) {
                colorChoosePosition = i;
                break;
            }
        }
        int sizeChoosePosition = -1;
        for (int i = 0; i < productSizeEntities.size(); i++) {
            if (productSizeEntities.get(i).isSelect()) {
                sizeChoosePosition = i;
                break;
            }
        }
        if(colorChoosePosition==-1&&sizeChoosePosition!=-1){
            styleContentTv.setText(productSizeEntities.get(sizeChoosePosition).getTitle());
        }else if(colorChoosePosition!=-1&&sizeChoosePosition==-1){
            styleContentTv.setText(productColorEntities.get(colorChoosePosition).getTitle());
        }else if(colorChoosePosition!=-1&&sizeChoosePosition!=-1){
            styleContentTv.setText(productColorEntities.get(colorChoosePosition).getTitle()+","+productSizeEntities.get(sizeChoosePosition).getTitle());
        }
    }

    /**
     * Only a non-null data intent under STYLE_CODE is handled, and resultCode is not checked. The
     * "data" extra is stored in made and the "string" extra is shown in the dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==STYLE_CODE&&data!=null){
            made=data.getStringExtra("data");
            moreMadeTv.setText(data.getStringExtra("string"));
        }
    }

    /**
     * hasColor is false when called from the page buttons, which open the dialog if a color or
     * size is missing, and true when called from the dialog's confirm, which shows a toast
     * instead. Buy now sends Product/getOrderInfo and cart sends Product/addCart, both with the
     * quantity from goodNumTv. The dialog is dismissed as soon as either request is sent.
     */
    void submit(boolean isBuyNow,boolean hasColor) {
        int colorChoosePosition = -1;
        for (int i = 0; i < productColorEntities.size(); i++) {
            if (productColorEntities.get(i).isSelect()) {
                colorChoosePosition = i;
                break;
            }
        }
        if(colorChoosePosition==-1){
            if(!hasColor) {
                if(bottomSheetDialog!=null)bottomSheetDialog.show();
            }else{
                ToastUtils.show(mContext,"请选择颜色");
            }
            return;
        }
        int sizeChoosePosition = -1;
        for (int i = 0; i < productSizeEntities.size(); i++) {
            if (productSizeEntities.get(i).isSelect()) {
                sizeChoosePosition = i;
                break;
            }
        }
        if(sizeChoosePosition==-1){
            if(!hasColor) {
                if(bottomSheetDialog!=null)bottomSheetDialog.show();
            }else{
                ToastUtils.show(mContext,"请选择尺码");
            }
            return;
        }
        if(isBuyNow){
            requester.requesterServer("Product/getOrderInfo",this,PRODUCT_ORDER_INFO,requester.byFromNow(GzUtil.getUserId(mContext),itemId,productColorSizeEntity.getColors().get(colorChoosePosition).getId(),productColorSizeEntity.getSizes().get(sizeChoosePosition).getId(),made,goodNumTv.getText().toString()));
        }else {
            requester.requesterServer("Product/addCart", this, PRODUCT_ADD_SHOPPING_CART, requester.addShoppingCart(GzUtil.getUserId(mContext), itemId, goodNumTv.getText().toString(), productColorSizeEntity.getColors().get(colorChoosePosition).getId(), productColorSizeEntity.getSizes().get(sizeChoosePosition).getId(),made));
        }
        if(bottomSheetDialog!=null)
            bottomSheetDialog.dismiss();
    }


    @Override
    protected void onDestroy() {
        // Releases RichText and ImmersionBar resources before the activity is torn down.
        RichText.recycle();
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    /**
     * Page-level click handler. The cart and buy buttons also set isBuyNow, so a later confirm
     * inside the dialog repeats the same action.
     */
    @OnClick({R.id.productInfoLayout, R.id.commitNumTv, R.id.designerLayout, R.id.styleLayout, R.id.specificationsTv, R.id.servieLayout, R.id.shoppingCartLayout, R.id.addShoppingCartTv, R.id.buyNowTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commitNumTv://评论
                if(goodsEntity!=null)
                startActivity(EvaluateActivity.newIntent(mContext,goodsEntity.getId()));
                break;
            case R.id.designerLayout://设计师
                if(goodsEntity!=null&&goodsEntity.getDesigner_id()!=null)
                startActivity(DesignerDataActivity.newIntent(mContext,goodsEntity.getDesigner_id()));
                break;
            case R.id.styleLayout://风格代码
                if(bottomSheetDialog!=null)
                bottomSheetDialog.show();
                break;
            case R.id.specificationsTv://产品参数
                if(goodsEntity!=null)
                WebActivity.newIntent(mContext,"http://www.shop.example/index.php?s=/Webchat/Product/parameter/id/"+goodsEntity.getId(),"产品参数");
                break;
            case R.id.servieLayout:
                if(GzUtil.isLogin(mContext)) {
                    // Starts a RongIM customer-service chat, using the stored user name as the
                    // nickname.
                    CSCustomServiceInfo.Builder csBuilder = new CSCustomServiceInfo.Builder();
                    CSCustomServiceInfo csInfo = csBuilder.nickName(GzUtil.getUserName(mContext)).build();
                    RongIM.getInstance().startCustomerServiceChat(this, "YOUR_CUSTOMER_SERVICE_ID", "在线客服", csInfo);
                }
                break;
            case R.id.shoppingCartLayout:
                if(GzUtil.isLogin(mContext)) {
                    startActivity(new Intent(mContext, ShoppingCartActivity.class));
                }
                break;
            case R.id.addShoppingCartTv:
                if(GzUtil.isLogin(mContext)) {
                    isBuyNow=false;
                    submit(isBuyNow,false);
                }
                break;
            case R.id.buyNowTv:
                if(GzUtil.isLogin(mContext)) {
                    isBuyNow=true;
                    submit(isBuyNow,false);
                }
                break;
        }
    }
    boolean isBuyNow=false;
    /**
     * Dispatches every reply by its request code.
     */
    @Override
    public void onSucceed(int what, Response<String> response) {
        if(what==PRODUCT_DETAIL){
            // With no data, only the empty-state image is shown and no further request is sent.
            // Otherwise the attribute request goes out, the style id is stored and the page is
            // filled.
            BaseSingleEntity<GoodsEntity> goodsEntityBaseEntity = JsonUtil.parseJsonToBaseSingleList(response.get(), GoodsEntity.class);
            goodsEntity=goodsEntityBaseEntity.getData();
            if(goodsEntity==null) {
                noDataIv.setVisibility(View.VISIBLE);
            }else{
                requester.requesterServer("Product/selectAttribute",this,PRODUCT_COLOR_SIZE,requester.addItemId(itemId));
                GzUtil.putStyleId(mContext,goodsEntity.getStyle_id());
                loadDetailView();
            }
        }else if(what==PRODUCT_COLOR_SIZE){
            // Replaces the attribute data and rebuilds both choice lists, clearing any selection.
            productColorSizeEntity = JsonUtil.parseJson(response.get(), ProductColorSizeEntity.class);
            loadDialogView();
        }else if(what==PRODUCT_ADD_SHOPPING_CART){
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext,baseEntity.getInfo());
            // The dialog is dismissed again only when status is above 0; the server message is
            // shown either way.
            if(baseEntity.getStatus()>0){
                bottomSheetDialog.dismiss();
            }
        }else if(what==PRODUCT_ORDER_INFO){
            OrderInfoEntity orderInfoEntity = JsonUtil.parseJson(response.get(), OrderInfoEntity.class);
            // Status above 0 opens SubmitOrderActivity with the parsed order info; otherwise the
            // server message is shown.
            if(orderInfoEntity.getStatus()>0){
                startActivity(SubmitOrderActivity.newIntent(mContext,orderInfoEntity));
            }else{
                ToastUtils.show(mContext,orderInfoEntity.getInfo());
            }
        }else if(what==PRODUCT_ADD_COLLECT){
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext,baseEntity.getInfo());
            // Whatever the status, the detail is reloaded to refresh is_collect and the menu icon;
            // that reload also rebuilds the dialog and requests the attributes again.
            requester.requesterServer("Product/itemDetail",this,PRODUCT_DETAIL,requester.productDetail(GzUtil.getUserId(mContext),itemId));
        }else if(what==PRODUCT_ADD_ITEM){
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext,baseEntity.getInfo());
            if(baseEntity.getStatus()>0){
                // On success, a dialog offers to open MainActivity with the extras first_position
                // 2 and position 0.
                new MaterialDialog.Builder(this)
                        .title("成功加入“衣橱”，可以在【衣橱】中使用该单品搭配")
                        .positiveText("前往我的衣橱")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Intent intent = new Intent(mContext, MainActivity.class);
                                intent.putExtra("first_position", 2);
                                intent.putExtra("position", 0);
                                startActivity(intent);
                            }
                        }).show();
            }
        }
    }

    /**
     * Failed requests leave the page as it is.
     */
    @Override
    public void onFailed(int what, Response<String> response) {

    }

    /**
     * The floating button runs the same color and size checks as the dialog's wardrobe button and
     * then sends the same request.
     */
    @OnClick(R.id.addItemButton)
    public void onViewClicked() {
        if(GzUtil.isLogin(mContext)) {
            int colorChoosePosition = -1;
            for (int i = 0; i < productColorEntities.size(); i++) {
                if (productColorEntities.get(i).isSelect()) {
                    colorChoosePosition = i;
                    break;
                }
            }
            if(colorChoosePosition==-1){
                ToastUtils.show(mContext,"请选择颜色");
                return;
            }
            int sizeChoosePosition = -1;
            for (int i = 0; i < productSizeEntities.size(); i++) {
                if (productSizeEntities.get(i).isSelect()) {
                    sizeChoosePosition = i;
                    break;
                }
            }
            if(sizeChoosePosition==-1){
                ToastUtils.show(mContext,"请选择尺码");
                return;
            }
            goToSuitTvTwo(colorChoosePosition,sizeChoosePosition);
        }
    }
}
