/*
 * Lists the user's addresses from User/addressLists in a single page and reloads the list whenever
 * the screen comes back into view. A row tap either returns that address to the caller, when the
 * screen was launched with isChoose, or opens the editor. The default-address control sends
 * User/setDefault, and a positive status triggers a reload. Both replies arrive in requestSuccess,
 * which tells them apart by request code.
 */
package com.dorrerex.guanzhi.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.me.AddressAdapter;
import com.dorrerex.guanzhi.base.RefreshActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.me.AddressEntity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import miaoyongjun.autil.utils.ToastUtils;

/**
 * The user's delivery addresses. A row opens the editor, or with extra "isChoose" returns the
 * address under "entity"; the tick sets the default address.
 */
public class AddressActivity extends RefreshActivity<AddressEntity, AddressAdapter> {
    /**
     * Must differ from REFRESH_CODE, or the default-address reply would be parsed as the address
     * list.
     */
    private final int SET_DEFAULT = 102;
    boolean isChoose;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isChoose = getIntent().getBooleanExtra("isChoose", false);
        findViewById(R.id.addButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null entity makes the editor start a new address.
                startActivity(AddressEditActivity.newIntent(mContext, null));
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In choose mode the tapped AddressEntity goes back under "entity" and the list
                // closes; otherwise the row opens for editing.
                if (isChoose) {
                    Intent intent = new Intent();
                    intent.putExtra("entity", tList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    startActivity(AddressEditActivity.newIntent(mContext, tList.get(position)));
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Other child views of the row are ignored; only the default control sends a
                // request.
                if (view.getId() == R.id.defaultLayout) {
                    mRequester.requesterServer("User/setDefault", AddressActivity.this, SET_DEFAULT,
                            mRequester.addressDefault(GzUtil.getUserId(mContext), tList.get(position).getId()));
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from the editor reloads the list, so added or changed addresses show without
        // a manual refresh.
        onRefresh();
    }

    @Override
    protected boolean shouldLoadMore() {
        // All addresses come back in one request, so paging is off.
        return false;
    }

    @Override
    protected void initAdapter() {
        adapter = new AddressAdapter(tList);
    }

    @Override
    protected void requestData() {
        mRequester.requesterServer("User/addressLists", this, REFRESH_CODE, mRequester.addUserId(GzUtil.getUserId(mContext)));
    }

    @Override
    protected void requestSuccess(int what, Response<String> response) {
        if (what == REFRESH_CODE) {
            loadMoreEnd(response.get(), AddressEntity.class);
        } else if (what == SET_DEFAULT) {
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext, baseEntity.getInfo());
            if (baseEntity.getStatus() > 0) {
                onRefresh();
            }
        }
    }
}
