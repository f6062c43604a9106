/*
 * Shows editable body-measurement grids for tops and trousers plus up to three photos, fills them
 * from the server's saved sizes and posts them back. loadView builds four grids of label, unit and
 * input cells, each filling its own EditText list in title order, then sets up the photo grid and
 * requests Product/showSize. onSucceed stores that reply in figureDataEntity and calls
 * loadGridViewData, which fills fields by fixed index. saveData reads the same four lists in the
 * same order. photoLists and imageItems share indexes, so a delete removes the same slot from
 * both.
 */
package com.dorrerex.guanzhi.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.AlbumAdapter;
import com.dorrerex.guanzhi.base.BaseFragment;
import com.dorrerex.guanzhi.bean.BaseSingleEntity;
import com.dorrerex.guanzhi.bean.ImageItem;
import com.dorrerex.guanzhi.bean.me.FigureDataEntity;
import com.dorrerex.guanzhi.bean.product.MadeResultEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.CameraPicUtils;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yanzhenjie.album.Album;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import miaoyongjun.autil.utils.DensityUtil;
import miaoyongjun.autil.utils.ToastUtils;

/**
 * 身材数据页面 上衣和裤子数据
 */

public class FigureDataFragment extends BaseFragment implements HttpListener<String> {
    /**
     * Matched against requestCode in onActivityResult to pick out the photo picker's result.
     */
    private final int ACTIVITY_REQUEST_SELECT_PHOTO = 100;//图片选择回调
    /**
     * Passed as the what argument of each server request and told apart in onSucceed.
     */
    private final int PRODUCT_SAVE_SIZE = 101, PRODUCT_SHOW_SIZE = 102;
    @BindView(R.id.jacketGridLayout)
    GridLayout jacketGridLayout;
    @BindView(R.id.jacketGridLayout2)
    GridLayout jacketGridLayout2;
    @BindView(R.id.pantsGridLayout)
    GridLayout pantsGridLayout;
    @BindView(R.id.pantsGridLayout2)
    GridLayout pantsGridLayout2;
    @BindView(R.id.imageRecyclerView)
    RecyclerView imageRecyclerView;
    @BindView(R.id.jacketMoreTv)
    TextView jacketMoreTv;
    @BindView(R.id.pantsMoreTv)
    TextView pantsMoreTv;
    @BindView(R.id.noView)
    View noView;

    /**
     * Each list holds the input fields of one grid in the order of its title array;
     * loadGridViewData and saveData both rely on that order.
     */
    List<EditText> jacketEdViewList, jacketEdViewList2, pantsEdViewList, pantsEdViewList2;
    AlbumAdapter albumAdapter;
    /**
     * imageItems backs the photo grid and may end with one ADD tile, while photoLists holds only
     * photo URLs or local paths, so the two match index for index up to that tile.
     */
    List<ImageItem> imageItems;
    List<String> photoLists;

    /**
     * Titles and units pair by index, and each title array's length sets how many cells its grid
     * gets, e.g. eight for this one, laid out as four rows of two.
     */
    String[] jacketDataTitles = {"身高", "体重", "袖肥", "胸围", "肩宽", "下摆", "腰围", "衣长"};//（cm/kg）
    String[] jacketUnitTitles = {"cm", "kg", "cm", "cm", "cm", "cm", "cm", "cm"};
    String[] jacketDataTitles2 = {"领围", "袖口", "背长", "胸高", "前领", "小肩", "后背宽", "前胸宽"};//（cm）
    String[] jacketUnitTitles2 = {"cm", "cm", "cm", "cm", "cm", "cm", "cm", "cm"};
    String[] pantsDataTitles = {"臀围", "裤长", "裙长", "大腿围", "小腿围", "前直裆"};//（cm）
    String[] pantsUnitTitles = {"cm", "cm", "cm", "cm", "cm", "cm"};
    String[] pantsDataTitles2 = {"裙腰", "中档", "腹围", "脚口", "中档位"};//（cm）
    String[] pantsUnitTitles2 = {"cm", "cm", "cm", "cm", "cm"};

    /**
     * Last sizes returned by showSize; while null, loadGridViewData does nothing and handlerImages
     * returns an empty string.
     */
    FigureDataEntity figureDataEntity;

    /**
     * When set, a successful save hands the returned id here and the page stays open; when null, a
     * toast is shown and the host activity finishes.
     */
    OnSaveDataSucceedListener onSaveDataSucceedListener;

    public void setOnSaveDataSucceedListener(OnSaveDataSucceedListener onSaveDataSucceedListener) {
        this.onSaveDataSucceedListener = onSaveDataSucceedListener;
    }

    @Override
    public int provideContentViewId() {
        return R.layout.fragment_figure_data;
    }

    @Override
    public void loadView(View view) {
        // Binding must come first, because the grid, recycler and noView fields used below are
        // null until then.
        ButterKnife.bind(this, view);
        jacketEdViewList = new ArrayList<>();
        jacketEdViewList2 = new ArrayList<>();
        pantsEdViewList = new ArrayList<>();
        pantsEdViewList2 = new ArrayList<>();
        initGridLayoutView(jacketDataTitles, jacketUnitTitles, jacketGridLayout, jacketEdViewList);
        initGridLayoutView(jacketDataTitles2, jacketUnitTitles2, jacketGridLayout2, jacketEdViewList2);
        initGridLayoutView(pantsDataTitles, pantsUnitTitles, pantsGridLayout, pantsEdViewList);
        initGridLayoutView(pantsDataTitles2, pantsUnitTitles2, pantsGridLayout2, pantsEdViewList2);
        initImageRecyclerView();

        // Focus goes to noView rather than to the first input field when the page opens.
        noView.setFocusable(true);
        noView.setFocusableInTouchMode(true);
        noView.requestFocus();

        // Asks for this user's saved sizes; the reply arrives in onSucceed under
        // PRODUCT_SHOW_SIZE.
        Requester requester = new Requester();
        requester.requesterServer("Product/showSize", this, PRODUCT_SHOW_SIZE, requester.addUserId(GzUtil.getUserId(mContext)));
    }

    @Override
    public void loadData() {

    }

    /**
     * Each getter's value goes into the EditText at a fixed index that must match the title
     * arrays, so reordering a title array means reordering these calls too.
     */
    void loadGridViewData() {
        if (figureDataEntity == null)
            return;
        //上衣数据
        loadText(jacketEdViewList.get(0), figureDataEntity.getHeight());
        loadText(jacketEdViewList.get(1), figureDataEntity.getWeight());
        loadText(jacketEdViewList.get(2), figureDataEntity.getSleeve());
        loadText(jacketEdViewList.get(3), figureDataEntity.getCircumference());
        loadText(jacketEdViewList.get(4), figureDataEntity.getShoulder());
        loadText(jacketEdViewList.get(5), figureDataEntity.getLowerhem());
        loadText(jacketEdViewList.get(6), figureDataEntity.getWaistline());
        loadText(jacketEdViewList.get(7), figureDataEntity.getClothes_length());

        loadText(jacketEdViewList2.get(0), figureDataEntity.getNeck());
        loadText(jacketEdViewList2.get(1), figureDataEntity.getWristband());
        loadText(jacketEdViewList2.get(2), figureDataEntity.getBack_length());
        loadText(jacketEdViewList2.get(3), figureDataEntity.getChest_height());
        loadText(jacketEdViewList2.get(4), figureDataEntity.getFront_neck());
        loadText(jacketEdViewList2.get(5), figureDataEntity.getSmall_shoulder());
        loadText(jacketEdViewList2.get(6), figureDataEntity.getBack_width());
        loadText(jacketEdViewList2.get(7), figureDataEntity.getCross_front());

        loadText(pantsEdViewList.get(0), figureDataEntity.getHipline());
        loadText(pantsEdViewList.get(1), figureDataEntity.getTrousers_length());
        loadText(pantsEdViewList.get(2), figureDataEntity.getDress_length());
        loadText(pantsEdViewList.get(3), figureDataEntity.getThigh_circumference());
        loadText(pantsEdViewList.get(4), figureDataEntity.getCalf_girth());
        loadText(pantsEdViewList.get(5), figureDataEntity.getFront_rise());

        loadText(pantsEdViewList2.get(0), figureDataEntity.getWaistband());
        loadText(pantsEdViewList2.get(1), figureDataEntity.getLeg_width());
        loadText(pantsEdViewList2.get(2), figureDataEntity.getAbdominal_perimeter());
        loadText(pantsEdViewList2.get(3), figureDataEntity.getLeg_opening());
        loadText(pantsEdViewList2.get(4), figureDataEntity.getMiddle_crotch());

        //加载图片数据
        if (!TextUtils.isEmpty(figureDataEntity.getImages())) {
            List<String> stringList = Arrays.asList(figureDataEntity.getImages().split(","));
            // These URLs start the upload filter and handlerImages off with the photos already on
            // the server.
            photoLists.addAll(stringList);

            imageItems.clear();
            for (int i = 0; i < photoLists.size(); i++) {
                ImageItem imageItem = new ImageItem(ImageItem.NORMAL);
                imageItem.setOnLineUrl(photoLists.get(i));
                imageItems.add(imageItem);
            }
            // Three photos is the limit, so the ADD tile appears only below it.
            if (photoLists.size() < 3)
                imageItems.add(new ImageItem(ImageItem.ADD));

            albumAdapter.setNewData(imageItems);
        }
    }

    /**
     * Sends the four field lists, each paired with a string-array resource, plus the handlerImages
     * result and the local photos as files; the reply comes to onSucceed under PRODUCT_SAVE_SIZE,
     * and the dialog opened here is closed there or in onFailed.
     */
    public void saveData() {
        showLoadDialog("正在保存数据...");
        Requester requester = new Requester();
        requester.requesterServer("Product/saveSize", this, PRODUCT_SAVE_SIZE,
                requester.saveSize(GzUtil.getUserId(mContext),
                        jacketEdViewList, getResources().getStringArray(R.array.figure_data_jacket_1),
                        jacketEdViewList2, getResources().getStringArray(R.array.figure_data_jacket_2),
                        pantsEdViewList, getResources().getStringArray(R.array.figure_data_pants_1),
                        pantsEdViewList2, getResources().getStringArray(R.array.figure_data_pants_2),
                        handlerImages()),
                requester.getFileList(filterPhotoList()));
    }

    /**
     * Empty text and the value "0" leave the field untouched, so its hint stays visible.
     */
    void loadText(EditText editText, String text) {
        if (!TextUtils.isEmpty(text) && !text.equals("0"))
            editText.setText(text);
    }

    /**
     * Entries starting with http are already on the server and are skipped; every other entry is a
     * local path passed through CameraPicUtils.compressJudgeImageSize with 1024 * 1024 and the
     * returned path is kept for upload.
     */
    List<String> filterPhotoList() {
        List<String> newPhotoLists = new ArrayList<>();
        for (int i = 0; i < photoLists.size(); i++) {
            if (!photoLists.get(i).startsWith("http")) {
                newPhotoLists.add(CameraPicUtils.compressJudgeImageSize(mContext, photoLists.get(i), 1024 * 1024L));
            }
        }
        return newPhotoLists;
    }

    /**
     * getImages and getImages2 are read as parallel comma-separated lists: each kept photo's
     * position in the first picks the entry at the same position in the second. Example: images
     * "u1,u2,u3", images2 "7,8,9", photoLists [u3, a local path] gives positions [2] and returns
     * "9"; local paths match nothing. Returns empty when either list is empty.
     */
    String handlerImages() {
        if (figureDataEntity == null)
            return "";

        if (!TextUtils.isEmpty(figureDataEntity.getImages2()) && !TextUtils.isEmpty(figureDataEntity.getImages())) {
            String[] strings1 = figureDataEntity.getImages().split(",");
            String[] strings2 = figureDataEntity.getImages2().split(",");
            List<Integer> positions = new ArrayList<>();
            for (int i = 0; i < photoLists.size(); i++) {
                for (int j = 0; j < strings1.length; j++) {
                    if (photoLists.get(i).equals(strings1[j])) {
                        positions.add(j);
                    }
                }
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < positions.size(); i++) {
                // The separator is left off after the final entry, so one match gives "9", not
                // "9,".
                sb.append(strings2[positions.get(i)]).append(i == (positions.size() - 1) ? "" : ",");
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Inflates one cell per title and appends its EditText to editTextList in title order. Cell i
     * goes to row i / 2 and column i % 2, so index 5 sits at row 2, column 1; width 0 with weight
     * 1 shares each row evenly between the two columns.
     */
    void initGridLayoutView(String[] titles, String[] units, GridLayout gridLayout, List<EditText> editTextList) {
        int size = titles.length;
        for (int i = 0; i < size; i++) {
            View functionView = LayoutInflater.from(mContext).inflate(R.layout.activity_figure_data_edit, gridLayout, false);
            TextView dataTv, unitTv;
            dataTv = ButterKnife.findById(functionView, R.id.dataTv);
            unitTv = ButterKnife.findById(functionView, R.id.unitTv);
            EditText inputEd = ButterKnife.findById(functionView, R.id.inputEd);
            dataTv.setText(titles[i]);
            unitTv.setText(units[i]);
            // The title doubles as the hint, which stays visible while the field is empty.
            inputEd.setHint(titles[i]);

            final GridLayout.Spec rowSpec = GridLayout.spec(i / 2, 1f);
            final GridLayout.Spec columnSpec = GridLayout.spec(i % 2, 1f);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);
            params.width = 0;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.topMargin = DensityUtil.dip2px(mContext, 16f);
            gridLayout.addView(functionView, params);
            editTextList.add(inputEd);
        }
    }

    /**
     * Must run before loadGridViewData or onActivityResult, since both write into imageItems and
     * photoLists created here; the grid starts with only the ADD tile in three columns.
     */
    void initImageRecyclerView() {
        imageItems = new ArrayList<>();
        photoLists = new ArrayList<>();

        imageItems.add(new ImageItem(ImageItem.ADD));
        albumAdapter = new AlbumAdapter(imageItems);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        imageRecyclerView.setLayoutManager(gridLayoutManager);
        imageRecyclerView.setAdapter(albumAdapter);

        imageRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the same index from both lists, which works because the ADD tile is
                // always last and has no delete button position among the photos.
                if (view.getId() == R.id.deleteIv) {
                    imageItems.remove(position);
                    photoLists.remove(position);
                    // Going from three photos to two brings the ADD tile back, since at three none
                    // is shown.
                    if (photoLists.size() == 2)
                        imageItems.add(new ImageItem(ImageItem.ADD));
                    albumAdapter.setNewData(imageItems);
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only the add tile opens the picker; three photos leave none. selectCount(4 - size)
                // allows up to three photos in total: with one photo plus the tile, size is 2 and
                // two more may be picked.
                if (imageItems.get(i).getItemType() == ImageItem.ADD) {
                    Album.album(findFragment(FigureDataFragment.class))
                            .statusBarColor(ContextCompat.getColor(getActivity(), R.color.colorAccent))
                            .toolBarColor(ContextCompat.getColor(getActivity(), R.color.colorAccent))
                            .selectCount(4 - imageItems.size())
                            .start(ACTIVITY_REQUEST_SELECT_PHOTO);
                }
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker only opens from the ADD tile, which is last, so that tile is dropped first
        // and re-added after the new photos while fewer than three remain.
        if (requestCode == ACTIVITY_REQUEST_SELECT_PHOTO && resultCode == Activity.RESULT_OK) {
            imageItems.remove(imageItems.size() - 1);
            List<String> mPhotoLists = Album.parseResult(data);
            photoLists.addAll(mPhotoLists);
            for (int i = 0; i < mPhotoLists.size(); i++) {
                ImageItem imageItem = new ImageItem(ImageItem.NORMAL);
                // Picked photos keep a local path via setUrl, unlike loaded ones set with
                // setOnLineUrl; filterPhotoList later uploads these.
                imageItem.setUrl(mPhotoLists.get(i));
                imageItems.add(imageItem);
            }
            if (photoLists.size() < 3)
                imageItems.add(new ImageItem(ImageItem.ADD));
            albumAdapter.notifyData(imageItems);
        }
    }

    /**
     * Each link shows or hides its second grid and switches its own label between the two texts.
     */
    @OnClick({R.id.jacketMoreTv, R.id.pantsMoreTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jacketMoreTv:
                if (jacketGridLayout2.getVisibility() == View.GONE) {
                    jacketMoreTv.setText("收起");
                    jacketGridLayout2.setVisibility(View.VISIBLE);
                } else {
                    jacketMoreTv.setText("更多数据");
                    jacketGridLayout2.setVisibility(View.GONE);
                }
                break;
            case R.id.pantsMoreTv:
                if (pantsGridLayout2.getVisibility() == View.GONE) {
                    pantsMoreTv.setText("收起");
                    pantsGridLayout2.setVisibility(View.VISIBLE);
                } else {
                    pantsMoreTv.setText("更多数据");
                    pantsGridLayout2.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    public void onSucceed(int what, Response<String> response) {
        // The dialog opened in saveData is closed before the reply is checked.
        if (what == PRODUCT_SAVE_SIZE) {
            closeDialog();
            MadeResultEntity baseEntity = JsonUtil.parseJson(response.get(), MadeResultEntity.class);
            // A status above zero counts as success; otherwise the server's info text is shown and
            // the page stays open.
            if (baseEntity.getStatus() > 0) {
                if(onSaveDataSucceedListener != null){
                    onSaveDataSucceedListener.call(baseEntity.getId());
                }else {
                    ToastUtils.show(mContext, "保存成功");
                    _mActivity.finish();
                }
            } else {
                ToastUtils.show(mContext, baseEntity.getInfo());
            }
        } else if (what == PRODUCT_SHOW_SIZE) {
            // A status above zero stores the sizes and fills the form; otherwise the fields stay
            // empty.
            BaseSingleEntity<FigureDataEntity> baseSingleEntity = JsonUtil.parseJsonToBaseSingleList(response.get(), FigureDataEntity.class);
            if (baseSingleEntity.getStatus() > 0) {
                figureDataEntity = baseSingleEntity.getData();
                loadGridViewData();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // Only closes the dialog, so a failed save or load shows no message from here.
        closeDialog();
    }

    /**
     * Implemented by a host that wants the saved id instead of the activity finishing.
     */
    public interface OnSaveDataSucceedListener{
        void call(String id);
    }
}
