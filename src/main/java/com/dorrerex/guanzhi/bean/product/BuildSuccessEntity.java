/*
 * Holds the result of placing an order: an int status, an info message and the created order.
 * fastjson reads the order from the JSON key "data" into an OrderListEntity.
 */
package com.dorrerex.guanzhi.bean.product;

import com.alibaba.fastjson.annotation.JSONField;
import com.dorrerex.guanzhi.bean.me.OrderListEntity;

/**
 * 下单结果
 */
public class BuildSuccessEntity {
    private int status;
    private String info;
    @JSONField(name = "data")
    private OrderListEntity orderListEntity;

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

    /**
     * Null when the parsed data carries no "data" object.
     */
    public OrderListEntity getOrderListEntity() {
        return orderListEntity;
    }

    public void setOrderListEntity(OrderListEntity orderListEntity) {
        this.orderListEntity = orderListEntity;
    }
}
