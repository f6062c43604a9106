/*
 * Fragment base for a paged list with pull-to-refresh and optional load-more, driven by
 * BaseFragment's lifecycle. loadView binds the views and builds the adapter through initAdapter.
 * Unless autoRequest returns false, it also requests the first page through beforeRequest.
 * loadData does nothing, so onViewCreated adds no second request. Refresh and load-more adjust
 * pageIndex and go through beforeRequest. onSucceed clears tList on a refresh before handing the
 * response to requestSuccess.
 */
package com.dorrerex.guanzhi.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

public abstract class RefreshFragment<T, E extends BaseQuickAdapter> extends BaseFragment implements HttpListener<String>, OnRefreshListener, OnRefreshLoadmoreListener {
    protected E adapter;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;
    protected Requester mRequester;
    protected List<T> tList;
    protected final int REFRESH_CODE = 201;
    protected int pageIndex = 1;
    protected boolean isRefresh = false;


    /**
     * Returning false skips registering the load-more listener, so the layout never calls
     * onLoadmore.
     */
    public boolean canPager(){
        return true;
    }


    protected abstract void initAdapter();

    /**
     * @param what
     * @param response
     * @describe 成功获取数据
     * 使用adapter.addData(T), 设置数据
     */
    protected abstract void requestSuccess(int what, Response<String> response);

    protected abstract void requestData();

    @Override
    public int provideContentViewId() {
        return 0;
    }

    /**
     * Subclasses that return false must start the first load themselves, for example by calling
     * onRefresh().
     */
    public boolean autoRequest() {
        return true;
    }

    @Override
    public void loadView(View view) {
        ButterKnife.bind(this, view);
        mRequester = new Requester();
        tList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);

        initAdapter();
        if (canPager()) {
            refreshLayout.setOnLoadmoreListener(this);
        }
        recyclerView.setAdapter(adapter);
        if(autoRequest()) {
            beforeRequest();
        }
    }

    /**
     * Recreates the requester if it is missing before each request, so requestData can rely on
     * mRequester being set.
     */
    void beforeRequest() {
        if (mRequester == null) {
            mRequester = new Requester();
        }
        requestData();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        pageIndex++;
        beforeRequest();
    }

    public void onRefresh() {
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        pageIndex = 1;
        beforeRequest();
    }


    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == REFRESH_CODE) {

            // With this check, a response that arrives after the views are unbound skips the
            // header update. The list is still cleared on a refresh.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
            }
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
        // Unlike onSucceed, there is no null check here, so a failure after the views are unbound
        // would throw. A failed load-more stops its footer and gives its page back, so the next
        // one asks for it again.
        refreshLayout.finishRefresh();
        if (what == REFRESH_CODE && pageIndex > 1) {
            pageIndex--;
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * Any call stops the footer. A null or empty page leaves the list as it is, while a non-empty
     * one is appended. For example, 20 items plus a 20-item page hands 40 to setNewData.
     */
    protected void loadMoreEnd(List<T> l) {
        refreshLayout.finishLoadmore();
        if (l != null && l.size() != 0) {
            tList.addAll(l);
            adapter.setNewData(tList);
        }
    }

    protected void loadMoreEnd(String jsonString, Class<T> cls) {
        refreshLayout.finishLoadmore();
        BaseEntity<T> baseListEntity = JsonUtil.parseJsonToBaseList(jsonString, cls);
        // A negative status leaves the list unchanged, and the footer is already stopped at that
        // point.
        if (baseListEntity.getStatus() >= 0) {
            if (baseListEntity.getData() != null && baseListEntity.getData().size() != 0) {
                tList.addAll(baseListEntity.getData());
                adapter.setNewData(tList);
            }
        }
    }

}
