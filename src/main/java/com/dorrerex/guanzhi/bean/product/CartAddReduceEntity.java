/*
 * Holds the reply to a cart quantity change: an int status, an info message and a max value kept
 * as a string. The accessors return all three unchanged.
 */
package com.dorrerex.guanzhi.bean.product;

/**
 * 购物车数量增减结果
 */
public class CartAddReduceEntity {
    private int status;
    private String info;
    private String max;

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

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }
}
