/*
 * Builds a request for a designer to put together an outfit: the user picks material images
 * category by category, writes a description and chooses a designer, then submits all of it to the
 * server. onCreate fills a horizontal category strip from two parallel string arrays and the icons
 * table. Tapping a category opens a chooser, and each image it returns is appended to the shared
 * list shown in a three-column grid. onActivityResult stores the remark, the designer id and the
 * chosen images. handlerSubmit checks all three before sending one request, and onSucceed closes
 * the screen when the reply status is positive.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.wardrobe.DesignerSuitImageAdapter;
import com.dorrerex.guanzhi.adapter.wardrobe.MaterialSortAdapter;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.wardrobe.ChooseMaterialImageEntity;
import com.dorrerex.guanzhi.bean.wardrobe.MaterialSortEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import miaoyongjun.autil.utils.ToastUtils;

/**
 * 求设计师搭配
 */

public class DesignerSuitActivity extends ToolbarActivity implements HttpListener<String> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sortRecyclerView)
    RecyclerView sortRecyclerView;
    @BindView(R.id.supplyDescribeLayout)
    FrameLayout supplyDescribeLayout;
    @BindView(R.id.chooseDesignerLayout)
    FrameLayout chooseDesignerLayout;
    @BindView(R.id.supplyDescribeTv)
    TextView supplyDescribeTv;
    @BindView(R.id.chooseDesignerTv)
    TextView chooseDesignerTv;

    /**
     * Network helper created in onCreate; this activity is passed as the listener, so replies
     * arrive in onSucceed or onFailed.
     */
    Requester requester;
    MaterialSortAdapter materialSortAdapter;
    DesignerSuitImageAdapter designerSuitImageAdapter;
    /**
     * Images returned by the material chooser, in the order picked; the grid adapter is given this
     * same list, and handlerSubmit joins their ids.
     */
    List<ChooseMaterialImageEntity> chooseMaterialImageEntities;
    /**
     * Category entries built in onCreate, one per entry of the category names array, paired by
     * index with the icons table.
     */
    List<MaterialSortEntity> materialSortEntities;
    /**
     * Request code for the material chooser, matched in onActivityResult to read the returned
     * image.
     */
    private final int GET_MATERIAL_URL = 102;

    /**
     * 请求code
     */
    private final int WARDROBE_DESIGNER_APPLY = 102, GET_DESIGNER_ID = 103;

    /**
     * Both stay null until the description screen and the designer picker return data;
     * handlerSubmit refuses to send while either is empty.
     */
    String remark, designer_id;

    /**
     * Category icons kept in step with the category names array: entry i is the icon for name i.
     */
    int[] icons = new int[]{R.drawable.txue, R.drawable.yichu_chenshan_da, R.drawable.yichu_banqun, R.drawable.yichu_dayi_da, R.drawable.yichu_kuzi_da,
            R.drawable.yichu_lianyiqun_da, R.drawable.yichu_waitao_da, R.drawable.yichu_qita2};

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_designer_suit;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_supply_history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.supply:
                startActivity(new Intent(mContext, SupplyHistoryActivity.class));
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views; it must run before any of them are used below.
        ButterKnife.bind(this);

        requester = new Requester();
        chooseMaterialImageEntities = new ArrayList<>();
        materialSortEntities = new ArrayList<>();

        // ids and names are read as parallel arrays, so tapping strip position i sends ids[i] and
        // names[i] to the chooser.
        final String[] ids = getResources().getStringArray(R.array.product_cate_ids);
        final String[] names = getResources().getStringArray(R.array.product_cate_names);
        // The loop runs over names and reads icons[i] for each one, so the icons table needs at
        // least as many entries as there are names.
        for (int i = 0; i < names.length; i++) {
            MaterialSortEntity materialSortEntity = new MaterialSortEntity();
            materialSortEntity.setIcon(icons[i]);
            materialSortEntity.setTitle(names[i]);
            materialSortEntities.add(materialSortEntity);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        sortRecyclerView.setLayoutManager(linearLayoutManager);

        materialSortAdapter = new MaterialSortAdapter(materialSortEntities);
        sortRecyclerView.setAdapter(materialSortAdapter);
        // Opens the material chooser in suit mode for the tapped category; the picked image comes
        // back through onActivityResult under GET_MATERIAL_URL.
        sortRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivityForResult(ChooseMaterialActivity.newIntent(mContext, ids[position], names[position], ChooseMaterialActivity.SUIT), GET_MATERIAL_URL);
            }
        });

        designerSuitImageAdapter = new DesignerSuitImageAdapter(chooseMaterialImageEntities);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(designerSuitImageAdapter);
    }

    @OnClick({R.id.submitButton, R.id.supplyDescribeLayout, R.id.chooseDesignerLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submitButton:
                handlerSubmit();
                break;
            case R.id.supplyDescribeLayout:
                // Request code 100 is matched literally in onActivityResult to read the
                // description text.
                startActivityForResult(new Intent(mContext, SupplyDescribeActivity.class), 100);
                break;
            case R.id.chooseDesignerLayout:
                startActivityForResult(new Intent(mContext, AskDesignerMatchActivity.class), GET_DESIGNER_ID);
                break;
        }
    }

    /**
     * Checks in order for at least one image, a non-empty remark and a designer id, showing a
     * toast and returning at the first gap; otherwise it sends the user id and the three values to
     * Wardrobe/addCollocation.
     */
    void handlerSubmit() {
        if (chooseMaterialImageEntities.size() == 0) {
            ToastUtils.show(mContext, "请选择一些素材");
            return;
        }

        if (TextUtils.isEmpty(remark)) {
            ToastUtils.show(mContext, "请填写申请说明");
            return;
        }

        if (TextUtils.isEmpty(designer_id)) {
            ToastUtils.show(mContext, "请选择设计师");
            return;
        }

        // Joins the ids with commas and no trailing separator: ids 5, 9 and 12 become "5,9,12",
        // and a single id yields just that id.
        StringBuilder material_ids = new StringBuilder();
        for (int i = 0; i < chooseMaterialImageEntities.size(); i++) {
            material_ids.append(chooseMaterialImageEntities.get(i).getId()).append(i == chooseMaterialImageEntities.size() - 1 ? "" : ",");
        }

        requester.requesterServer("Wardrobe/addCollocation", this, WARDROBE_DESIGNER_APPLY, requester.addCollocation(GzUtil.getUserId(mContext), material_ids.toString(), designer_id, remark));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch ignores a null data Intent, which keeps the earlier value, as when the user
        // backs out of the child screen.
        if (requestCode == 100) {
            if (data != null) {
                remark = data.getStringExtra("data");
                // Marks the description row as filled instead of showing the text itself.
                supplyDescribeTv.setText("已填写");
                supplyDescribeTv.setTextColor(Color.BLACK);
            }
        } else if (requestCode == GET_MATERIAL_URL) {
            if (data != null) {
                ChooseMaterialImageEntity chooseMaterialImageEntity = data.getParcelableExtra("entity");
                // Every return appends, so picking the same image twice adds it twice; the adapter
                // is then handed the list again to redraw the grid.
                chooseMaterialImageEntities.add(chooseMaterialImageEntity);
                designerSuitImageAdapter.setNewData(chooseMaterialImageEntities);
            }
        } else if (requestCode == GET_DESIGNER_ID) {
            if (data != null) {
                // The picker returns the id, kept for submission, and a name that replaces the row
                // label.
                designer_id = data.getStringExtra("id");
                chooseDesignerTv.setText(data.getStringExtra("name"));
            }
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Only the submit reply is handled; a positive status closes the screen, otherwise the
        // screen stays open after the toast with the server's message.
        if (what == WARDROBE_DESIGNER_APPLY) {
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext, baseEntity.getInfo());
            if (baseEntity.getStatus() > 0) {
                finish();
            }
        }
    }

    /**
     * A failed request gives no feedback and leaves the form as filled.
     */
    @Override
    public void onFailed(int what, Response<String> response) {

    }
}
