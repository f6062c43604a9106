package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x MultiItemEntity: the item's view type.
 */
public interface MultiItemEntity {
    int getItemType();
}
