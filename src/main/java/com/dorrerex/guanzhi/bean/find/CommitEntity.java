/*
 * Comment record whose reply nests another CommitEntity. Replies therefore form a chain, each link
 * one level deeper, ending where reply is absent and the field stays null.
 */
package com.dorrerex.guanzhi.bean.find;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 评论
 */
public class CommitEntity {
    private String id;
    private String nickname;
    private String face;
    /**
     * createtime is kept as raw text. No date parsing happens here.
     */
    private String createtime;
    private String title;
    private String level;
    private String prev_name;
    /**
     * The JSONField name maps the JSON key reply onto commitEntity in both directions. Parsing
     * fills it from reply, and fastjson writes it back under reply, not under the Java name.
     */
    @JSONField(name = "reply")
    private CommitEntity commitEntity;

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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPrev_name() {
        return prev_name;
    }

    public void setPrev_name(String prev_name) {
        this.prev_name = prev_name;
    }

    public CommitEntity getCommitEntity() {
        return commitEntity;
    }

    public void setCommitEntity(CommitEntity commitEntity) {
        this.commitEntity = commitEntity;
    }
}
