/*
 * Holds four Strings for one carousel item: a picture, a url, some text and a jump_type, each null
 * until set.
 */
package com.dorrerex.guanzhi.bean.product;

/**
 * 商品页轮播
 */
public class ProductLampEntity {
    private String pic;
    private String url;
    private String text;
    /**
     * Kept as free text rather than a fixed set of values; nothing here checks what it contains.
     */
    private String jump_type;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }
}
