/*
 * Gathers the fields of one order request: fastjson's JSONField annotations rename userId and the
 * item list to user_id and items in JSON, while the remaining fields keep their own names as keys.
 */
package com.dorrerex.guanzhi.bean.product;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 自定义下单bean
 */

public class BuildEntity {
    /**
     * Without this name the key would be userId; the annotation makes the JSON key user_id.
     */
    @JSONField(name = "user_id")
    private String userId;
    /**
     * The list is serialized under items; the getter returns the same list object stored, so
     * changes to it change this entity.
     */
    @JSONField(name = "items")
    private List<BuildOrderItemEntity> buildOrderItemEntities;
    private String address_id;
    /**
     * is_score is a string, not a boolean; whatever text is set is kept unchanged.
     */
    private String is_score;
    private String remark;
    private String survey_size;
    private String supply_addr;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<BuildOrderItemEntity> getBuildOrderItemEntities() {
        return buildOrderItemEntities;
    }

    public void setBuildOrderItemEntities(List<BuildOrderItemEntity> buildOrderItemEntities) {
        this.buildOrderItemEntities = buildOrderItemEntities;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getIs_score() {
        return is_score;
    }

    public void setIs_score(String is_score) {
        this.is_score = is_score;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSurvey_size() {
        return survey_size;
    }

    public void setSurvey_size(String survey_size) {
        this.survey_size = survey_size;
    }

    public String getSupply_addr() {
        return supply_addr;
    }

    public void setSupply_addr(String supply_addr) {
        this.supply_addr = supply_addr;
    }
}
