/*
 * Collects a new wardrobe item's category, color, style and photo, then uploads them. onCreate
 * sends two server requests whose replies fill colorList and styleList. Tapping a row opens a
 * chooser activity with the matching list, and onActivityResult copies the returned label and id
 * into a text view and the id fields. The photo comes from a single-image album pick that is
 * passed on to CropperActivity, whose returned path becomes profileImagePath. Submit checks that
 * every value is set and uploads them with the image file; on a positive status it opens the
 * finish screen and closes this one.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.wardrobe.AddMaterialFinishEntity;
import com.dorrerex.guanzhi.bean.wardrobe.ChooseMaterialEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.ImageLoadUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.durban.Durban;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import miaoyongjun.autil.utils.ToastUtils;

/**
 * des:衣橱拍照页面
 */
public class ArmoirePhotoAddMaterialActivity extends ToolbarActivity implements HttpListener<String> {

    @BindView(R.id.submitButton)
    Button submitButton;
    @BindView(R.id.profileImageView)
    ImageView profileImageView;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.typeLayout)
    FrameLayout typeLayout;
    @BindView(R.id.colorTv)
    TextView colorTv;
    @BindView(R.id.colorLayout)
    FrameLayout colorLayout;
    @BindView(R.id.styleTv)
    TextView styleTv;
    @BindView(R.id.styleLayout)
    FrameLayout styleLayout;

    /**
     * Request codes for the three chooser activities; onActivityResult tells their replies apart
     * by these values, so they must stay distinct from the photo request codes.
     */
    private final int TYPE = 101, COLOR = 102, STYLE = 103;

    private final int ACTIVITY_REQUEST_SELECT_RADIO = 104, ACTIVITY_REQUEST_SELECT_CROP_RADIO = 105;

    /**
     * Ids returned by the choosers; each stays null until its chooser replies, and addMaterial
     * refuses to submit while any of them is empty.
     */
    String category_id, category_pid,color_id,style_id;

    /**
     * Filled by the list replies and handed to the color and style choosers; a tap before a reply
     * arrives passes the empty list created in onCreate.
     */
    ArrayList<ChooseMaterialEntity> colorList, styleList;

    Requester requester;

    /**
     * Request codes passed with each server call; onSucceed routes each reply by these values.
     */
    private final int WARDROBE_COLOR_LIST = 106;
    private final int WARDROBE_STYLE_LIST = 107;

    private final int WARDROBE_MATERIAL_ADD = 108;

    private final int REQUESTER_CROPPHOTO = 109;

    /**
     * Local path of the cropped photo; it stays null until a crop result arrives, and while it is
     * empty submission is blocked.
     */
    String profileImagePath;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_armoire_detail_add_material;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        requester = new Requester();
        colorList = new ArrayList<>();
        styleList = new ArrayList<>();
        // Each list reply fills only its own list, so the order in which the two replies arrive
        // does not matter.
        requester.requesterServer("Wardrobe/colorLists", this, WARDROBE_COLOR_LIST, null);
        requester.requesterServer("Wardrobe/styleLists", this, WARDROBE_STYLE_LIST, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser branches check only that data is present, not resultCode, because the
        // choosers return their choice with RESULT_CANCELED; a back press leaves data null, so the
        // earlier choice is kept.
        switch (requestCode) {
            case TYPE:
                if (data != null) {
                    String result = data.getStringExtra("string");
                    typeTv.setText(result);
                    // The type chooser returns both the chosen sub-category id and its parent id,
                    // and addMaterial needs both.
                    category_id = data.getStringExtra("category_id");
                    category_pid = data.getStringExtra("category_pid");
                }
                break;

            case COLOR:
                if (data != null) {
                    String result = data.getStringExtra("string");
                    colorTv.setText(result);
                    color_id = data.getStringExtra("id");
                }
                break;
            case STYLE:
                if (data != null) {
                    String result = data.getStringExtra("string");
                    styleTv.setText(result);
                    style_id = data.getStringExtra("id");
                }
                break;

            case ACTIVITY_REQUEST_SELECT_RADIO:
                if (resultCode == RESULT_OK) {
                    // 拿到用户选择的图片路径List：
                    ArrayList<String> pathList = Album.parseResult(data);
                    // albumRadio allows one image, so only the first path is used; the crop
                    // screen's reply comes back under REQUESTER_CROPPHOTO.
                    startActivityForResult(CropperActivity.newIntent(mContext, pathList.get(0).toString()), REQUESTER_CROPPHOTO);
                }
                break;
            case ACTIVITY_REQUEST_SELECT_CROP_RADIO:
                if (resultCode == RESULT_OK) {
                    List<String> result = Durban.parseResult(data);
                    ImageLoadUtil.loadLocalImage(mContext, result.get(0), profileImageView);
                    profileImagePath = result.get(0);
                }
                break;
            case REQUESTER_CROPPHOTO:
                // The crop reply is accepted on any result code as long as it carries data; its
                // path extra is shown in the image view and kept for upload.
                if (data != null) {
                    String path = data.getStringExtra("path");
                    ImageLoadUtil.loadLocalImage(mContext, path, profileImageView);
                    profileImagePath = path;
                }
                break;
        }
    }

    /**
     * 提交添加衣物
     */
    void addMaterial() {
        // Checks run in a fixed order, category, color, style, then photo, and only the first
        // missing item is reported; for example, with a color chosen but no category, only the
        // category message appears.
        if (TextUtils.isEmpty(category_id) || TextUtils.isEmpty(category_pid)) {
            ToastUtils.show(mContext, "请选择品类");
        } else if (TextUtils.isEmpty(color_id)) {
            ToastUtils.show(mContext, "请选择颜色");
        }  else if (TextUtils.isEmpty(style_id)) {
            ToastUtils.show(mContext, "请选择风格");
        }else if (TextUtils.isEmpty(profileImagePath)) {
            ToastUtils.show(mContext, "请上传图片");
        } else {
            // The loading dialog is closed again in the add branch of onSucceed or in onFailed.
            showLoadDialog();
            requester.requesterServer("Wardrobe/addMaterial", this, WARDROBE_MATERIAL_ADD,
                    requester.addMaterial(GzUtil.getUserId(mContext),category_id, category_pid, color_id,style_id, ""),
                    requester.getFileSingle(profileImagePath));
        }
    }

    @OnClick({R.id.typeLayout, R.id.submitButton, R.id.colorLayout, R.id.styleLayout, R.id.profileImageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submitButton:
                // When isLogin returns false, nothing further happens here.
                if (GzUtil.isLogin(mContext)) {
                    addMaterial();
                }
                break;
            case R.id.styleLayout:
                startActivityForResult(ArmoirePhotoAddMaterialChooseActivity.newIntent(mContext,"风格",styleList),STYLE);
                break;
            case R.id.typeLayout:
                startActivityForResult(ArmoirePhotoAddMaterialChooseTypeActivity.newIntent(mContext,"品类"),TYPE);
                break;
            case R.id.colorLayout:
                startActivityForResult(ArmoirePhotoAddMaterialChooseActivity.newIntent(mContext,"颜色",colorList),COLOR);
                break;
            case R.id.profileImageView:
                Album.albumRadio(this) // Image selection.
                        .toolBarColor(getResources().getColor(R.color.colorAccent)) // Toolbar color.
                        .statusBarColor(getResources().getColor(R.color.colorAccent)) // StatusBar color.
                        .start(ACTIVITY_REQUEST_SELECT_RADIO);
                break;
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == WARDROBE_COLOR_LIST) {
            // A status above zero refills the list in place, so the same list object is what later
            // chooser taps pass on; any other status keeps the earlier contents.
            BaseEntity<ChooseMaterialEntity> chooseMaterialEntityBaseEntity = JsonUtil.parseJsonToBaseList(response.get(), ChooseMaterialEntity.class);
            if (chooseMaterialEntityBaseEntity.getStatus()>0){
                colorList.clear();
                colorList.addAll(chooseMaterialEntityBaseEntity.getData());
            }
        }else if (what == WARDROBE_STYLE_LIST) {
            BaseEntity<ChooseMaterialEntity> chooseMaterialEntityBaseEntity = JsonUtil.parseJsonToBaseList(response.get(), ChooseMaterialEntity.class);
            if (chooseMaterialEntityBaseEntity.getStatus()>0){
                styleList.clear();
                styleList.addAll(chooseMaterialEntityBaseEntity.getData());
            }
        }else if (what == WARDROBE_MATERIAL_ADD) {
            closeDialog();
            // The server's info message is shown whatever the status; only a positive status moves
            // on to the finish screen.
            AddMaterialFinishEntity baseEntity = JsonUtil.parseJson(response.get(), AddMaterialFinishEntity.class);
            ToastUtils.show(mContext, baseEntity.getInfo());
            if (baseEntity.getStatus()>0){
                // The style_id passed on is read from the response, not from the field chosen on
                // this screen.
                startActivity(ArmoirePhotoAddMaterialFinishActivity.newIntent(mContext,baseEntity.getStyle_id()));
                finish();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Runs for every request code, so a failed list request also ends here and leaves its list
        // as it was.
        closeDialog();
    }
}
