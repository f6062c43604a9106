/*
 * Holds one filter option with an id, a title and a selection flag, which stays false until
 * setSelect changes it.
 */
package com.dorrerex.guanzhi.bean.product;

/**
 * 筛选项
 */
public class ProductFilterEntity {
    private String id;
    private String title;
    /**
     * Primitive boolean, so it defaults to false; no other option is cleared when this one is set.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
