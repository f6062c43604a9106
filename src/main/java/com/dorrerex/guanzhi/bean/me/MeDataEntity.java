/*
 * Groups two parsed parts of one response. fastjson fills the user info from the JSON key "data"
 * and the order summary from "order", as the field annotations map them.
 */
package com.dorrerex.guanzhi.bean.me;

import com.alibaba.fastjson.annotation.JSONField;
import com.dorrerex.guanzhi.bean.UserInfoEntity;

/**
 * 我的页面数据
 */
public class MeDataEntity {
    @JSONField(name = "data")
    private UserInfoEntity userInfoEntity;
    @JSONField(name = "order")
    private MeOrderEntity meOrderEntity;

    public UserInfoEntity getUserInfoEntity() {
        return userInfoEntity;
    }

    public void setUserInfoEntity(UserInfoEntity userInfoEntity) {
        this.userInfoEntity = userInfoEntity;
    }

    public MeOrderEntity getMeOrderEntity() {
        return meOrderEntity;
    }

    public void setMeOrderEntity(MeOrderEntity meOrderEntity) {
        this.meOrderEntity = meOrderEntity;
    }
}
