/*
 * Holds one plan entry: id, picture, a daytime String and an int has_plan, with plain getters and
 * setters.
 */
package com.dorrerex.guanzhi.bean.wardrobe;

/**
 * 穿搭计划
 */
public class PlanEntity {
    private String id;
    private String pic;
    /**
     * Kept as a raw String; no date parsing or format check happens here.
     */
    private String daytime;
    /**
     * An int rather than a boolean, so it reads 0 when unset. This class gives no meaning to any
     * value.
     */
    private int has_plan;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDaytime() {
        return daytime;
    }

    public void setDaytime(String daytime) {
        this.daytime = daytime;
    }

    public int getHas_plan() {
        return has_plan;
    }

    public void setHas_plan(int has_plan) {
        this.has_plan = has_plan;
    }
}
