/*
 * Narrows BasePagerAdapter to OrderFragment pages, so each order tab pairs one OrderFragment with
 * the title at the same index.
 */
package com.dorrerex.guanzhi.adapter.me;

import android.support.v4.app.FragmentManager;

import com.dorrerex.guanzhi.adapter.BasePagerAdapter;
import com.dorrerex.guanzhi.ui.me.OrderFragment;

import java.util.List;

/**
 * 订单列表页面 + 标签标题
 */
public class OrderPagerAdapter extends BasePagerAdapter {

    public OrderPagerAdapter(FragmentManager fm, String[] titles, List<OrderFragment> fragments) {
        super(fm, titles, fragments);
    }
}
