/*
 * Two-tab pager that shares one finish button between a body-measurement page (FigureDataFragment)
 * and a home-measurement request page (DoorSurveyFragment). The finish button calls saveData on
 * the fragment of the current tab. Each fragment reports a successful save through the listener
 * set here, which puts the returned id in a result extra and closes the screen. doorEnable follows
 * the door fragment's address callback and decides whether finish is usable on tab 1; tab 0 always
 * allows it.
 */
package com.dorrerex.guanzhi.ui.product;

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
import com.dorrerex.guanzhi.ui.me.FigureDataFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class SizeDataActivity extends ToolbarActivity {


    @BindView(R.id.tabLayout)
    SmartTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.finishTv)
    TextView finishTv;

    /**
     * Tab titles; their order must match the fragment list below, with index 0 for figure data and
     * index 1 for the door survey.
     */
    String[] itemNames = {"我的身材数据", "申请上门测量"};
    FigureDataFragment figureDataFragment;
    DoorSurveyFragment doorSurveyFragment;
    /**
     * Starts true, so finish stays enabled on tab 1 until the door fragment reports otherwise.
     */
    boolean doorEnable = true;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_size_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        figureDataFragment = new FigureDataFragment();
        doorSurveyFragment = new DoorSurveyFragment();

        // A limit equal to the tab count keeps both fragments alive, so their state and listeners
        // survive tab switches.
        viewPager.setOffscreenPageLimit(itemNames.length);
        List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(figureDataFragment);
        mFragmentList.add(doorSurveyFragment);
        BasePagerAdapter basePagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), itemNames, mFragmentList);
        viewPager.setAdapter(basePagerAdapter);
        // The tab layout is bound to the pager first; the listener set next receives the page
        // changes it forwards.
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example: switching to tab 1 while doorEnable is false disables finish and turns
                // it grey; returning to tab 0 re-enables it in pink.
                if (position == 0) {
                    finishTv.setEnabled(true);
                    finishTv.setTextColor(getResources().getColor(R.color.pink));
                } else {
                    finishTv.setEnabled(doorEnable);
                    finishTv.setTextColor(doorEnable ? getResources().getColor(R.color.pink) : getResources().getColor(R.color.grey));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        doorSurveyFragment.setOnAddressEnableListener(new DoorSurveyFragment.onAddressEnableListener() {
            @Override
            public void call(boolean enable) {
                // Stored even while tab 0 is showing, so onPageSelected applies it on the next
                // switch to tab 1.
                doorEnable = enable;
                // Applies right away only while tab 1 is showing; tab 0 always allows finishing.
                if (viewPager.getCurrentItem() == 1) {
                    finishTv.setEnabled(doorEnable);
                    finishTv.setTextColor(doorEnable ? getResources().getColor(R.color.pink) : getResources().getColor(R.color.grey));
                }
            }
        });

        doorSurveyFragment.setOnSaveDataSucceedListener(new DoorSurveyFragment.OnSaveDataSucceedListener() {
            @Override
            public void call(String id) {
                Intent intent = new Intent();
                intent.putExtra("supply_addr", id);
                // The result code is RESULT_CANCELED, so a caller must look at the "supply_addr"
                // extra to tell that a save happened.
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        });

        figureDataFragment.setOnSaveDataSucceedListener(new FigureDataFragment.OnSaveDataSucceedListener() {
            @Override
            public void call(String id) {
                Intent intent = new Intent();
                intent.putExtra("survey_size", id);
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.finishTv)
    public void onViewClicked() {
        // The tab index picks which fragment saves; the outcome comes back through the listeners
        // set in onCreate, not here.
        if (viewPager.getCurrentItem() == 0) {
            figureDataFragment.saveData();
        } else {
            doorSurveyFragment.saveData();
        }
    }
}
