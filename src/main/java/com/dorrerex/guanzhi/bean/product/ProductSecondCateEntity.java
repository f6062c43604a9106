/*
 * Holds one category entry: id, title, label, a picture and the picture's width and height. All
 * six fields are Strings with no checks, so each is null until its setter is called.
 */
package com.dorrerex.guanzhi.bean.product;

/**
 * 商品二级分类
 */
public class ProductSecondCateEntity {
    private String id;
    private String title;
    private String label;
    private String pic;
    /**
     * Width and height are Strings, so they must be parsed before being used as sizes. A null or
     * non-numeric value will fail that parse.
     */
    private String icon_width;
    private String icon_height;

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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getIcon_width() {
        return icon_width;
    }

    public void setIcon_width(String icon_width) {
        this.icon_width = icon_width;
    }

    public String getIcon_height() {
        return icon_height;
    }

    public void setIcon_height(String icon_height) {
        this.icon_height = icon_height;
    }
}
