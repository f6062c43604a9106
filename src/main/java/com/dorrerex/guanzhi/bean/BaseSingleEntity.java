/*
 * Same envelope as BaseEntity, except that data holds a single T instead of a list. status is 0,
 * and info and data are null, until set.
 */
package com.dorrerex.guanzhi.bean;

/**
 * 单个对象回复：{"status":..,"info":..,"data":{..}}
 */
public class BaseSingleEntity<T> {
    private int status;
    private String info;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
