/*
 * Lists the user's completed outfits in a paged three-column grid and lets the user open, pick or
 * delete them. The base class drives paging through requestData and requestSuccess, with tList
 * holding the loaded entries and adapter drawing them. A toolbar toggle switches isEdit. In edit
 * mode, taps mark entries and the submit button deletes every marked one after a confirm dialog.
 * Outside edit mode, a tap returns the outfit id to the caller when the screen was started in
 * select mode, and opens the detail screen otherwise. Successful deletes, made here or in the
 * detail screen, trigger onRefresh.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.wardrobe.FinishedSuitAdapter;
import com.dorrerex.guanzhi.base.RefreshActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.find.FinishSuitEntity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import miaoyongjun.autil.utils.ToastUtils;

/**
 * 已完成搭配
 */

public class FinishedSuitActivity extends RefreshActivity<FinishSuitEntity,FinishedSuitAdapter> {

    @BindView(R.id.submitButton)
    Button submitButton;

    /**
     * isEdit is the delete-mode toggle shared by the menu, the item taps and the delete reply;
     * isSelect comes from the launching Intent and makes a tap return an id instead of opening
     * details.
     */
    boolean isEdit, isSelect;
    /**
     * Custom action view for the delete menu item, inflated once and reused on every menu rebuild.
     */
    TextView rightTextView;

    /**
     * WARDROBE_SUIT_DELETE tags the delete request in requestSuccess; DELETE_CODE is the request
     * code for the detail screen.
     */
    private final int WARDROBE_SUIT_DELETE = 102, DELETE_CODE = 101;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_finished_suit;
    }

    /**
     * Passing true makes this screen act as a picker whose result carries the tapped outfit id
     * under "cid".
     */
    public static Intent newIntent(Context context, boolean isSelect) {
        Intent intent = new Intent(context, FinishedSuitActivity.class);
        intent.putExtra("isSelect", isSelect);
        return intent;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // onPrepareOptionsMenu runs again after each invalidateOptionsMenu, so the view is created
        // only the first time.
        if (rightTextView == null) {
            rightTextView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.delete_tv, null);
        }

        rightTextView.setText(!isEdit ? "删除" : "完成");
        rightTextView.setTextColor(isEdit ? getResources().getColor(R.color.pink) : getResources().getColor(R.color.md_black_1000));
        menu.findItem(R.id.delete).setActionView(rightTextView);
        // Leaving edit mode clears every mark so old selections don't carry into the next edit;
        // the flag then flips, the delete button follows it, and the menu is rebuilt to swap the
        // label and colour.
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    for (int i = 0; i < tList.size(); i++) {
                        tList.get(i).setSelect(false);
                    }
                    adapter.setNewData(tList);
                }
                isEdit = !isEdit;
                submitButton.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                invalidateOptionsMenu();
            }
        });
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_finished_delete, menu);
        return true;
    }

    @OnClick(R.id.submitButton)
    public void onViewClicked() {
        new MaterialDialog.Builder(this)
                .title("是否删除？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Collects the ids of marked entries; if none are marked, the joined
                        // string is empty and no request is sent.
                        if (tList.size() == 0)
                            return;
                        List<String> ids = new ArrayList<String>();
                        for (int i = 0; i < tList.size(); i++) {
                            if (tList.get(i).isSelect()) {
                                ids.add(tList.get(i).getId());
                            }
                        }

                        // Comma-joined with no trailing separator, so ids 3 and 7 give "3,7".
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < ids.size(); i++) {
                            sb.append(ids.get(i)).append(i == ids.size() - 1 ? "" : ",");
                        }

                        if (!TextUtils.isEmpty(sb.toString())) {
                            mRequester.requesterServer("Wardrobe/delCollocation", FinishedSuitActivity.this, WARDROBE_SUIT_DELETE, mRequester.addId(sb.toString()));
                        }
                    }
                })
                .show();
    }

    @Override
    protected void initAdapter() {
        // Read here because initAdapter is where the tap listener is set up, so the flag is in
        // place before any tap.
        isSelect = getIntent().getBooleanExtra("isSelect",false);
        adapter = new FinishedSuitAdapter(tList);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isEdit) {
                    // In edit mode a tap toggles that entry's mark and resets the same list to
                    // redraw it.
                    tList.get(position).setSelect(!tList.get(position).isSelect());
                    adapter.setNewData(tList);
                } else {
                    if (isSelect){
                        Intent intent = new Intent();
                        intent.putExtra("cid",tList.get(position).getId());
                        // The id goes back in the result Intent under "cid", with RESULT_CANCELED
                        // as the result code.
                        setResult(RESULT_CANCELED,intent);
                        finish();
                    }else {
                        startActivityForResult(FinishedSuitDetailActivity.newIntent(mContext, tList.get(position).getPic(), tList.get(position).getId(),"finishsuit"), DELETE_CODE);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The detail screen reports a successful delete by setting "finish" to true, and only then
        // is the list reloaded.
        if (requestCode == DELETE_CODE) {
            if (data != null) {
                boolean isFinished = data.getBooleanExtra("finish", false);
                if (isFinished) {
                    onRefresh();
                }
            }
        }
    }

    @Override
    protected void requestData() {
        // Fetches the current pageIndex for this user; the reply comes back under REFRESH_CODE.
        mRequester.requesterServer("Wardrobe/collocationLists", this, REFRESH_CODE, mRequester.addUserIdAndPage(GzUtil.getUserId(mContext), pageIndex));
    }

    @Override
    protected void requestSuccess(int what, Response<String> response) {
        if (what==REFRESH_CODE){
            loadMoreEnd(response.get(), FinishSuitEntity.class);
        }else if (what == WARDROBE_SUIT_DELETE) {
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext, baseEntity.getInfo());

            // After a successful delete, edit mode is left, the button is hidden and the menu is
            // rebuilt before the list reloads.
            if (baseEntity.getStatus() > 0) {
                isEdit = false;
                submitButton.setVisibility(View.GONE);
                invalidateOptionsMenu();

                onRefresh();
            }
        }
    }
}
