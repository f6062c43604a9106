/*
 * A plain holder for one menu row with an int icon value, a title and a num string. The accessors
 * store and return each value unchanged.
 */
package com.dorrerex.guanzhi.bean.me;

/**
 * 我的页面菜单项
 */
public class MeEntity {
    private int icon;
    private String title;
    private String num;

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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
