/*
 * Goods record that mixes list-card fields (title, pic, price, brand_name), detail fields
 * (content, images, is_collect, recommend_item), designer fields and two booleans, add and select.
 * Getter and setter names keep the underscores, so each bean property name equals its field name,
 * e.g. item_id.
 */
package com.dorrerex.guanzhi.bean;

import java.util.List;

/**
 * 商品
 */
public class GoodsEntity {
    /**
     * id, item_id and style_id are three separate strings. Nothing in this class links them, so
     * callers must use the one the reply fills.
     */
    private String id;
    private String item_id;
    private String style_id;
    private String title;
    private String pic;
    /**
     * price is text, so any sum over goods must parse it first. For example, "12.50" plus "7.50"
     * gives 20.0 only after Double.parseDouble on each.
     */
    private String price;
    private String brand_name;
    /**
     * pic_width and pic_height are strings too. For an aspect ratio, parse both: "600" and "800"
     * give 0.75. A null value makes the parse throw.
     */
    private String pic_width;
    private String pic_height;
    private String content;
    /**
     * images is a single String, not a list like recommend_item.
     */
    private String images;
    /**
     * An int flag rather than a boolean. It reads 0 until set.
     */
    private int is_collect;
    /**
     * Nests the same type, so a recommended item can carry its own recommend_item list. The list
     * stays null until set.
     */
    private List<GoodsEntity> recommend_item;
    /**
     * designer_id, designer_name, face, fans and sign flatten the designer's data into the goods
     * record instead of nesting an object.
     */
    private String designer_id;
    private String designer_name;
    private String face;
    private String fans;
    private String sign;
    /**
     * evaluate_num and sum are strings like price. Parse them before doing arithmetic.
     */
    private String evaluate_num;
    private String sum;
    /**
     * add and select start false. They are the only fields with is-style getters (isAdd,
     * isSelect), so their bean property names are add and select.
     */
    private boolean add;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getStyle_id() {
        return style_id;
    }

    public void setStyle_id(String style_id) {
        this.style_id = style_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getPic_width() {
        return pic_width;
    }

    public void setPic_width(String pic_width) {
        this.pic_width = pic_width;
    }

    public String getPic_height() {
        return pic_height;
    }

    public void setPic_height(String pic_height) {
        this.pic_height = pic_height;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public List<GoodsEntity> getRecommend_item() {
        return recommend_item;
    }

    public void setRecommend_item(List<GoodsEntity> recommend_item) {
        this.recommend_item = recommend_item;
    }

    public String getDesigner_id() {
        return designer_id;
    }

    public void setDesigner_id(String designer_id) {
        this.designer_id = designer_id;
    }

    public String getDesigner_name() {
        return designer_name;
    }

    public void setDesigner_name(String designer_name) {
        this.designer_name = designer_name;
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

    public String getEvaluate_num() {
        return evaluate_num;
    }

    public void setEvaluate_num(String evaluate_num) {
        this.evaluate_num = evaluate_num;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
