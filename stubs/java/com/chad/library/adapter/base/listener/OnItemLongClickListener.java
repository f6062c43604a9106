package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x OnItemLongClickListener. Like OnItemClickListener,
 * it is reached through the long-click listener the adapter sets on each item view.
 */
public abstract class OnItemLongClickListener extends RecyclerView.SimpleOnItemTouchListener {

    public abstract void onSimpleItemLongClick(BaseQuickAdapter adapter, View view, int position);
}
