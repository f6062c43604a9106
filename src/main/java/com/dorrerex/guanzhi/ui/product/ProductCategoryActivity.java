/*
 * Shows a two-column grid of products for either a category or a search term, with sort tabs and a
 * filter panel, and opens a product's detail on tap. Sort and filter choices live in string fields
 * that requestData sends with every product request. Tab taps, applying the panel and a keyboard
 * search each call requestData. Filter options arrive in a separate reply, which fills three flex
 * lists that show at most four items until expanded. Both replies come back through onSucceed,
 * told apart by request code, and search terms are saved to a stored history list.
 */
package com.dorrerex.guanzhi.ui.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.product.ProductCategoryListAdapter;
import com.dorrerex.guanzhi.adapter.product.ProductFilterAdapter;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.GoodsEntity;
import com.dorrerex.guanzhi.bean.product.ProductFilterBaseEntity;
import com.dorrerex.guanzhi.bean.product.ProductFilterEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import miaoyongjun.autil.utils.SystemUtils;
import miaoyongjun.autil.utils.ToastUtils;

public class ProductCategoryActivity extends ToolbarActivity implements HttpListener<String>,EditText.OnEditorActionListener{


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.newProductTv)
    TextView newProductTv;
    @BindView(R.id.salesVolumeTv)
    TextView salesVolumeTv;
    /**
     * Backing list of the product adapter; each reply clears and refills it in place, so the
     * adapter keeps the same list object.
     */
    List<GoodsEntity> goodsEntities;
    ProductCategoryListAdapter productListAdapter;

    @BindView(R.id.filterLayout)
    FrameLayout filterLayout;
    Requester requester;
    /**
     * Request codes passed to the requester and handed back to onSucceed to tell product replies
     * from filter-option replies.
     */
    private final int PRODUCT_CATEGORY_ITEMS = 101;
    private final int PRODUCT_SELECT_CONDITION = 102;
    /**
     * Number of items each filter list shows while collapsed.
     */
    private final int RECYCLER_MAX_NUM = 4;
    @BindView(R.id.filterTv)
    TextView filterTv;
    @BindView(R.id.filterAllLayout)
    FrameLayout filterAllLayout;
    @BindView(R.id.styleRecyclerView)
    RecyclerView styleRecyclerView;
    ProductFilterAdapter styleAdapter;
    /**
     * Shown style items; they are the same objects as the options reply's full list, so a select
     * flag set through either list is seen in both.
     */
    private List<ProductFilterEntity> styleList;
    @BindView(R.id.colorRecyclerView)
    RecyclerView colorRecyclerView;
    ProductFilterAdapter colorAdapter;
    private List<ProductFilterEntity> colorList;
    @BindView(R.id.brandRecyclerView)
    RecyclerView brandRecyclerView;
    ProductFilterAdapter brandAdapter;
    private List<ProductFilterEntity> brandList;
    @BindView(R.id.shadowLayout)
    FrameLayout shadowLayout;
    @BindView(R.id.styleMoreTv)
    TextView styleMoreTv;
    @BindView(R.id.colorMoreTv)
    TextView colorMoreTv;
    @BindView(R.id.brandMoreTv)
    TextView brandMoreTv;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.resetTv)
    TextView resetTv;
    @BindView(R.id.noDataLayout)
    FrameLayout noDataLayout;
    @BindView(R.id.sortLayout)
    LinearLayout sortLayout;
    @BindView(R.id.minPriceTv)
    EditText minPriceTv;
    @BindView(R.id.maxPriceTv)
    EditText maxPriceTv;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.searchEd)
    EditText searchEd;

    /**
     * Sort type sent to the server: the sales tab sets "2", new items "1", price "3"; it starts at
     * "2", as sales is highlighted first.
     */
    String  type="2";
    /**
     * Filter values sent with each product request; empty until the panel is applied, and emptied
     * again by reset.
     */
    String minPrice="";
    String maxPrice="";
    String style_id="";
    String color_id="";
    String brand_id="";
    /**
     * Category id from the launching intent; null in search mode, where searchTitle is sent
     * instead.
     */
    String cid;
    String searchTitle;
    /**
     * Last filter-options reply; null until the first one arrives, and each filter list is filled
     * only from it.
     */
    ProductFilterBaseEntity productFilterBaseEntity;
    /**
     * isFilter tracks whether the panel is open; the three More flags track whether each filter
     * list is expanded.
     */
    boolean isFilter=false,isStyleMore,isColorMore,isBrandMore;
    /**
     * Selected index in each filter list, or -1 for none; the shown list, which may be trimmed to
     * RECYCLER_MAX_NUM, is the first part of the full list in the options reply.
     */
    int stylePosition=-1,colorPosition=-1,brandPosition=-1;
    boolean isSearch=false;


    @Override
    public boolean isCustomToolBar() {
        // Reads the extra directly rather than the field, so the answer holds even if asked before
        // handlerIntent runs; it matches handlerIntent, which hides the toolbar in search mode.
        isSearch=getIntent().getBooleanExtra("isSearch",false);
        return  isSearch;
    }

    @Override
    public void beforeSetToolBar() {
        // In search mode no title extra is set, so the title here is null.
        mToolbar.setTitle(getIntent().getStringExtra("title"));
    }

    /**
     * Search mode: carries the term and the flag, but no cid or title.
     */
    public static Intent newIntent(Context context,String searchTitle){
        Intent intent=new Intent(context,ProductCategoryActivity.class);
        intent.putExtra("searchTitle",searchTitle);
        intent.putExtra("isSearch",true);
        return intent;
    }

    /**
     * Category mode: no isSearch extra is set, so it reads as false.
     */
    public static Intent newIntent(Context context,String cid,String title){
        Intent intent=new Intent(context,ProductCategoryActivity.class);
        intent.putExtra("cid",cid);
        intent.putExtra("title",title);
        return intent;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before handlerIntent, which shows or hides the search bar and
        // toolbar.
        ButterKnife.bind(this);
        handlerIntent();

        goodsEntities=new ArrayList<>();
        productListAdapter=new ProductCategoryListAdapter(goodsEntities);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(productListAdapter);
        productListAdapter.setEmptyView(R.layout.product_category_no_data,recyclerView);
        // The requester must exist before setTitleColorPosition below, which makes the first
        // product request.
        requester=new Requester();

        loadFilterRecyclerView();
        setTitleColorPosition(0);
        loadFilterTv();
        // The tap position indexes goodsEntities, which is the adapter's own list, so it maps
        // directly to the product whose id opens the detail screen.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(ProductDetailActivity.newIntent(mContext,goodsEntities.get(position).getId()));
            }
        });
    }

    void handlerIntent(){
        isSearch=getIntent().getBooleanExtra("isSearch",false);
        cid=getIntent().getStringExtra("cid");
        searchTitle=getIntent().getStringExtra("searchTitle");
        searchLayout.setVisibility(isSearch?View.VISIBLE:View.GONE);
        mToolbar.setVisibility(!isSearch?View.VISIBLE:View.GONE);
        // A missing term shows as empty text.
        searchEd.setText(TextUtils.isEmpty(searchTitle)?"":searchTitle);
        searchEd.setOnEditorActionListener(this);
    }

    void loadFilterRecyclerView(){
        styleList=new ArrayList<>();
        colorList=new ArrayList<>();
        brandList=new ArrayList<>();
        // Each filter list uses a flex layout that fills rows left to right and wraps, so items of
        // varying width pack into lines.
        FlexboxLayoutManager styleLayoutManager = new FlexboxLayoutManager(mContext);
        styleLayoutManager.setFlexDirection(FlexDirection.ROW);
        styleLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        styleAdapter=new ProductFilterAdapter(styleList);
        styleRecyclerView.setLayoutManager(styleLayoutManager);
        styleRecyclerView.setAdapter(styleAdapter);

        FlexboxLayoutManager colorLayoutManager = new FlexboxLayoutManager(mContext);
        colorLayoutManager.setFlexDirection(FlexDirection.ROW);
        colorLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        colorAdapter=new ProductFilterAdapter(colorList);
        colorRecyclerView.setLayoutManager(colorLayoutManager);
        colorRecyclerView.setAdapter(colorAdapter);

        FlexboxLayoutManager brandLayoutManager = new FlexboxLayoutManager(mContext);
        brandLayoutManager.setFlexDirection(FlexDirection.ROW);
        brandLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        brandAdapter=new ProductFilterAdapter(brandList);
        brandRecyclerView.setLayoutManager(brandLayoutManager);
        brandRecyclerView.setAdapter(brandAdapter);

        styleRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes the shown list, which is the start of the full list,
                // so it is also valid in the full list. Items exist only after an options reply
                // has set productFilterBaseEntity, so it is set whenever a tap arrives.
                stylePosition=position;
                // Single choice: every item other than the tapped one is cleared, hidden ones of
                // the full list too, before the list is pushed back to the adapter.
                for (int i = 0; i < productFilterBaseEntity.getStyleList().size(); i++) {
                    productFilterBaseEntity.getStyleList().get(i).setSelect(position==i);
                }
                // Passing the same list back makes the adapter redraw with the changed flags.
                styleAdapter.setNewData(styleList);
            }
        });

        colorRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                colorPosition=position;
                for (int i = 0; i < productFilterBaseEntity.getColorList().size(); i++) {
                    productFilterBaseEntity.getColorList().get(i).setSelect(position==i);
                }
                colorAdapter.setNewData(colorList);
            }
        });

        brandRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                brandPosition=position;
                for (int i = 0; i < productFilterBaseEntity.getBrandList().size(); i++) {
                    productFilterBaseEntity.getBrandList().get(i).setSelect(position==i);
                }
                brandAdapter.setNewData(brandList);
            }
        });

        // Touching the dimmed area closes the panel without applying it; returning true consumes
        // the touch so it does not reach the views beneath.
        shadowLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isFilter=false;
                loadFilterTv();
                return true;
            }
        });
    }

    void loadFilterTv(){
        // The filter button is filled while the panel is open and outlined while it is closed.
        filterTv.setTextColor(getResources().getColor(isFilter?R.color.white:R.color.black));
        filterTv.setBackgroundResource(isFilter?R.drawable.black_fill_radius:R.drawable.black_stroke_radius);
        filterAllLayout.setVisibility(isFilter? View.VISIBLE:View.GONE);
    }


    void requestData() {
        // Both branches send the same sort and filter values and share one request code, so
        // onSucceed handles their replies alike. Only the keyword differs: the search term or the
        // category id.
        if (isSearch) {
            requester.requesterServer("Product/getSearch", this, PRODUCT_CATEGORY_ITEMS,
                    requester.categoryItemsSearch(searchTitle, type, minPrice, maxPrice, style_id, color_id, brand_id));
        } else {
            requester.requesterServer("Product/categoryItems", this, PRODUCT_CATEGORY_ITEMS,
                    requester.categoryItems(cid, type, minPrice, maxPrice, style_id, color_id, brand_id));
        }
    }

    /**
     * Index 0 is sales, 1 new items and 2 price. The chosen tab takes md_black_1000 at size 18 and
     * the others take black at 14. It always reloads, so tapping the tab already chosen fetches
     * again.
     */
    void setTitleColorPosition(int position){
        salesVolumeTv.setTextColor(position==0?getResources().getColor(R.color.md_black_1000):getResources().getColor(R.color.black));
        newProductTv.setTextColor(position==1?getResources().getColor(R.color.md_black_1000):getResources().getColor(R.color.black));
        priceTv.setTextColor(position==2?getResources().getColor(R.color.md_black_1000):getResources().getColor(R.color.black));
        salesVolumeTv.setTextSize(position==0?18:14);
        newProductTv.setTextSize(position==1?18:14);
        priceTv.setTextSize(position==2?18:14);
        requestData();
    }

    /**
     * Applies the panel: prices are sent as typed, even when empty or min is over max, and a
     * selected index maps to an id in the full list of the options reply.
     */
    void setFilterParams(){
        // The panel closes before the request goes out.
        isFilter=false;
        loadFilterTv();
        minPrice=minPriceTv.getText().toString();
        maxPrice=maxPriceTv.getText().toString();
        // Example: stylePosition 2 sends the id of the third style in the full list; -1 sends an
        // empty id.
        style_id=stylePosition==-1?"":productFilterBaseEntity.getStyleList().get(stylePosition).getId();
        color_id=colorPosition==-1?"":productFilterBaseEntity.getColorList().get(colorPosition).getId();
        brand_id=brandPosition==-1?"":productFilterBaseEntity.getBrandList().get(brandPosition).getId();
        requestData();
    }

    void setMoreTv(){
        // Each label shows its first text while its list is expanded and its second while
        // collapsed.
        styleMoreTv.setText(isStyleMore?"收起":"更多");
        colorMoreTv.setText(isColorMore?"收起":"更多");
        brandMoreTv.setText(isBrandMore?"收起":"更多");
    }

    /**
     * With needNum true the list shows the first min(size, 4) items, so seven styles show four and
     * two styles show two; with false it shows all of them.
     */
    void loadStyleRecyclerViewData(boolean needNum){
        styleList.clear();
        // With no styles, the shown list is left empty and the method returns before updating the
        // adapter.
        if(productFilterBaseEntity.getStyleList()==null||productFilterBaseEntity.getStyleList().size()==0){
            return;
        }
        styleList.addAll(needNum?productFilterBaseEntity.getStyleList().subList(0
                ,productFilterBaseEntity.getStyleList().size()<RECYCLER_MAX_NUM?productFilterBaseEntity.getStyleList().size():RECYCLER_MAX_NUM)
                :productFilterBaseEntity.getStyleList());
        // The stored choice is marked again only if it falls inside the shown part. A choice at
        // index 5 stays stored while the list is collapsed to four, and it still applies on Sure.
        if(stylePosition!=-1&&stylePosition<=styleList.size()-1){
            styleList.get(stylePosition).setSelect(true);
        }
        styleAdapter.setNewData(styleList);
    }

    void loadColorRecyclerViewData(boolean needNum){
        colorList.clear();
        if(productFilterBaseEntity.getColorList()==null||productFilterBaseEntity.getColorList().size()==0){
            return;
        }
        colorList.addAll(needNum?productFilterBaseEntity.getColorList().subList(0
                ,productFilterBaseEntity.getColorList().size()<RECYCLER_MAX_NUM?productFilterBaseEntity.getColorList().size():RECYCLER_MAX_NUM)
                :productFilterBaseEntity.getColorList());
        if(colorPosition!=-1&&colorPosition<=colorList.size()-1){
            colorList.get(colorPosition).setSelect(true);
        }
        colorAdapter.setNewData(colorList);
    }

    void loadBrandRecyclerViewData(boolean needNum){
        brandList.clear();
        if(productFilterBaseEntity.getBrandList()==null||productFilterBaseEntity.getBrandList().size()==0){
            return;
        }
        brandList.addAll(needNum?productFilterBaseEntity.getBrandList().subList(0
                ,productFilterBaseEntity.getBrandList().size()<RECYCLER_MAX_NUM?productFilterBaseEntity.getBrandList().size():RECYCLER_MAX_NUM)
                :productFilterBaseEntity.getBrandList());
        if(brandPosition!=-1&&brandPosition<=brandList.size()-1){
            brandList.get(brandPosition).setSelect(true);
        }
        brandAdapter.setNewData(brandList);
    }


    @Override
    public void onSucceed(int what, Response<String> response) {
        // Product reply: a positive status means success, and the old list is cleared before the
        // data is checked.
        if(what==PRODUCT_CATEGORY_ITEMS){
            BaseEntity<GoodsEntity> baseEntity= JsonUtil.parseJsonToBaseList(response.get(), GoodsEntity.class);
            if(baseEntity.getStatus()>0){
                goodsEntities.clear();
                if(baseEntity.getData()!=null){
                    noDataLayout.setVisibility(View.GONE);
                    sortLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    goodsEntities.addAll(baseEntity.getData());
                    // The search term is passed only in search mode; otherwise an empty string is
                    // passed.
                    productListAdapter.notifyWithSearchTitle(goodsEntities,isSearch ? searchTitle : "");
                }else{
                    // Missing data, like a failed status below, hides the sort bar and grid and
                    // shows the no-data layout.
                    noDataLayout.setVisibility(View.VISIBLE);
                    sortLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            }else{
                ToastUtils.show(mContext,baseEntity.getInfo());
                noDataLayout.setVisibility(View.VISIBLE);
                sortLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        }else if(what==PRODUCT_SELECT_CONDITION){
            // Options reply: on success each list is rebuilt collapsed and the More flags are
            // reset, while the stored choices are kept and marked again where visible.
            productFilterBaseEntity=JsonUtil.parseJson(response.get(),ProductFilterBaseEntity.class);
            if(productFilterBaseEntity.getStatus()>0){
                loadStyleRecyclerViewData(true);
                loadColorRecyclerViewData(true);
                loadBrandRecyclerViewData(true);
                isStyleMore=false;isColorMore=false;isBrandMore=false;
                setMoreTv();
            }else{
                ToastUtils.show(mContext,productFilterBaseEntity.getInfo());
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }

    @OnClick({R.id.salesVolumeTv,R.id.filterLayout,R.id.newProductTv
            ,R.id.priceTv,R.id.sureTv
            ,R.id.resetTv
            ,R.id.styleMoreTv,R.id.colorMoreTv,R.id.brandMoreTv,R.id.closeIcon,R.id.closeTv})
    public void onViewClicked(View view) {
        // Each sort tab sets its type code, then reloads through setTitleColorPosition.
        switch (view.getId()) {
            case R.id.salesVolumeTv:
                type="2";
                setTitleColorPosition(0);
                break;
            case R.id.newProductTv:
                type="1";
                setTitleColorPosition(1);
                break;
            case R.id.priceTv:
                type="3";
                setTitleColorPosition(2);
                break;
            case R.id.filterLayout:
                isFilter=!isFilter;
                loadFilterTv();
                // Options are fetched on every tap of the filter button, including the tap that
                // closes the panel, and each reply collapses the lists again.
                requester.requesterServer("Product/selectCondition", this, PRODUCT_SELECT_CONDITION, null);
                break;
            case R.id.styleMoreTv:
                isStyleMore=!isStyleMore;
                setMoreTv();
                // An expanded list loads in full, and a collapsed one loads only its first items.
                loadStyleRecyclerViewData(isStyleMore?false:true);
                break;
            case R.id.colorMoreTv:
                isColorMore=!isColorMore;
                setMoreTv();
                loadColorRecyclerViewData(isColorMore?false:true);
                break;
            case R.id.brandMoreTv:
                isBrandMore=!isBrandMore;
                setMoreTv();
                loadBrandRecyclerViewData(isBrandMore?false:true);
                break;
            case R.id.sureTv:
                setFilterParams();
                break;
            case R.id.resetTv:
                cleanData();
                break;
            case R.id.closeIcon:
                // Clears only the text; no request is made.
                searchEd.setText("");
                break;
            case R.id.closeTv:
                finish();
                break;
        }
    }

    /**
     * Clears all filter state and the panel's inputs without reloading; the emptied values take
     * effect on the next product request.
     */
    void cleanData(){
        minPrice="";
        maxPrice="";
        style_id="";
        color_id="";
        brand_id="";
        stylePosition=-1;
        colorPosition=-1;
        brandPosition=-1;
        maxPriceTv.setText("");
        minPriceTv.setText("");
        for (int i = 0; i < styleList.size(); i++) {
            styleList.get(i).setSelect(false);
        }
        for (int i = 0; i < colorList.size(); i++) {
            colorList.get(i).setSelect(false);
        }
        for (int i = 0; i < brandList.size(); i++) {
            brandList.get(i).setSelect(false);
        }
        styleAdapter.setNewData(styleList);
        colorAdapter.setNewData(colorList);
        brandAdapter.setNewData(brandList);
    }

    void putHistory(String name){
        // Loads the stored history under the searchHistory key, appends the term only if no exact
        // match is present, and writes the list back. A repeated term changes nothing and is not
        // moved.
        List<String> historyList=JsonUtil.getEntityList(mContext,"searchHistory",String.class);
        boolean isHas=false;
        for (int i = 0; i < historyList.size(); i++) {
            if (name.equals(historyList.get(i)))
                isHas=true;
        }
        if(!isHas){
            historyList.add(name);
            JsonUtil.putEntity(mContext,"searchHistory",historyList);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the panel is open, Back closes it and is consumed; otherwise Back behaves as
        // usual.
        if(keyCode==KeyEvent.KEYCODE_BACK&&isFilter){
            isFilter=false;
            loadFilterTv();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Soft keyboards may pass a null event, and hardware keys send both down and up events;
        // accepting only null or down runs one search per press.
        if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN) && actionId == EditorInfo.IME_ACTION_SEARCH) {
            SystemUtils.hideKeyBoard(this);
            // An empty box hides the keyboard and consumes the action, but sends no request and
            // leaves the previous term in place.
            if (!TextUtils.isEmpty(searchEd.getText().toString())) {
                searchTitle=searchEd.getText().toString();
                putHistory(searchTitle);
                requestData();
            }
            return true;
        }
        return false;
    }

}
