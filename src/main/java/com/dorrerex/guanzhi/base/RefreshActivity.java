/*
 * Activity base for a paged RecyclerView screen with pull-to-refresh and optional load-more.
 * onCreate binds the views, sets up the adapter and requests the first page. Refresh and load-more
 * adjust pageIndex and call requestData. onSucceed clears tList on a refresh, then requestSuccess
 * lets the subclass append results through loadMoreEnd, which pushes the shared list to the
 * adapter.
 */
package com.dorrerex.guanzhi.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public abstract class RefreshActivity<T, E extends BaseQuickAdapter> extends ToolbarActivity implements HttpListener<String>, OnRefreshListener, OnRefreshLoadmoreListener {
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;
    protected E adapter;
    protected Requester mRequester;
    protected List<T> tList;
    /**
     * Only responses with this what code stop the indicators and update the paging state. Others
     * pass straight to requestSuccess.
     */
    protected final int REFRESH_CODE = 201;
    protected int pageIndex = 1;
    protected LinearLayoutManager linearLayoutManager;
    protected boolean isRefresh = false;

    protected abstract void initAdapter();

    protected abstract void requestSuccess(int what, Response<String> response);

    protected abstract void requestData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mRequester = new Requester();
        tList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        initAdapter();
        // When a subclass returns false, no load-more listener is registered, so the layout never
        // calls onLoadmore.
        if (shouldLoadMore()) {
            refreshLayout.setOnLoadmoreListener(this);
        }
        recyclerView.setAdapter(adapter);
        if (shouldHaveEmptyView()) {
            adapter.setEmptyView(R.layout.empty_view, recyclerView);
        }
        requestData();
    }

    protected boolean shouldLoadMore() {
        return true;
    }

    protected boolean shouldHaveEmptyView() {
        return true;
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == REFRESH_CODE) {
            refreshLayout.finishRefresh();
            // Both indicators are stopped here, so whichever gesture started the request is
            // settled before the subclass parses the response.
            refreshLayout.finishLoadmore();
            if (isRefresh) {
                tList.clear();
                isRefresh = false;
                adapter.setNewData(tList);
            }
        }
        requestSuccess(what, response);
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        refreshLayout.finishRefresh();
        // A failed load-more stops its footer and gives its page back.
        if (what == REFRESH_CODE && pageIndex > 1) {
            pageIndex--;
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        pageIndex++;
        requestData();
    }

    /**
     * Lets code start a refresh by running the same path as a pull-down.
     */
    public void onRefresh() {
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        pageIndex = 1;
        requestData();
    }

    /**
     * Only a null or empty page stops the footer here. A non-empty page is appended and the whole
     * list is handed to the adapter, and the footer was already stopped in onSucceed for
     * REFRESH_CODE responses.
     */
    protected void loadMoreEnd(List<T> l) {
        if (l == null || l.size() == 0) {
            refreshLayout.finishLoadmore();
        } else {
            tList.addAll(l);
            adapter.setNewData(tList);
        }
    }

    protected void loadMoreEnd(String jsonString, Class<T> cls) {
        BaseEntity<T> baseListEntity = JsonUtil.parseJsonToBaseList(jsonString, cls);
        // A negative status leaves both the list and the footer untouched.
        if (baseListEntity.getStatus() >= 0) {
            if (baseListEntity.getData() == null || baseListEntity.getData().size() == 0) {
                refreshLayout.finishLoadmore();
            } else {
                tList.addAll(baseListEntity.getData());
                adapter.setNewData(tList);
            }
        }
    }
}
