/*
 * Splits DesignerEntity objects into two lists read from the JSON keys yes and no, alongside an
 * info string and an int status, with only getters and setters.
 */
package com.dorrerex.guanzhi.bean.wardrobe;

import com.alibaba.fastjson.annotation.JSONField;
import com.dorrerex.guanzhi.bean.find.DesignerEntity;

import java.util.List;

/**
 * 是否选过设计师
 */

public class ChooseDesignerEntity {
    private String info;
    private int status;
    /**
     * Either list stays null if its key is missing and may be empty, so check both before use.
     */
    @JSONField(name = "yes")
    private List<DesignerEntity> yesList;
    @JSONField(name = "no")
    private List<DesignerEntity> noList;

    public List<DesignerEntity> getYesList() {
        return yesList;
    }

    public void setYesList(List<DesignerEntity> yesList) {
        this.yesList = yesList;
    }

    public List<DesignerEntity> getNoList() {
        return noList;
    }

    public void setNoList(List<DesignerEntity> noList) {
        this.noList = noList;
    }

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
}
