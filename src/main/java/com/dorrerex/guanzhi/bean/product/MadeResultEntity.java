/*
 * Carries an int status, an info message and an id string from one reply. The accessors store and
 * return them as given, and status stays 0 if never set.
 */
package com.dorrerex.guanzhi.bean.product;

/**
 * 量体提交结果
 */
public class MadeResultEntity {
    private int status;
    private String info;
    private String id;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
