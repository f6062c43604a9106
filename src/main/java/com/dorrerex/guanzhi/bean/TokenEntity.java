/*
 * Reply that carries the token at top level, next to status and info, rather than inside a data
 * object as BaseSingleEntity does.
 */
package com.dorrerex.guanzhi.bean;

/**
 * 登录令牌
 */
public class TokenEntity {
    private int status;
    private String info;
    private String token;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
