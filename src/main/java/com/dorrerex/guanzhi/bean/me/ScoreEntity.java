/*
 * A plain holder for one score record with a creation time, a type, a num and a describe text, all
 * strings. The accessors neither parse nor validate them.
 */
package com.dorrerex.guanzhi.bean.me;

/**
 * 积分记录
 */
public class ScoreEntity {
    private String createtime;
    private String type;
    /**
     * Kept as text, so any arithmetic needs an explicit parse by the caller.
     */
    private String num;
    private String describe;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
