/*
 * Holds the result of adding an item: an int status, an info String and a style_id String, with
 * plain getters and setters.
 */
package com.dorrerex.guanzhi.bean.wardrobe;

/**
 * 添加单品结果
 */
public class AddMaterialFinishEntity {
    /**
     * Primitive int, so an unset status reads 0.
     */
    private int status;
    private String info;
    private String style_id;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getStyle_id() {
        return style_id;
    }

    public void setStyle_id(String style_id) {
        this.style_id = style_id;
    }
}
