package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x OnItemClickListener. It is added with
 * RecyclerView.addOnItemTouchListener; the clicks themselves reach it through the adapter, which
 * sets click listeners on each item view and on each addOnClickListener child and calls the
 * OnItemClickListeners of its RecyclerView (so taps and View.performClick take the same path).
 */
public abstract class OnItemClickListener extends RecyclerView.SimpleOnItemTouchListener {

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
