/*
 * Holds one article with its id, two image strings, title, content, creation time and view count,
 * plus the goods attached to it. fastjson fills articleItemsEntityList from the JSON key "items",
 * parsing each element as a GoodsEntity. All scalar fields are strings kept as given.
 */
package com.dorrerex.guanzhi.bean.meet;

import com.alibaba.fastjson.annotation.JSONField;
import com.dorrerex.guanzhi.bean.GoodsEntity;

import java.util.List;

/**
 * 文章
 */
public class ArticleEntity {
    private String id;
    /**
     * pic and image are two distinct fields with their own accessors, and neither falls back to
     * the other when empty.
     */
    private String pic;
    private String image;
    private String title;
    private String content;
    private String createtime;
    private String view;
    @JSONField(name = "items")
    private List<GoodsEntity> articleItemsEntityList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    /**
     * Returns the stored list reference, or null when nothing was set.
     */
    public List<GoodsEntity> getArticleItemsEntityList() {
        return articleItemsEntityList;
    }

    public void setArticleItemsEntityList(List<GoodsEntity> articleItemsEntityList) {
        this.articleItemsEntityList = articleItemsEntityList;
    }
}
