/*
 * Lets the user compose a post of text plus photos picked from the album, then sends it to the
 * Discover/addDynamic endpoint. photoLists holds the chosen photo paths, and imageItems mirrors
 * them as grid items with one ImageItem(2) entry at the end that the grid treats as the tile
 * opening the album picker. Picks come back through onActivityResult into CameraPicUtils.multiPic,
 * and deletes rebuild imageItems from photoLists. The submit click sends the text and files under
 * DISCOVER_PUBLISH, and the reply lands in onSucceed or onFailed.
 */
package com.dorrerex.guanzhi.ui.find;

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
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yanzhenjie.album.Album;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import miaoyongjun.autil.utils.ToastUtils;
import miaoyongjun.autil.view.StateButton;

public class PublishDynamicActivity extends ToolbarActivity implements HttpListener<String> {
    @BindView(R.id.contentEd)
    EditText contentEd;
    @BindView(R.id.imageRecyclerView)
    RecyclerView imageRecyclerView;
    @BindView(R.id.submitButton)
    StateButton submitButton;
    AlbumAdapter albumAdapter;
    List<ImageItem> imageItems;
    /**
     * Photo paths in display order; each index matches the grid position of its tile, which lets a
     * delete click's position remove from here directly.
     */
    List<String> photoLists;

    /**
     * Matched in onActivityResult to recognise the album picker's result; DISCOVER_PUBLISH below
     * tags the publish request for onSucceed.
     */
    private final int ACTIVITY_REQUEST_SELECT_PHOTO = 100;
    private final int DISCOVER_PUBLISH = 101;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_publish_dynamic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initImageRecyclerView();
    }

    void initImageRecyclerView() {
        imageItems = new ArrayList<>();
        photoLists = new ArrayList<>();
        // Starts the grid with only the add tile; this entry must stay last, since the tap handler
        // treats the last position as the add tile.
        imageItems.add(new ImageItem(2));
        albumAdapter = new AlbumAdapter(imageItems);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        imageRecyclerView.setLayoutManager(layoutManager);
        imageRecyclerView.setAdapter(albumAdapter);
        imageRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only the last position opens the picker; taps on photo tiles do nothing here.
                if (position == imageItems.size() - 1) {
                    // The count argument subtracts the add tile as well: with two photos
                    // imageItems has size 3, so 7 - 3 = 4 is passed, and with none it is 7 - 1 =
                    // 6.
                    Album.startAlbum(PublishDynamicActivity.this,
                            ACTIVITY_REQUEST_SELECT_PHOTO,
                            7 - imageItems.size(),
                            ContextCompat.getColor(PublishDynamicActivity.this, R.color.colorAccent),
                            ContextCompat.getColor(PublishDynamicActivity.this, R.color.colorAccent));
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.deleteIv) {
                    // Removes by grid position, then rebuilds every item from the remaining paths
                    // and re-appends the add tile, so imageItems stays one longer than photoLists.
                    // Example: paths [a, b, c], delete at 1 leaves [a, c] and the items a, c, add
                    // tile.
                    photoLists.remove(position);
                    imageItems.clear();
                    for (int i = 0; i < photoLists.size(); i++) {
                        ImageItem imageItem = new ImageItem(1);
                        imageItem.setUrl(photoLists.get(i));
                        imageItems.add(imageItem);
                    }
                    imageItems.add(new ImageItem(2));
                    albumAdapter.setNewData(imageItems);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ACTIVITY_REQUEST_SELECT_PHOTO:
                // A cancelled pick is ignored; otherwise multiPic receives both lists, the adapter
                // and the result intent.
                if (resultCode == RESULT_OK) {
                    CameraPicUtils.multiPic(photoLists, imageItems, data, albumAdapter, mContext);
                }
                break;
        }
    }

    @OnClick(R.id.submitButton)
    public void onViewClicked() {
        // A post needs text or at least one photo. The text is compared only with the empty
        // string, so spaces alone count as text.
        if (contentEd.getText().toString().equals("") && photoLists.size() == 0) {
            ToastUtils.show(mContext, "请填写发布内容或者添加图片");
        } else {
            showLoadDialog("发布中...");
            Requester requester = new Requester();
            // One request carries the user id and text as fields and the photo paths as a file
            // list.
            requester.requesterServer("Discover/addDynamic", this, DISCOVER_PUBLISH, requester.publish(GzUtil.getUserId(mContext), contentEd.getText().toString()), requester.getFileList(photoLists));
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        switch (what) {
            case DISCOVER_PUBLISH:
                // The loading dialog is closed here, or in onFailed if the request fails.
                closeDialog();
                BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
                ToastUtils.show(mContext, baseEntity.getInfo());
                // The server's info message is shown either way; a positive status means the post
                // was accepted, and only then does the screen close.
                if (baseEntity.getStatus() > 0) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Any failure closes the dialog opened on submit and shows a generic failure toast.
        closeDialog();
        ToastUtils.show(mContext, "发布失败");
    }
}
