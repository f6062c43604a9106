/*
 * Holds one supplement record as ten String fields, with plain getters and setters and no logic.
 * Every field, including status and createtime, is text, so any number, date or list inside it
 * must be parsed by the code that reads it. Each field is null until its setter is called.
 */
package com.dorrerex.guanzhi.bean.wardrobe;

/**
 * 搭配补充
 */
public class SuitSupplyEntity {
    private String id;
    /**
     * Status is a String here, unlike the int status in AddMaterialFinishEntity, so comparing it
     * needs a string comparison.
     */
    private String status;
    private String createtime;
    private String remark;
    /**
     * A single String even if it names more than one picture; nothing here splits it.
     */
    private String images;
    private String designer_name;
    private String sign;
    private String face;
    /**
     * These two feed_ fields are separate from remark and images and are set on their own.
     */
    private String feed_content;
    /**
     * Like images, a single String that this class neither splits nor checks.
     */
    private String feed_images;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getDesigner_name() {
        return designer_name;
    }

    public void setDesigner_name(String designer_name) {
        this.designer_name = designer_name;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getFeed_content() {
        return feed_content;
    }

    public void setFeed_content(String feed_content) {
        this.feed_content = feed_content;
    }

    public String getFeed_images() {
        return feed_images;
    }

    public void setFeed_images(String feed_images) {
        this.feed_images = feed_images;
    }
}
