/*
 * Fragment base for a paged list that uses the support SwipeRefreshLayout and takes load-more from
 * the adapter's own callback. loadView binds the views, builds the adapter, registers load-more on
 * the adapter and requests the first page. loadData, which BaseFragment calls after loadView, also
 * calls requestData. A pull-down resets pageIndex to 1, and load-more raises it by one before
 * requestData.
 */
package com.dorrerex.guanzhi.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public abstract class RefreshFragmentWithTitle<T, E extends BaseQuickAdapter> extends BaseFragmentWithTitle implements HttpListener<String>, SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {
    protected E adapter;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    protected SwipeRefreshLayout refreshLayout;
    protected Requester mRequester;
    protected List<T> tList;
    protected final int REFRESH_CODE = 201;
    protected int pageIndex = 1;
    protected boolean isRefresh = false;

    /*获取adapter适配器*/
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
    public void onSucceed(int what, Response<String> response) {

        if (what == REFRESH_CODE) {
            // Only a REFRESH_CODE response hides the spinner here. On a refresh, tList is emptied
            // before requestSuccess runs.
            refreshLayout.setRefreshing(false);
            if (isRefresh) {
                tList.clear();
                isRefresh = false;
            }
        }
        requestSuccess(what, response);
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        refreshLayout.setRefreshing(false);
        // A failed load-more gives its page back and lets the adapter ask for it again.
        if (what == REFRESH_CODE && pageIndex > 1) {
            pageIndex--;
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageIndex = 1;
        requestData();
    }


    /**
     * Trace: with pageIndex at 1, reaching the end of the list asks for page 2. If that fails,
     * onFailed returns pageIndex to 1 and calls loadMoreComplete.
     */
    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        requestData();
    }
    @Override
    public void loadView(View view) {
        ButterKnife.bind(this, view);
        mRequester = new Requester();
        tList = new ArrayList<>();
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);

        initAdapter();
        // Load-more is registered on the adapter, so initAdapter must have assigned it before this
        // call.
        adapter.setOnLoadMoreListener(this);

        recyclerView.setAdapter(adapter);

        requestData();
    }

    @Override
    public void loadData() {
        requestData();
    }
}
