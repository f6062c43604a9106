/*
 * Holds one order as parsed by fastjson: header fields such as status, order number, contact data,
 * amounts and addresses, all strings, plus the list of its product lines. The JSON key "items" is
 * mapped onto orderEntities, so each element becomes an OrderEntity. The accessors store and
 * return values unchanged and never parse the numeric-looking strings.
 */
package com.dorrerex.guanzhi.bean.me;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 订单
 */
public class OrderListEntity {
    private String id;
    /**
     * status is a String here, while OrderEntity and BuildSuccessEntity use an int status.
     * Comparisons on this field must therefore be made against string values.
     */
    private String status;
    private String order_num;
    private String createtime;
    private String name;
    private String phone;
    private String address;
    private String detail;
    private String realpay;
    private String score;
    private String hot_line;
    private String refund_type;
    private String supply_addr;
    /**
     * The field has no initial value, so it stays null rather than empty when no list is set.
     * Callers that iterate it should check for null first.
     */
    @JSONField(name = "items")
    private List<OrderEntity> orderEntities;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getRealpay() {
        return realpay;
    }

    public void setRealpay(String realpay) {
        this.realpay = realpay;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getHot_line() {
        return hot_line;
    }

    public void setHot_line(String hot_line) {
        this.hot_line = hot_line;
    }

    public String getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(String refund_type) {
        this.refund_type = refund_type;
    }

    public String getSupply_addr() {
        return supply_addr;
    }

    public void setSupply_addr(String supply_addr) {
        this.supply_addr = supply_addr;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by this
     * object.
     */
    public List<OrderEntity> getOrderEntities() {
        return orderEntities;
    }

    public void setOrderEntities(List<OrderEntity> orderEntities) {
        this.orderEntities = orderEntities;
    }
}
