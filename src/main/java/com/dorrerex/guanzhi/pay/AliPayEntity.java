package com.dorrerex.guanzhi.pay;

/**
 * The server's Alipay reply: status above zero means params holds the signed order string for PayTask.
 */
public class AliPayEntity {
    private int status;
    private String params;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
