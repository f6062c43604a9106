/*
 * Login reply holding the usual int status and info, with its data object read into a
 * UserInfoEntity through the JSONField rename.
 */
package com.dorrerex.guanzhi.bean.login;

import com.alibaba.fastjson.annotation.JSONField;
import com.dorrerex.guanzhi.bean.UserInfoEntity;

/**
 * 登录结果
 */
public class LoginEntity {
    private int status;
    private String info;
    /**
     * Maps the JSON key data onto userInfoEntity. Without the rename the parser would look for a
     * key named userInfoEntity, and the profile would stay null.
     */
    @JSONField(name = "data")
    private UserInfoEntity userInfoEntity;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public UserInfoEntity getUserInfoEntity() {
        return userInfoEntity;
    }

    public void setUserInfoEntity(UserInfoEntity userInfoEntity) {
        this.userInfoEntity = userInfoEntity;
    }
}
