/*
 * Shows a list of choices supplied by the caller and returns the tapped one. The caller passes a
 * toolbar title and a Parcelable list, and onCreate shows that list in a RecyclerView. The first
 * tap puts the item's title under string and its id under id in the result, then finishes.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.wardrobe.PhotoAddMaterialTextAdapter;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.wardrobe.ChooseMaterialEntity;

import java.util.ArrayList;

/**
 * des:颜色，风格
 */
public class ArmoirePhotoAddMaterialChooseActivity extends ToolbarActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Appended to on a tap; the activity finishes on the first tap, so it only ever holds one
     * title.
     */
    StringBuilder resultString;
    PhotoAddMaterialTextAdapter photoAddMaterialTextAdapter;

    ArrayList<ChooseMaterialEntity> chooseMaterialEntities;

    @Override
    public void beforeSetToolBar() {
        // The title comes from newIntent, such as the color or style label that the caller passes.
        String title = getIntent().getStringExtra("title");
        mToolbar.setTitle(title);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_armoire_detail_add_material_choose_type;
    }

    public static Intent newIntent(Context context, String title,ArrayList<ChooseMaterialEntity> chooseMaterialEntities) {
        Intent intent = new Intent(context, ArmoirePhotoAddMaterialChooseActivity.class);
        intent.putExtra("title", title);
        intent.putParcelableArrayListExtra("entity", chooseMaterialEntities);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // newIntent always sets this extra, but the list it carries can be empty if the caller's
        // list had not been filled yet.
        chooseMaterialEntities = getIntent().getParcelableArrayListExtra("entity");
        resultString = new StringBuilder();
        photoAddMaterialTextAdapter = new PhotoAddMaterialTextAdapter(chooseMaterialEntities);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(photoAddMaterialTextAdapter);
        photoAddMaterialTextAdapter.notifyRight(chooseMaterialEntities, false);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                resultString.append(chooseMaterialEntities.get(position).getTitle());

                Intent intent = new Intent();
                intent.putExtra("string", resultString.toString());
                intent.putExtra("id", chooseMaterialEntities.get(position).getId());
                // RESULT_CANCELED is sent, but the caller reads the data whenever it is not null,
                // so the choice still arrives.
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        });
    }
}
