/*
 * Shows one wardrobe material image and offers one of two actions, chosen by the isShop extra:
 * open the matching product in the store, or delete the material after a confirmation dialog.
 * newIntent packs the image URL, material id, product id and flag, and onCreate reads them back,
 * loads the image and labels the submit button. A delete sends a request, and its success handler
 * returns a result with a finish flag and closes the screen. The options menu's delete item is
 * shown only when isShop is true, so in store mode deletion is still reachable through the menu.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.dorrerex.guanzhi.ui.product.ProductDetailActivity;
import com.dorrerex.guanzhi.util.ImageLoadUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import miaoyongjun.autil.utils.ToastUtils;
import miaoyongjun.autil.view.StateButton;

public class ArmoireSingleActivity extends ToolbarActivity implements HttpListener<String> {
    @BindView(R.id.profileImageView)
    ImageView profileImageView;
    @BindView(R.id.submitButton)
    StateButton submitButton;
    private String imageUrl;
    private String mateId;
    /**
     * Request code handed back as what in onSucceed, so the delete response can be recognised.
     */
    private final int WARDROBE_MATERIAL_DELETE = 101;
    String productId;
    boolean isShop;
    @Override
    public boolean isCustomToolBar() {
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This runs whenever the menu is prepared, so it sees the real isShop only after onCreate
        // has read it and called invalidateOptionsMenu.
        menu.findItem(R.id.delete).setVisible(isShop);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_finished_delete, menu);

        return true;
    }
    public static Intent newIntent(Context context, String imageUrl, String mateId, String productId, boolean isShop){
        Intent intent = new Intent(context,ArmoireSingleActivity.class);
        intent.putExtra("imageUrl",imageUrl);
        intent.putExtra("mateId",mateId);
        intent.putExtra("productId",productId);
        intent.putExtra("isShop",isShop);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.delete:
                delete();
                return true;
            default:

                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_armoire_single_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        isShop = getIntent().getBooleanExtra("isShop", false);
        // Rebuilds the menu now that isShop is known; without this the delete item's visibility
        // could reflect the default false.
        invalidateOptionsMenu();
        imageUrl = getIntent().getStringExtra("imageUrl");
        mateId = getIntent().getStringExtra("mateId");
        productId = getIntent().getStringExtra("productId");
        ImageLoadUtil.loadImage(mContext,imageUrl,profileImageView);
        // The same flag drives the branch in onViewClicked, so the label and the action stay
        // paired.
        submitButton.setText(isShop?"去商城查看":"删除");
    }
    /**
     * Nothing is sent until the user taps the positive button; cancelling only dismisses the
     * dialog.
     */
    void delete(){
        new MaterialDialog.Builder(this)
                .title("是否删除？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        Requester requester = new Requester();
                        // mateId is the id read from the extras in onCreate.
                        requester.requesterServer("Wardrobe/delMaterial", ArmoireSingleActivity.this, WARDROBE_MATERIAL_DELETE, requester.addMateId(mateId));
                    }
                })
                .show();
    }

    @OnClick({R.id.profileImageView, R.id.submitButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.profileImageView:
                Log.e("TAG",imageUrl);
                // Passes the same URL to the full-screen image screen under the same extra key.
                Intent intent = new Intent(mContext,ImageShowAndSaveActivity.class);
                intent.putExtra("imageUrl",imageUrl);
                startActivity(intent);
                break;
            case R.id.submitButton:
                if (isShop){
                    startActivity(ProductDetailActivity.newIntent(mContext, productId));
                }else{
                    delete();
                }
                break;
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what==WARDROBE_MATERIAL_DELETE){
            BaseEntity baseEntity =  JsonUtil.parseJson(response.get(),BaseEntity.class);
            // The server's info text is shown whether or not the delete succeeded.
            ToastUtils.show(mContext,baseEntity.getInfo());
            if (baseEntity.getStatus()>0){
                Intent intent = new Intent();
                intent.putExtra("finish",true);
                // The result code is RESULT_CANCELED, so a caller learns of the deletion from the
                // finish extra being true, not from the code.
                setResult(RESULT_CANCELED,intent);
                finish();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }
}
