/*
 * Hosts a swipeable tab strip of order lists, one OrderFragment per label in itemNames, opening on
 * the tab index passed through newIntent. Each fragment gets a refresh callback that reloads every
 * fragment, so a change made in one list shows up in the others.
 */
package com.dorrerex.guanzhi.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.me.OrderPagerAdapter;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends ToolbarActivity {
    String[] itemNames = {"全部", "待付款", "待发货", "待收货", "待评价", "退款/售后"};

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    SmartTabLayout tabLayout;

    int position = 0;
    List<OrderFragment> mFragmentList;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_order;
    }

    public static Intent newIntent(Context context, int position) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Falls back to the first tab when the extra is absent.
        position = getIntent().getIntExtra("position", 0);

        // Six pages are retained off screen, so all fragments stay alive for refreshData.
        viewPager.setOffscreenPageLimit(itemNames.length);
        mFragmentList = new ArrayList<>();
        for (int i = 0; i < itemNames.length; i++) {
            // The last tab passes 6 instead of 5, so the arguments run 0, 1, 2, 3, 4, 6 and 5 is
            // never passed.
            OrderFragment fragment = OrderFragment.newInstance(i == 5 ? i + 1 : i);
            fragment.setRefreshCallBack(new OrderFragment.refreshCallBack() {
                @Override
                public void call() {
                    refreshData();
                }
            });
            mFragmentList.add(fragment);
        }
        OrderPagerAdapter basePagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), itemNames, mFragmentList);
        viewPager.setAdapter(basePagerAdapter);
        tabLayout.setViewPager(viewPager);

        viewPager.setCurrentItem(position);
    }

    /**
     * Calls onRefresh on each fragment, including the one whose callback started the refresh.
     */
    void refreshData() {
        for (int i = 0; i < mFragmentList.size(); i++) {
            if (mFragmentList.get(i) != null) {
                mFragmentList.get(i).onRefresh();
            }
        }
    }
}
