/*
 * Holds one sort option as an int icon (0 when unset) and a String title.
 */
package com.dorrerex.guanzhi.bean.wardrobe;

/**
 * 单品排序项
 */
public class MaterialSortEntity {
    private int icon;
    private String title;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
