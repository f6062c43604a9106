/*
 * Paged list of system messages built on RefreshActivity, which supplies the list, adapter,
 * requester, page index and refresh flow. requestData fetches one page of the user's messages
 * under REFRESH_CODE, and loadMoreEnd takes in the parsed result. Tapping a message opens its
 * detail unless its art_id is "0". A long press asks for confirmation, deletes the message by id,
 * and on success calls onRefresh.
 */
package com.dorrerex.guanzhi.ui.me;

import android.support.annotation.NonNull;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.find.SystemMessageAdapter;
import com.dorrerex.guanzhi.base.RefreshActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.me.SystemMessageEntity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import miaoyongjun.autil.utils.ToastUtils;

public class SystemMessageActivity extends RefreshActivity<SystemMessageEntity,SystemMessageAdapter> {
    /**
     * Tags the delete response so that requestSuccess can tell it apart from a page load.
     */
    private final int DELETE_CODE=103;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initAdapter() {
        // The adapter wraps the base class's tList, so the positions in the listeners below index
        // that list.
        adapter=new SystemMessageAdapter(tList);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A message whose art_id is "0" opens nothing; any other value is passed to the
                // detail screen.
                if (!tList.get(position).getArt_id().equals("0")){
                    startActivity(SystemMessageDetailActivity.newIntent(mContext,tList.get(position).getArt_id()));
                }
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemLongClickListener() {
            @Override
            public void onSimpleItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // The delete is sent from the negative button, which carries the confirm label;
                // the positive button only closes the dialog.
                new MaterialDialog.Builder(SystemMessageActivity.this)
                        .title("确定删除该消息吗?")
                        .negativeText("确定")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mRequester.requesterServer("User/delSystem",SystemMessageActivity.this,DELETE_CODE,mRequester.addId(tList.get(position).getId()));
                            }
                        })
                        .positiveText("取消")
                        .show();
            }
        });
    }

    @Override
    protected void requestData() {
        // pageIndex is kept by the base class and selects which page the server returns.
        mRequester.requesterServer("User/systemLists",this,REFRESH_CODE,mRequester.addUserIdAndPage(GzUtil.getUserId(mContext),pageIndex));
    }


    @Override
    protected void requestSuccess(int what, Response<String> response) {
        if (what==REFRESH_CODE){
            loadMoreEnd(response.get(), SystemMessageEntity.class);
        }else if (what==DELETE_CODE){
            BaseEntity baseEntity=JsonUtil.parseJson(response.get(),BaseEntity.class);
            // Success shows a toast and refreshes the list; failure shows the server's message and
            // leaves the list as it is.
            if (baseEntity.getStatus()>0){
                ToastUtils.show(mContext,"删除成功");
                onRefresh();
            }else {
                ToastUtils.show(mContext,baseEntity.getInfo());
            }

        }
    }
}
