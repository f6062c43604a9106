/*
 * Shows a paged list of evaluations for the item whose id comes in the intent, and lets the user
 * like one. The base class drives paging through requestData and passes replies to requestSuccess.
 * A row tap opens EvaluateDetailActivity. A tap on goodIv sends a like request, and its reply
 * updates that row's count in place.
 */
package com.dorrerex.guanzhi.ui.product;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.find.EvaluateAdapter;
import com.dorrerex.guanzhi.base.RefreshActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.product.EvaluateEntity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import miaoyongjun.autil.utils.ToastUtils;

public class EvaluateActivity extends RefreshActivity<EvaluateEntity, EvaluateAdapter> {
    private final int DISCOVER_ADD_PRISE = 102;
    String itemId;

    /**
     * Builds the launch intent; initAdapter reads the same "itemId" extra.
     */
    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra("itemId", id);
        return intent;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initAdapter() {
        // itemId is sent with every page request in requestData.
        itemId = getIntent().getStringExtra("itemId");
        adapter = new EvaluateAdapter(tList);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(EvaluateDetailActivity.
                        newIntent(mContext, tList.get(position).getId()));

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.goodIv:
                        // Saved so the like reply, which carries no position, can find the row to
                        // update.
                        clickGoodPosition = position;
                        clickGoodMethod(position);
                        break;
                }
            }
        });
    }

    int clickGoodPosition;

    public void clickGoodMethod(int position) {
        mRequester.requesterServer("Discover/praise", this, DISCOVER_ADD_PRISE, mRequester.addPrise(GzUtil.getUserId(mContext), tList.get(position).getId(), "1"));
    }

    @Override
    protected void requestData() {
        // REFRESH_CODE marks the page load, so requestSuccess can tell it apart from the like
        // response.
        mRequester.requesterServer("Product/evaluateLists", this, REFRESH_CODE, mRequester.addItemIdAndPage(itemId, pageIndex));
    }

    @Override
    protected void requestSuccess(int what, Response<String> response) {
        if (what == REFRESH_CODE) {
            // Page replies go to loadMoreEnd with the row type to parse.
            loadMoreEnd(response.get(), EvaluateEntity.class);

        } else if (what == DISCOVER_ADD_PRISE) {

            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext, baseEntity.getInfo());
            if (baseEntity.getStatus() > 0) {
                // praise_num is held as a string, so it is parsed, incremented and turned back
                // into text, e.g. "4" becomes "5". setNewData then redraws the list.
                tList.get(clickGoodPosition).setPraise_num(Integer.valueOf(tList.get(clickGoodPosition).getPraise_num()) + 1 + "");
                adapter.setNewData(tList);
            }
        }
    }


}
