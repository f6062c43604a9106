/*
 * A plain holder for one item of an order being placed: item, color and size ids, a made value and
 * a quantity, all strings. Its fields share their names with fields of OrderEntity but omit the
 * display data.
 */
package com.dorrerex.guanzhi.bean.product;

/**
 * 下单商品项
 */
public class BuildOrderItemEntity {
    private String item_id;
    private String color_id;
    private String size_id;
    private String made;
    /**
     * The quantity is kept as a string. Nothing here checks that it is numeric or positive.
     */
    private String num;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getColor_id() {
        return color_id;
    }

    public void setColor_id(String color_id) {
        this.color_id = color_id;
    }

    public String getSize_id() {
        return size_id;
    }

    public void setSize_id(String size_id) {
        this.size_id = size_id;
    }

    public String getMade() {
        return made;
    }

    public void setMade(String made) {
        this.made = made;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
