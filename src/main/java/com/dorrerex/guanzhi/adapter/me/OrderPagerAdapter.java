package com.dorrerex.guanzhi.adapter.me;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorrerex.guanzhi.ui.me.OrderFragment;

import java.util.List;

/**
 * 订单列表页面 + 标签标题
 */
public class OrderPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private List<OrderFragment> fragments;

    public OrderPagerAdapter(FragmentManager fm, String[] titles, List<OrderFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
