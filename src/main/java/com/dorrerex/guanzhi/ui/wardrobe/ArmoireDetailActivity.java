/*
 * Detail screen for one wardrobe cabinet, whose title and category id come from the intent. Two
 * ArmoireDetailFragment pages sit in a ViewPager under a tab strip: type 1 for photo-added items
 * and type 2 for shop-added items. One toolbar toggle switches both pages into or out of selection
 * mode at once. When either page reports a finished add or delete through OnResetTvListener, the
 * activity sets the toggle back to "编辑" and reloads both pages, so they always share the same
 * mode.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.BasePagerAdapter;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 衣橱-衣柜fragment--柜子详情
 */

public class ArmoireDetailActivity extends ToolbarActivity {


    /**
     * The "title" and "id" extras are read back by beforeSetToolBar and onCreate respectively.
     */
    public static Intent newIntent(Context mContext, String title,String id) {
        Intent intent = new Intent(mContext, ArmoireDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        return intent;
    }
    @Override
    public void beforeSetToolBar() {
        mToolbar.setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected int provideContentViewId() {


        return R.layout.activity_armoire_detail;
    }

    String category_pid;
    @BindView(R.id.tabLayout)
    SmartTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    String[] itemNames = {"拍照添加", "商城添加"};
    ArmoireDetailFragment photoAddFragment;
    ArmoireDetailFragment shopAddFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        category_pid = getIntent().getStringExtra("id");

        // Keeping as many offscreen pages as there are tabs (2) keeps both fragments alive, so the
        // setEdit and onRefresh calls made from this activity reach pages whose views exist.
        viewPager.setOffscreenPageLimit(itemNames.length);
        List<Fragment> mFragmentList = new ArrayList<>();
        //配置Fragment
        photoAddFragment = ArmoireDetailFragment.newInstance(1, category_pid);
        shopAddFragment = ArmoireDetailFragment.newInstance(2, category_pid);

        // Each page calls its listener straight after an add or a delete, so both listeners must
        // be set here before either page can reach those paths.
        photoAddFragment.setOnResetTvListener(new ArmoireDetailFragment.OnResetTvListener() {
            @Override
            public void call() {
                isEdit = false;
                editTv.setText("编辑");
                editTv.setTextColor(getResources().getColor(R.color.md_black_1000));
                onRefresh();
            }
        });
        shopAddFragment.setOnResetTvListener(new ArmoireDetailFragment.OnResetTvListener() {
            @Override
            public void call() {
                isEdit = false;
                editTv.setText("编辑");
                editTv.setTextColor(getResources().getColor(R.color.md_black_1000));
                onRefresh();
            }
        });

        mFragmentList.add(photoAddFragment);
        mFragmentList.add(shopAddFragment);

        // Tab titles come from itemNames in the same order as mFragmentList, so index 0 is the
        // photo page and index 1 is the shop page.
        BasePagerAdapter basePagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), itemNames, mFragmentList);

        viewPager.setAdapter(basePagerAdapter);
        tabLayout.setViewPager(viewPager);
    }


    @BindView(R.id.editTv)
    TextView editTv;
    boolean isEdit;

    /**
     * Switches edit mode off on both pages before reloading them; this strips the placeholder add
     * tile and clears the selections, so the reload starts from plain data.
     */
    void onRefresh() {
        isEdit = false;
        editTv.setText("编辑");
        editTv.setTextColor(getResources().getColor(R.color.md_black_1000));
        photoAddFragment.setEdit(isEdit);
        shopAddFragment.setEdit(isEdit);

        photoAddFragment.onRefresh();
        shopAddFragment.onRefresh();

    }


    @OnClick(R.id.editTv)
    public void onViewClicked() {
        // Flips the shared flag: pink "完成" while editing, black "编辑" otherwise; both pages always
        // receive the same value.
        isEdit = !isEdit;
        editTv.setText(isEdit ? "完成" : "编辑");
        editTv.setTextColor(isEdit ? getResources().getColor(R.color.pink) : getResources().getColor(R.color.md_black_1000));

        photoAddFragment.setEdit(isEdit);
        shopAddFragment.setEdit(isEdit);
    }
}
