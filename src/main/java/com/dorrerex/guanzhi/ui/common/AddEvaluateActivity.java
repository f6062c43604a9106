/*
 * Lets the user write an evaluation for the product whose id arrives in the Intent, attach up to
 * six photos, and upload both to "Product/addEvaluate". The thumbnail grid is driven by
 * imageItems, which always ends with a type-2 add tile. photoLists holds the picked photo strings
 * in the same order as the photo cells ahead of that tile. Picking goes through the Album picker
 * and onActivityResult, which hands both lists to CameraPicUtils.multiPic, and deleting rebuilds
 * imageItems from photoLists. The activity is its own HTTP listener, and a positive status closes
 * it with result code 0 and a "result" extra.
 */
package com.dorrerex.guanzhi.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.AlbumAdapter;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.ImageItem;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.CameraPicUtils;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yanzhenjie.album.Album;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import miaoyongjun.autil.utils.ToastUtils;

public class AddEvaluateActivity extends ToolbarActivity implements HttpListener<String> {

    @BindView(R.id.contentEd)
    EditText contentEd;
    @BindView(R.id.imageRecyclerView)
    RecyclerView imageRecyclerView;
    String id;
    AlbumAdapter albumAdapter;
    List<ImageItem> imageItems;
    List<String> photoLists;

    /**
     * The first code matches the Album picker's result in onActivityResult; the second is passed
     * as the upload's what and checked in onSucceed.
     */
    private final int ACTIVITY_REQUEST_SELECT_PHOTO = 100;
    private final int PRODUCT_ADD_EVALUATE = 101;

    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, AddEvaluateActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initImageRecyclerView();
    }

    void initImageRecyclerView() {
        imageItems = new ArrayList<>();
        photoLists = new ArrayList<>();
        // The type-2 item is the trailing add tile; type-1 items, built in the delete handler,
        // carry a photo url.
        imageItems.add(new ImageItem(2));
        albumAdapter = new AlbumAdapter(imageItems);
        GridLayoutManager manager = new GridLayoutManager(AddEvaluateActivity.this, 3);
        imageRecyclerView.setLayoutManager(manager);
        imageRecyclerView.setAdapter(albumAdapter);
        imageRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only the last cell, the add tile, opens the picker; taps on photo cells do
                // nothing.
                if (i == imageItems.size() - 1) {
                    // The picker limit is 7 minus the current list size. With no photos, the list
                    // holds only the add tile, so the limit is 7 - 1 = 6; with two photos, it is 7
                    // - 3 = 4, which keeps the total at six.
                    Album.startAlbum(AddEvaluateActivity.this, ACTIVITY_REQUEST_SELECT_PHOTO, 7 - imageItems.size(), ContextCompat.getColor(AddEvaluateActivity.this, R.color.colorAccent),
                            ContextCompat.getColor(AddEvaluateActivity.this, R.color.colorAccent));
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.deleteIv) {
                    // The adapter position indexes photoLists directly, which relies on the photo
                    // cells coming first in the grid, in the same order as photoLists.
                    photoLists.remove(position);
                    // imageItems is rebuilt from scratch instead of having one entry removed, so
                    // the add tile always ends up last.
                    imageItems.clear();
                    for (int i = 0; i < photoLists.size(); i++) {
                        ImageItem imageItem = new ImageItem(1);
                        imageItem.setUrl(photoLists.get(i));
                        imageItems.add(imageItem);
                    }
                    imageItems.add(new ImageItem(2));
                    // setNewData receives the same list object that was just refilled.
                    albumAdapter.setNewData(imageItems);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_REQUEST_SELECT_PHOTO) {
            if (resultCode == RESULT_OK) {
                // Both lists and the adapter are handed to CameraPicUtils.multiPic together with
                // the picker's data; this activity does no other update of them after a pick.
                CameraPicUtils.multiPic(photoLists, imageItems, data, albumAdapter, mContext);
            }

        }
    }

    @OnClick(R.id.submitButton)
    public void onViewClicked() {
        if (contentEd.getText().toString().equals("")) {
            ToastUtils.show(mContext, "请输入内容");
        } else {
            // The loading dialog stays up until onSucceed closes it for the PRODUCT_ADD_EVALUATE
            // response, or onFailed for a failed upload.
            showLoadDialog("发布中...");
            Requester requester = new Requester();
            // The text goes with the product id as request parameters, and photoLists is turned
            // into the upload's file list by getFileList.
            requester.requesterServer("Product/addEvaluate", AddEvaluateActivity.this, PRODUCT_ADD_EVALUATE
                    , requester.addEvaluate(id, contentEd.getText().toString())
                    , requester.getFileList(photoLists));
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == PRODUCT_ADD_EVALUATE) {
            // The dialog is closed and the info message is shown whatever the status. Only a
            // status above zero finishes the activity, so on a rejected post the typed text and
            // photos stay for another try.
            closeDialog();
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext, baseEntity.getInfo());
            if (baseEntity.getStatus() > 0) {
                Intent intent = new Intent();
                intent.putExtra("result", true);
                // On success the caller gets result code 0 with a "result" extra of true.
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        closeDialog();
        ToastUtils.show(mContext, "发布失败");
    }
}
