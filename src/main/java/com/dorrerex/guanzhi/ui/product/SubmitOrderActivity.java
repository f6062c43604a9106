/*
 * Checkout screen: it reads an OrderInfoEntity from its launching Intent, shows the delivery
 * address, line items, member discount and score offer, and posts the order to the server.
 * onCreate fills the views through loadAddress and loadOtherData. The address picker, score
 * checkbox and custom-size screen then update shared fields (currentAddressEntity, finalPrice,
 * survey_size, supply_addr). buildOrder and showPayDialog read those fields later. After the
 * build-order response, the screen either opens the order detail directly or goes through
 * PayActivity first and then to the detail.
 */
package com.dorrerex.guanzhi.ui.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.me.SubmitOrderAdapter;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.me.AddressEntity;
import com.dorrerex.guanzhi.bean.me.OrderEntity;
import com.dorrerex.guanzhi.bean.product.BuildEntity;
import com.dorrerex.guanzhi.bean.product.BuildOrderItemEntity;
import com.dorrerex.guanzhi.bean.product.BuildSuccessEntity;
import com.dorrerex.guanzhi.bean.product.DiscountEntity;
import com.dorrerex.guanzhi.bean.product.OrderInfoEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.common.PayActivity;
import com.dorrerex.guanzhi.ui.me.AddressActivity;
import com.dorrerex.guanzhi.ui.me.OrderDetailActivity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import miaoyongjun.autil.utils.DecimalUtil;
import miaoyongjun.autil.utils.ToastUtils;

/**
 * 提交订单
 */

public class SubmitOrderActivity extends ToolbarActivity implements HttpListener<String> {

    /**
     * Adapter over orderEntityList; it is created only after the list has been filled in onCreate.
     */
    SubmitOrderAdapter orderInfoAdapter;
    /**
     * Line items copied from the order info; they feed the subtotal, the item count and the order
     * request.
     */
    List<OrderEntity> orderEntityList;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.addressLayout)
    RelativeLayout addressLayout;
    @BindView(R.id.scoreTv)
    TextView scoreTv;
    @BindView(R.id.scoreCb)
    AppCompatCheckBox scoreCb;
    @BindView(R.id.discountTv)
    TextView discountTv;
    @BindView(R.id.madeTv)
    TextView madeTv;
    @BindView(R.id.allSumTv)
    TextView allSumTv;
    @BindView(R.id.getScoreNumTv)
    TextView getScoreNumTv;
    @BindView(R.id.totalTv)
    TextView totalTv;
    @BindView(R.id.doLayout)
    LinearLayout doLayout;
    @BindView(R.id.memoEd)
    EditText memoEd;
    /**
     * Request code for the address picker; onActivityResult matches on it to read back the chosen
     * address.
     */
    private final int ADDRESS_CODE = 102;
    /**
     * Address shown at the top and sent with the order. It starts as the one from the order info
     * and is replaced by the picker's result. buildOrder refuses to submit while it is null.
     */
    AddressEntity currentAddressEntity;
    Requester requester;
    /**
     * 所有商品的总价
     */
    double allPrice;
    /**
     * 最终支付金额
     */
    double finalPrice;
    /**
     * Points the user may spend, parsed from the order info; zero disables the score checkbox.
     */
    double score;
    /**
     * Zero-based index into the level names and discount lists, equal to the order info level
     * minus one; -1 (level "1") gets no discount.
     */
    int level;
    OrderInfoEntity orderInfoEntity;
    /**
     * Discount multipliers per level, in putLevel order, so index 0 holds level1.
     */
    List<String> discountDoubles;
    /**
     * 订单Id
     */
    String orderId;

    /**
     * 定制尺寸
     */
    private final int SIZE_DATA_CODE=103;

    /**
     * Supply address returned by the custom-size screen and sent with the order; it is cleared
     * when a survey size comes back.
     */
    String supply_addr;


    /**
     * Survey size returned by the custom-size screen and sent with the order; it stays null if
     * that screen is never used.
     */
    String survey_size;


    /**
     * The "what" code for the build-order request, checked again in onSucceed to pick the response
     * handler.
     */
    private final int PRODUCT_BUILD_ORDER = 104;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_submit_order;
    }

    /**
     * onCreate reads the entity back under the same "entity" key and dereferences it at once, so
     * callers must always supply it.
     */
    public static Intent newIntent(Context context, OrderInfoEntity detailEntity) {
        Intent newIntent = new Intent(context, SubmitOrderActivity.class);
        newIntent.putExtra("entity", detailEntity);
        return newIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        orderInfoEntity = getIntent().getParcelableExtra("entity");
        currentAddressEntity = orderInfoEntity.getAddress();
        orderEntityList = new ArrayList<>();
        requester = new Requester();
        // Fills the address views from the initial entity; the views stay as laid out if the order
        // info had no address.
        loadAddress();
        if (orderInfoEntity.getLists() != null) {
            orderEntityList.addAll(orderInfoEntity.getLists());
        }
        // Must follow the copy into orderEntityList, because the subtotal and item count are
        // summed from that list.
        loadOtherData();
        orderInfoAdapter = new SubmitOrderAdapter(orderEntityList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(orderInfoAdapter);
    }

    /**
     * 加载地址信息
     */
    void loadAddress() {
        if (currentAddressEntity != null) {
            userNameTv.setText(currentAddressEntity.getName());
            phoneTv.setText(currentAddressEntity.getPhone());
            addressTv.setText(currentAddressEntity.getAddress());
        }
    }

    /**
     * 加载优惠、美值和合计
     */
    void loadOtherData() {
        // Level names from resources. The same index selects a level's name, its label in
        // discounts and its multiplier in discountDoubles.
        String[] levels = getResources().getStringArray(R.array.level);
        List<String> discounts = new ArrayList<>();
        discountDoubles = new ArrayList<>();
        if (orderInfoEntity.getDiscountTitleEntity() != null) {
            DiscountEntity discountEntity = orderInfoEntity.getDiscountTitleEntity();
            putLevel(discounts, discountEntity);
        }
        if (orderInfoEntity.getDiscountNumEntity() != null) {
            DiscountEntity discountEntity = orderInfoEntity.getDiscountNumEntity();
            putLevel(discountDoubles, discountEntity);
        }
        // The offer text converts points with score_scale, e.g. 200 points at 0.05 is shown as 200
        // × 0.05 yuan off.
        score = Double.valueOf(orderInfoEntity.getScore());
        scoreCb.setEnabled(score != 0.00);
        scoreTv.setText("可用" + orderInfoEntity.getScore() + "美值 抵用" + String.valueOf(score * Double.valueOf(orderInfoEntity.getScore_scale())) + "元");
        // Adds price × num for every item onto allPrice, which starts at zero, e.g. 2 × 30.00 plus
        // 1 × 15.50 gives 75.50.
        for (int i = 0; i < orderEntityList.size(); i++) {
            double price = Double.valueOf(orderEntityList.get(i).getPrice());
            double num = Double.valueOf(orderEntityList.get(i).getNum());
            double itemTotal = DecimalUtil.mul(price, num);
            allPrice = DecimalUtil.add(allPrice, itemTotal);
        }
        // Level "0" skips all discounting and rounding. A partner gets a fixed half price
        // regardless of level. Otherwise the level's multiplier applies, e.g. level "3" uses index
        // 2, and a multiplier of 0.9 turns 75.50 into 67.95.
        if (!orderInfoEntity.getLevel().equals("0")) {
            level = Integer.valueOf(orderInfoEntity.getLevel()) - 1;
            if (orderInfoEntity.getIs_partner().equals("1")) {
                discountTv.setText("合伙人享受五折优惠");
                allPrice = DecimalUtil.mul(allPrice, 0.5);
            } else {
                if (level == -1) {
                    discountTv.setText("普通会员不享受优惠");
                } else {
                    discountTv.setText(levels[level] + "会员享受" + discounts.get(level) + "优惠");
                    allPrice = DecimalUtil.mul(allPrice, Double.valueOf(discountDoubles.get(level)));
                }
            }
            // Rounds the discounted subtotal to cents, half up, e.g. 37.755 becomes 37.76.
            allPrice = BigDecimal.valueOf(allPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } else {
            discountTv.setText("请升级会员");
        }
        // Item count is the sum of quantities, not the number of lines, e.g. quantities 2 and 1
        // show 3 items.
        int allSum = 0;
        for (int i = 0; i < orderEntityList.size(); i++) {
            allSum += (Integer.valueOf(orderEntityList.get(i).getNum()));
        }
        allSumTv.setText("共" + allSum + "件");
        totalTv.setText("合计:RMB " + String.valueOf(allPrice));
        // finalPrice starts without any score deduction; the score checkbox changes it later.
        finalPrice = allPrice;
        setScoreValue(allPrice);
    }

    /**
     * Earned points are the price divided by return_score, rounded half up to a whole number, e.g.
     * 67.95 with return_score 10 gives 6.795, shown as 7. A price below return_score shows 0.
     */
    void setScoreValue(double allPrice) {
        double returnScore = Double.valueOf(orderInfoEntity.getReturn_score());
        if (allPrice >= returnScore) {
            BigDecimal allPriceDecimal = new BigDecimal(allPrice);
            BigDecimal returnScoreDecimal = new BigDecimal(returnScore);
            BigDecimal scoreNum = allPriceDecimal.divide(returnScoreDecimal, 0, BigDecimal.ROUND_HALF_UP);
            getScoreNumTv.setText("可获得 " + scoreNum.toString() + " 美值");
        } else {
            getScoreNumTv.setText("可获得0美值");
        }
    }

    /**
     * 放置等级
     */
    void putLevel(List<String> discounts, DiscountEntity discountEntity) {
        // Appends level1 through level15 in order, so list index i holds level i+1; loadOtherData
        // indexes both lists by level on this basis.
        discounts.add(discountEntity.getLevel1());
        discounts.add(discountEntity.getLevel2());
        discounts.add(discountEntity.getLevel3());
        discounts.add(discountEntity.getLevel4());
        discounts.add(discountEntity.getLevel5());
        discounts.add(discountEntity.getLevel6());
        discounts.add(discountEntity.getLevel7());
        discounts.add(discountEntity.getLevel8());
        discounts.add(discountEntity.getLevel9());
        discounts.add(discountEntity.getLevel10());
        discounts.add(discountEntity.getLevel11());
        discounts.add(discountEntity.getLevel12());
        discounts.add(discountEntity.getLevel13());
        discounts.add(discountEntity.getLevel14());
        discounts.add(discountEntity.getLevel15());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker returns the new address under "entity" and the views refresh; with no data
        // returned, the current address stays.
        if (requestCode == ADDRESS_CODE && data != null) {
            currentAddressEntity = data.getParcelableExtra("entity");
            loadAddress();
        }
        else if (requestCode == SIZE_DATA_CODE && data != null) {
            // The custom-size screen returns both values under these keys; either may be null or
            // empty.
            survey_size=data.getStringExtra("survey_size");
            supply_addr=data.getStringExtra("supply_addr");
            // The two custom-size options exclude each other: a non-empty size wins over the
            // supply address, and an address left non-empty then clears the size.
            if (!TextUtils.isEmpty(data.getStringExtra("survey_size"))) {
                supply_addr="";
            }
            if (!TextUtils.isEmpty(supply_addr)) {
                survey_size="";
            }
            // madeTv is only ever set here, never reset, so an empty result leaves the earlier
            // label in place.
            if(!TextUtils.isEmpty(survey_size)||!TextUtils.isEmpty(supply_addr))
                madeTv.setText("已定制");
        } else if (requestCode == PayActivity.PAY_REQUEST_CODE) {
            // Any return from PayActivity, whatever its result code, opens the detail of the order
            // created in onSucceed and closes this screen.
            startActivity(OrderDetailActivity.newIntent(mContext, orderId));
            finish();
        }
    }

    /**
     * One handler serves the four clickable views wired by SubmitOrderActivity_ViewBinding.
     */
    @OnClick({R.id.addressLayout, R.id.scoreCb, R.id.doLayout,R.id.moreMadeLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addressLayout:
                //跳转到地址选择页面
                Intent intent = new Intent(mContext, AddressActivity.class);
                intent.putExtra("isChoose", true);
                startActivityForResult(intent, ADDRESS_CODE);
                break;
            case R.id.scoreCb:
                // A checkbox toggles before its click listener runs, so isChecked already gives
                // the new state.
                if (scoreCb.isChecked()) {
                    // Score deduction equals score × score_scale, at most the price, rounded to
                    // cents. Example: 100 points at 0.01 take 1.00 off 50.00, giving 49.00.
                    double roundedPrice = BigDecimal.valueOf(DecimalUtil.sub(allPrice, Math.min(allPrice, score *
                            Double.valueOf(orderInfoEntity.getScore_scale())))).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    totalTv.setText("合计:RMB " + roundedPrice);
                    finalPrice = roundedPrice;
                    setScoreValue(roundedPrice);
                } else {
                    // Unchecking restores the undeducted total and recomputes earned points from
                    // it.
                    totalTv.setText("合计:RMB " + allPrice);
                    finalPrice=allPrice;
                    setScoreValue(allPrice);
                }
                break;
            case R.id.moreMadeLayout:
                //定制尺寸
                startActivityForResult(new Intent(mContext,SizeDataActivity.class),SIZE_DATA_CODE);
                break;
            case R.id.doLayout:
                //提交订单
                 buildOrder();
                break;
        }
    }

    /**
     * 提交订单
     */
    void buildOrder(){
       // Without an address, only a toast appears and no request is sent.
       if(currentAddressEntity==null) {
           ToastUtils.show(mContext,"请选择地址");
       }
       else {
           // Maps each line item to the request shape: item id, colour, size, quantity and made
           // flag.
           List<BuildOrderItemEntity>buildOrderEntities=new ArrayList<>();
           for (int i = 0; i < orderEntityList.size(); i++) {
               OrderEntity orderEntity=orderEntityList.get(i);
               BuildOrderItemEntity buildOrderItemEntity=new BuildOrderItemEntity();
               buildOrderItemEntity.setColor_id(orderEntity.getColor_id());
               buildOrderItemEntity.setItem_id(orderEntity.getId());
               buildOrderItemEntity.setMade(orderEntity.getMade());
               buildOrderItemEntity.setNum(orderEntity.getNum());
               buildOrderItemEntity.setSize_id(orderEntity.getSize_id());
               buildOrderEntities.add(buildOrderItemEntity);
           }
           BuildEntity buildEntity=new BuildEntity();
           buildEntity.setBuildOrderItemEntities(buildOrderEntities);
           buildEntity.setUserId(GzUtil.getUserId(mContext));
           buildEntity.setAddress_id(currentAddressEntity.getId());
           // Only this flag tells the server about score use; the locally computed finalPrice is
           // not part of the request.
           buildEntity.setIs_score(scoreCb.isChecked()?"1":"0");
           buildEntity.setRemark(memoEd.getText().toString());
           buildEntity.setSurvey_size(survey_size);
           buildEntity.setSupply_addr(supply_addr);
           // Serialized with fastjson and posted to "Product/buildOrder"; the reply comes back in
           // onSucceed under PRODUCT_BUILD_ORDER.
           String data= JSON.toJSONString(buildEntity);
           requester.requesterServer("Product/buildOrder",this, PRODUCT_BUILD_ORDER,requester.buildOrder(data));

       }
    }

    /**
     * 弹出支付列表
     */
    void showPayDialog() {
        // Passes finalPrice as text with the orderId set in onSucceed; the result returns to
        // onActivityResult under PAY_REQUEST_CODE. The zero transition arguments turn off the
        // activity animation.
        startActivityForResult(PayActivity.newIntent(mContext, String.valueOf
                (finalPrice), orderId), PayActivity.PAY_REQUEST_CODE);
        overridePendingTransition(0, 0);

    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if(what==PRODUCT_BUILD_ORDER){
            BuildSuccessEntity baseEntity=JsonUtil.parseJson(response.get(),BuildSuccessEntity.class);
            // A positive status means the order was created. An order status of "2" goes straight
            // to the detail screen; any other status opens payment first.
            if (baseEntity.getStatus()>0){
                if(baseEntity.getOrderListEntity().getStatus().equals("2")){
                    orderId=baseEntity.getOrderListEntity().getId();
                    startActivity(OrderDetailActivity.newIntent(mContext, orderId));
                    finish();
                }
                else{
                    orderId=baseEntity.getOrderListEntity().getId();
                    showPayDialog();
                }
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }
}
