/*
 * Carries one entry for a multi-type list, where getItemType hands back the type fixed at
 * construction so the adapter library can choose a layout.
 */
package com.dorrerex.guanzhi.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 图片实体
 */

public class ImageItem implements MultiItemEntity {
    public static final int NORMAL = 1;
    public static final int ADD = 2;
    private int itemType;
    String onLineUrl;
    String url;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * The constructor accepts any int; only NORMAL or ADD match the constants declared here.
     */
    public ImageItem(int itemType) {
        this.itemType = itemType;
    }

    public String getOnLineUrl() {
        return onLineUrl;
    }

    public void setOnLineUrl(String onLineUrl) {
        this.onLineUrl = onLineUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
