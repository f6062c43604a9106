/*
 * Shows a designer's feedback on an outfit request. onCreate sends one detail request for the id
 * passed in the intent. onSucceed parses the reply into a SuitSupplyEntity and calls
 * loadDetailData, which fills the profile and text fields and a three-column grid of feedback
 * images.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.find.VogueImageAdapter;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseSingleEntity;
import com.dorrerex.guanzhi.bean.wardrobe.SuitSupplyEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.ImageLoadUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DesignerFeedBackActivity extends ToolbarActivity implements HttpListener<String> {

    @BindView(R.id.dateTimeTv)
    TextView dateTimeTv;
    @BindView(R.id.statusTv)
    TextView statusTv;
    @BindView(R.id.statusIv)
    ImageView statusIv;
    @BindView(R.id.describeTv)
    TextView describeTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.profileImageView)
    ImageView profileImageView;
    @BindView(R.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R.id.signTv)
    TextView signTv;
    @BindView(R.id.contentTv)
    TextView contentTv;

    /**
     * Tags the detail request so onSucceed handles only its response.
     */
    private final int WARDROBE_APPLY_FEED_DETAIL = 101;
    String id;
    SuitSupplyEntity suitSupplyEntity;

    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, DesignerFeedBackActivity.class);
        intent.putExtra("id", id);
        // NEW_TASK lets callers start this screen from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_designer_feed_back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before any response can call loadDetailData, which writes to these
        // views.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        Requester mRequester = new Requester();
        // A fresh Requester per screen; the response comes back to onSucceed through this
        // listener.
        mRequester.requesterServer("Wardrobe/collocationDetail", this, WARDROBE_APPLY_FEED_DETAIL, mRequester.addId(id));
    }

    /**
     * Returns early when the parse produced no data. signTv is written only when a sign exists, so
     * otherwise it keeps its layout text.
     */
    void loadDetailData() {
        if (suitSupplyEntity == null) return;
        nickNameTv.setText(suitSupplyEntity.getDesigner_name());
        if (suitSupplyEntity.getSign() != null) {
            signTv.setText(suitSupplyEntity.getSign());
        }
        dateTimeTv.setText(suitSupplyEntity.getCreatetime());
        describeTv.setText(suitSupplyEntity.getRemark());

        ImageLoadUtil.loadImage(mContext, suitSupplyEntity.getFace(), profileImageView);
        contentTv.setText(suitSupplyEntity.getFeed_content());
        List<String> stringList = new ArrayList<String>();
        // Feed images arrive as one comma-separated string; "a.jpg,b.jpg" becomes two grid cells,
        // and an empty or null value leaves the grid empty.
        if (!TextUtils.isEmpty(suitSupplyEntity.getFeed_images()))
            stringList.addAll(Arrays.asList(suitSupplyEntity.getFeed_images().split(",")));

        VogueImageAdapter vogueImageAdapter = new VogueImageAdapter(stringList);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(vogueImageAdapter);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == WARDROBE_APPLY_FEED_DETAIL) {
            BaseSingleEntity<SuitSupplyEntity> baseSingleEntity = JsonUtil.parseJsonToBaseSingleList(response.get(), SuitSupplyEntity.class);
            // May be null if the payload had no data; loadDetailData's guard covers that case.
            suitSupplyEntity = baseSingleEntity.getData();
            loadDetailData();
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }
}
