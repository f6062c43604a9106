/*
 * Envelope for replies whose data is an array. Callers read status and info, then getData, which
 * stays null until set.
 */
package com.dorrerex.guanzhi.bean;

import java.util.List;

/**
 * 列表回复：{"status":..,"info":..,"data":[..]}
 */
public class BaseEntity<T> {
    private int status;
    private String info;
    /**
     * Each element is one T. The type argument only types the list for callers.
     */
    private List<T> data;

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

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
