/*
 * Finished outfit with an id, a pic and a select flag that starts false and changes only through
 * setSelect.
 */
package com.dorrerex.guanzhi.bean.find;

/**
 * 成品搭配
 */
public class FinishSuitEntity {
    private String id;
    private String pic;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
