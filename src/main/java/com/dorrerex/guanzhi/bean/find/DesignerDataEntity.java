/*
 * Designer home page payload: profile fields (face, nickname, fans, sign, back_pic), the int
 * follow flag is_attention and the designer's goods. The goods arrive under the JSON key goods and
 * are stored as GoodsEntity objects in goodsEntityList.
 */
package com.dorrerex.guanzhi.bean.find;

import com.alibaba.fastjson.annotation.JSONField;
import com.dorrerex.guanzhi.bean.GoodsEntity;

import java.util.List;

/**
 * 设计师主页
 */
public class DesignerDataEntity {
    private String face;
    private String nickname;
    private String fans;
    private String sign;
    private String back_pic;
    /**
     * An int that reads 0 until set. DesignerEntity holds a field of the same name and type.
     */
    private int is_attention;
    /**
     * Maps the JSON key goods onto goodsEntityList, so the list's Java name can differ from the
     * key. Each array element becomes one GoodsEntity.
     */
    @JSONField(name = "goods")
    private List<GoodsEntity> goodsEntityList;

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getBack_pic() {
        return back_pic;
    }

    public void setBack_pic(String back_pic) {
        this.back_pic = back_pic;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public List<GoodsEntity> getGoodsEntityList() {
        return goodsEntityList;
    }

    public void setGoodsEntityList(List<GoodsEntity> goodsEntityList) {
        this.goodsEntityList = goodsEntityList;
    }
}
