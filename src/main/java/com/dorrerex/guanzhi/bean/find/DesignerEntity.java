/*
 * Holds profile fields (uid, nickname, face, fans, sign, level) beside post fields (title,
 * content, pic, images, createtime, counts), and a reply fills only those it sends. Strings left
 * out stay null and the two int flags stay 0.
 */
package com.dorrerex.guanzhi.bean.find;

/**
 * 设计师 / 设计师动态
 */
public class DesignerEntity {
    /**
     * id, uid and user_id are three separate strings. Nothing here relates them, so callers must
     * read the one the reply provides.
     */
    private String id;
    private String uid;
    private String user_id;
    private String nickname;
    private String face;
    private String fans;
    private String sign;
    private String title;
    private String content;
    /**
     * createtime is raw text. No date handling happens in this class.
     */
    private String createtime;
    private String pic;
    /**
     * pic is a single picture, while images is also one String, not a list.
     */
    private String images;
    private String level;
    /**
     * comment_num and praise_num are text. To bump a count after a like, parse, add and write
     * back: "7" becomes "8" via Integer.parseInt, then String.valueOf.
     */
    private String comment_num;
    private String praise_num;
    /**
     * is_attention and is_praise are ints, 0 until set. This class places no limit on their
     * values.
     */
    private int is_attention;
    private int is_praise;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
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

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }
}
