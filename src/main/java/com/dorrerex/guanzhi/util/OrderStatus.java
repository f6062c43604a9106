package com.dorrerex.guanzhi.util;

/**
 * @ 描述:订单阶段参数
 */

public class OrderStatus {

    //待支付
    public static final int OBLIGATION = 1;
    //待发货
    public static final int SENDING = 2;

    //待收货
    public static final int RECEIVED = 3;

    //待评价
    public static final int EVALUATE = 4;

    //已完成
    public static final int FINISHED = 5;

    //退款中
    public static final int DRAWBACKING = 6;

    //退款完成
    public static final int DRAWBACKFINISH = 7;

    //已关闭
    public static final int CLOSE = 8;
}
