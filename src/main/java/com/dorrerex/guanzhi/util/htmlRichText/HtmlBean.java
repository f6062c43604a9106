package com.dorrerex.guanzhi.util.htmlRichText;

/**
 * One piece of an HTML body: a text run or an image link.
 */
public class HtmlBean {
    private String text;
    private String imgUrl;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
