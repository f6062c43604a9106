/*
 * Holds filter options in three lists of ProductFilterEntity, read from the JSON keys styles,
 * colors and brands through fastjson's JSONField names, plus an info string and an int status.
 */
package com.dorrerex.guanzhi.bean.product;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 筛选条件
 */

public class ProductFilterBaseEntity {
    private String info;
    private int status;
    /**
     * The JSON key styles fills styleList; a response lacking it leaves the list null, so callers
     * need a null check before iterating.
     */
    @JSONField(name = "styles")
    private List<ProductFilterEntity> styleList;
    @JSONField(name = "colors")
    private List<ProductFilterEntity> colorList;
    @JSONField(name = "brands")
    private List<ProductFilterEntity> brandList;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ProductFilterEntity> getStyleList() {
        return styleList;
    }

    public void setStyleList(List<ProductFilterEntity> styleList) {
        this.styleList = styleList;
    }

    public List<ProductFilterEntity> getColorList() {
        return colorList;
    }

    public void setColorList(List<ProductFilterEntity> colorList) {
        this.colorList = colorList;
    }

    public List<ProductFilterEntity> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<ProductFilterEntity> brandList) {
        this.brandList = brandList;
    }
}
