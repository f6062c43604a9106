/*
 * Hosts the three wardrobe pages in one container and shows one at a time. It registers itself as
 * each page's IPositionClick, so a page's menu can call choose with an index into mFragments: 0 is
 * ArmoireFragment, 1 is SuitFragment and 2 is PlanFragment. selectOther closes every page's menu.
 * prePosition tracks the page that is showing and starts at 0, because loadMultipleRootFragment is
 * asked to show index 0 first.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.view.View;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.BaseFragment;

import miaoyongjun.autil.utils.LogUtils;

public class WardrobeFragment extends BaseFragment implements IPositionClick {

    ArmoireFragment armoireFragment;
    SuitFragment suitFragment;
    PlanFragment planFragment;


    @Override
    public int provideContentViewId() {
        return R.layout.fragment_wardrobe;
    }

    @Override
    public void loadView(View view) {
        setNewFragment();
    }

    int prePosition = 0;

    private WardrobeMenuBaseFragment[] mFragments = new WardrobeMenuBaseFragment[3];

    /**
     * Fresh instances are created on every call. On first creation they are loaded into the
     * container. When a restored ArmoireFragment is found, the restored pages fill mFragments
     * instead and get this listener.
     */
    void setNewFragment() {
        armoireFragment = new ArmoireFragment();
        armoireFragment.setiPositionClick(this);

        suitFragment = new SuitFragment();
        suitFragment.setiPositionClick(this);

        planFragment = new PlanFragment();
        planFragment.setiPositionClick(this);

        WardrobeMenuBaseFragment firstFragment = findFragment(ArmoireFragment.class);
        if (firstFragment == null) {
            mFragments[0] = armoireFragment;
            mFragments[1] = suitFragment;
            mFragments[2] = planFragment;
            loadMultipleRootFragment(R.id.contentPanel, 0, mFragments[0], mFragments[1], mFragments[2]);
        } else {
            // After recreation the restored fragments are reused and get this listener again.
            mFragments[0] = firstFragment;
            mFragments[1] = findFragment(SuitFragment.class);
            mFragments[2] = findFragment(PlanFragment.class);
            ((ArmoireFragment) mFragments[0]).setiPositionClick(this);
            ((SuitFragment) mFragments[1]).setiPositionClick(this);
            ((PlanFragment) mFragments[2]).setiPositionClick(this);
        }
    }

    public void selectOther() {
        // Skips empty slots, so this is harmless if called before setNewFragment fills the array.
        for (int i = 0; i < mFragments.length; i++) {
            if (mFragments[i] != null)
                mFragments[i].selectOther();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void choose(int position) {
        try {
            // Shows the chosen page and hides the previous one. prePosition changes only if this
            // does not throw; an IllegalStateException is logged and the previous index is kept.
            showHideFragment(mFragments[position], mFragments[prePosition]);
            prePosition = position;
        } catch (IllegalStateException e) {
            LogUtils.e(e.toString());
        }
    }
}
