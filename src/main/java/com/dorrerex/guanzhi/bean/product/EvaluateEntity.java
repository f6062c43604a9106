/*
 * Holds one product review as plain fields. These cover the reviewer's nickname and face, content
 * and time, the chosen color, size, survey_size and made values, an images string, a level,
 * comment and praise counts, and an int is_praise flag. The accessors store and return values
 * unchanged and parse none of the strings.
 */
package com.dorrerex.guanzhi.bean.product;

/**
 * 商品评价
 */
public class EvaluateEntity {
    private String id;
    private String nickname;
    private String face;
    private String content;
    private String createtime;
    private String color;
    private String size;
    private String survey_size;
    private String made;
    /**
     * images is a single String, not a list, so any splitting into separate entries happens
     * outside this class.
     */
    private String images;
    private String level;
    /**
     * The counts are kept as strings. Changing one, for example after a praise, needs the caller
     * to parse it, update it and format it back.
     */
    private String comment_num;
    private String praise_num;
    /**
     * The only non-string field. It defaults to 0 when never set.
     */
    private int is_praise;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSurvey_size() {
        return survey_size;
    }

    public void setSurvey_size(String survey_size) {
        this.survey_size = survey_size;
    }

    public String getMade() {
        return made;
    }

    public void setMade(String made) {
        this.made = made;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }
}
