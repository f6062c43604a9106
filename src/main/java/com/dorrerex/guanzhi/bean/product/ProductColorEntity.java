/*
 * Holds one selectable option with a title and two independent flags, enable and select. Both
 * flags start false, and nothing here keeps select off when enable is false.
 */
package com.dorrerex.guanzhi.bean.product;

/**
 * 商品颜色 / 尺码选项
 */
public class ProductColorEntity {
    private String title;
    private boolean enable;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
