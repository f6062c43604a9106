/*
 * Pay reply: status and info plus the fields a WeChat Pay app request is built from, namely app
 * id, partner id, prepay id, nonce, timestamp and signature. Keys here are camelCase for most
 * fields, so the property names are appId, nonceStr and timeStamp, but partnerid and prepayid are
 * all lower case.
 */
package com.dorrerex.guanzhi.bean;

/**
 * 微信支付参数
 */
public class WxEntity {
    private int status;
    private String info;
    private String appId;
    private String partnerid;
    private String prepayid;
    private String nonceStr;
    /**
     * timeStamp stays a String, so it can be handed on as received without numeric conversion.
     */
    private String timeStamp;
    private String sign;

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

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        // Prints all eight fields in declaration order, sign included. Null fields print as null,
        // e.g. WxEntity{status=0, info=null, appId=null, ...} for a fresh object.
        return "WxEntity{status=" + status
                + ", info=" + info
                + ", appId=" + appId
                + ", partnerid=" + partnerid
                + ", prepayid=" + prepayid
                + ", nonceStr=" + nonceStr
                + ", timeStamp=" + timeStamp
                + ", sign=" + sign
                + "}";
    }
}
