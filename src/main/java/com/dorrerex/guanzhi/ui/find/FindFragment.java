/*
 * Hosts two swipeable tabs, a DesignerFragment then a VogueFragment, in a ViewPager. A
 * SmartTabLayout is linked to it as the header. Everything is built once in loadView, and loadData
 * has nothing to do.
 */
package com.dorrerex.guanzhi.ui.find;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.BasePagerAdapter;
import com.dorrerex.guanzhi.base.BaseFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment {
    /**
     * Tab titles, matched by index to the order the fragments are added in loadView.
     */
    String[] itemNames = new String[]{"设计师", "时尚圈"
    };

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    SmartTabLayout tabLayout;

    @Override
    public int provideContentViewId() {
        return R.layout.fragment_find;
    }

    @Override
    public void loadView(View view) {
        ButterKnife.bind(this,view);
        // A limit equal to the tab count (2) keeps both pages alive, so switching tabs does not
        // rebuild the other page.
        viewPager.setOffscreenPageLimit(itemNames.length);
        List<Fragment> mFragmentList=new ArrayList<>();
        DesignerFragment designerFragment=new DesignerFragment();
        VogueFragment vogueFragment=new VogueFragment();
        mFragmentList.add(designerFragment);
        mFragmentList.add(vogueFragment);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        BasePagerAdapter basePagerAdapter=new BasePagerAdapter(getChildFragmentManager() , itemNames, mFragmentList);
        viewPager.setAdapter(basePagerAdapter);
        // The tab strip is built from the pager's adapter, so it has to be linked after
        // setAdapter.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void loadData() {

    }
}
