/*
 * A plain holder for one grade list entry with a name, a value and a discount. All three are kept
 * as strings, with no parsing or checks in the accessors.
 */
package com.dorrerex.guanzhi.bean.me;

/**
 * 等级列表项
 */
public class GradeListEntity {
    private String name;
    private String value;
    private String discount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
