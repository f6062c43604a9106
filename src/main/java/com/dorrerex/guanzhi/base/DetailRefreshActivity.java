/*
 * Activity base for a paged list screen with pull-to-refresh and load-more. onCreate binds the
 * views, installs the adapter from initAdapter and fires the first requestData. A refresh resets
 * pageIndex to 1 and sets isRefresh, a load-more raises pageIndex, and both call requestData
 * again. Responses come back through onSucceed and onFailed: these settle the refresh layout and
 * clear the list on a refresh, then requestSuccess hands parsing to the subclass, usually via
 * loadMoreEnd. tList is the one list shared between this class and the adapter.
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

public abstract class DetailRefreshActivity<T, E extends BaseQuickAdapter> extends ToolbarActivity implements HttpListener<String>,OnRefreshListener, OnRefreshLoadmoreListener {
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;
    protected E adapter;
    protected Requester mRequester;
    protected List<T> tList;
    /**
     * Only responses with this what code update the refresh and paging state. Responses with any
     * other code go straight to requestSuccess.
     */
    protected final int REFRESH_CODE = 888;
    /**
     * Pages start at 1. onRefresh resets this to 1, onLoadmore adds one before requesting, and
     * onFailed steps back one.
     */
    protected int pageIndex = 1;
    protected LinearLayoutManager linearLayoutManager;
    protected boolean isRefresh = false;

    @Override
    protected int provideContentViewId() {
        return 0;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mRequester = new Requester();
        tList = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // initAdapter must assign adapter here, since setAdapter and setEmptyView use it right
        // after.
        initAdapter();
        recyclerView.setAdapter(adapter);
        if (shouldHaveEmptyView()) {
            adapter.setEmptyView(R.layout.empty_view, recyclerView);
        }
        requestData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Trace: after the first page, pageIndex goes from 1 to 2 and page 2 is requested. If that
        // fails, onFailed brings it back to 1.
        pageIndex++;
        requestData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        pageIndex = 1;
        requestData();
    }

    /**
     * Lets code start a refresh, with the same steps as a pull-down.
     */
    public void onRefresh() {
        isRefresh = true;
        pageIndex = 1;
        requestData();
    }

    protected boolean shouldHaveEmptyView() {
        return true;
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // On a refresh the old items are dropped here, and the screen cleared, before the
        // subclass appends the first page to the same list.
        if (what == REFRESH_CODE) {
            refreshLayout.finishRefresh();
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
        // A failed load-more stops its footer and gives its page back, so the next one asks for
        // it again.
        refreshLayout.finishRefresh();
        if (what == REFRESH_CODE && pageIndex > 1) {
            pageIndex--;
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * Any page stops the load-more footer; a non-empty page is appended and the whole list is
     * handed to the adapter.
     */
    protected void loadMoreEnd(List<T> l) {
        refreshLayout.finishLoadmore();
        if (l != null && l.size() != 0) {
            tList.addAll(l);
            adapter.setNewData(tList);
        }
    }

    protected void loadMoreEnd(String jsonString, Class<T> cls){
        refreshLayout.finishLoadmore();
        BaseEntity<T> baseListEntity = JsonUtil.parseJsonToBaseList(jsonString, cls);
        // A negative status leaves the list unchanged, though the footer has already been stopped.
        if (baseListEntity.getStatus() >= 0) {
            if (baseListEntity.getData() != null && baseListEntity.getData().size() != 0) {
                tList.addAll(baseListEntity.getData());
                adapter.setNewData(tList);
            }
        }
    }

}
