/*
 * Feeds a ViewPager from two parallel inputs: page i shows fragments.get(i) under the tab title
 * titles[i]. The page count comes from the fragment list alone.
 */
package com.dorrerex.guanzhi.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment 页面 + 标签标题
 */
public class BasePagerAdapter extends FragmentPagerAdapter {
    /**
     * Must hold at least as many titles as there are fragments, because getPageTitle indexes it
     * with the same position as the fragment list.
     */
    private String[] titles;
    private List<? extends Fragment> fragments;

    public BasePagerAdapter(FragmentManager fm, String[] titles, List<? extends Fragment> fragments) {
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
