/*
 * Shows one outfit image and offers sharing and deleting, where deleting removes either a finished
 * outfit or a dress plan depending on the screen that opened it. newIntent packs the image URL,
 * the id and an origin tag, which onCreate reads back before loading the image. The delete button
 * confirms with a dialog, then picks the server endpoint by the origin tag. On a positive reply
 * the screen returns "finish" true to its caller and closes.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.ImageLoadUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.dorrerex.guanzhi.util.ShareUtil;
import com.yolanda.nohttp.rest.Response;

import miaoyongjun.autil.utils.ToastUtils;
import miaoyongjun.autil.view.StateButton;

/**
 * 已完成搭配详情
 */

public class FinishedSuitDetailActivity extends ToolbarActivity implements HttpListener<String> {

    @BindView(R.id.profileImageView)
    ImageView profileImageView;
    @BindView(R.id.submitButton)
    StateButton submitButton;

    /**
     * from chooses the delete endpoint, "finishsuit" or "plan"; with any other value, confirming
     * the delete sends nothing.
     */
    private String imageUrl, id, from;

    /**
     * Tags that tell onSucceed which delete a reply belongs to.
     */
    private final int WARDROBE_SUIT_DELETE = 101,ADD_DRESS_PLAN = 103;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_finished_suit_detail;
    }

    @Override
    public boolean isCustomToolBar() {
        return true;
    }

    /**
     * All three values are read back in onCreate; id is used for both sharing and deleting.
     */
    public static Intent newIntent(Context context, String imageUrl, String id, String from) {
        Intent intent = new Intent(context, FinishedSuitDetailActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("id", id);
        intent.putExtra("from", from);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        imageUrl = getIntent().getStringExtra("imageUrl");
        id = getIntent().getStringExtra("id");
        from = getIntent().getStringExtra("from");

        ImageLoadUtil.loadImage(mContext, imageUrl, profileImageView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_finished_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.share:
                // Sharing runs only for logged-in users, but the tap is consumed either way.
                if (GzUtil.isLogin(mContext)) {
                    ShareUtil shareUtil = new ShareUtil(this);
                    // The shared path ends with this outfit's id.
                    shareUtil.share("叹为观止", "已完成的搭配", "", "Webchat/Help/Colloca/id/" + id);
                }
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;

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
                        // A new helper is made for each delete, with this activity as listener so
                        // the reply reaches onSucceed.
                        Requester requester = new Requester();
                        if (from.equals("finishsuit")) {
                            requester.requesterServer("Wardrobe/delCollocation", FinishedSuitDetailActivity.this, WARDROBE_SUIT_DELETE, requester.addId(id));
                        } else if (from.equals("plan")) {
                            requester.requesterServer("Wardrobe/delDressPlan", FinishedSuitDetailActivity.this,ADD_DRESS_PLAN, requester.delDressPlan(id));
                        }

                    }
                })
                .show();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Both branches act the same: they show the server message and, on a positive status,
        // return "finish" true with RESULT_CANCELED and close; FinishedSuitActivity checks that
        // extra to reload its list.
        if (what == WARDROBE_SUIT_DELETE) {
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext, baseEntity.getInfo());

            if (baseEntity.getStatus() > 0) {
                Intent intent = new Intent();
                intent.putExtra("finish", true);
                setResult(Activity.RESULT_CANCELED, intent);
                finish();
            }
        }else if (what == ADD_DRESS_PLAN) {
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext, baseEntity.getInfo());

            if (baseEntity.getStatus() > 0) {
                Intent intent = new Intent();
                intent.putExtra("finish", true);
                setResult(Activity.RESULT_CANCELED, intent);
                finish();
            }
        }
    }

    /**
     * Failed requests are ignored and the screen stays open.
     */
    @Override
    public void onFailed(int what, Response<String> response) {

    }
}
