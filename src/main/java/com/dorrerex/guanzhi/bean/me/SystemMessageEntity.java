/*
 * A plain holder for one system message: id, art_id, title, creation time and content. All are
 * strings that the accessors store and return unchanged.
 */
package com.dorrerex.guanzhi.bean.me;

/**
 * 系统消息
 */
public class SystemMessageEntity {
    private String id;
    /**
     * Kept apart from id and left null until set. Nothing in this class ties the two values
     * together.
     */
    private String art_id;
    private String title;
    private String createtime;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArt_id() {
        return art_id;
    }

    public void setArt_id(String art_id) {
        this.art_id = art_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
