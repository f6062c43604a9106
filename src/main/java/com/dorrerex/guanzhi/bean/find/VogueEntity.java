/*
 * Post record with author fields (user_id, nickname, face, level), body (content, images),
 * createtime, comment and praise counts and a status. Every field is a String, so any field the
 * reply leaves out stays null.
 */
package com.dorrerex.guanzhi.bean.find;

/**
 * 潮流动态
 */
public class VogueEntity {
    private String id;
    private String user_id;
    private String nickname;
    private String face;
    private String content;
    private String createtime;
    /**
     * images is one String rather than a list.
     */
    private String images;
    private String level;
    /**
     * comment_num and praise_num are strings. Parse them before arithmetic, e.g. "3" plus one
     * gives 4 only after Integer.parseInt.
     */
    private String comment_num;
    private String praise_num;
    /**
     * This status belongs to the post and is a String, unlike the int status of the reply
     * envelopes such as BaseEntity. Compare it with equals.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
