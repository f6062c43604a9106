/*
 * Holds a status code, an info string and four per-category message counts kept as strings. The
 * accessors store and return values without parsing, so callers must convert the counts themselves
 * before doing any arithmetic.
 */
package com.dorrerex.guanzhi.bean.me;

/**
 * 各类消息数
 */
public class MessageEntity {
    /**
     * A primitive int, so it stays 0 when no status is ever set.
     */
    private int status;
    private String info;
    private String system;
    private String collocation;
    private String logistics;
    private String plan;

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

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getCollocation() {
        return collocation;
    }

    public void setCollocation(String collocation) {
        this.collocation = collocation;
    }

    public String getLogistics() {
        return logistics;
    }

    public void setLogistics(String logistics) {
        this.logistics = logistics;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }
}
