/*
 * Event object carrying one int result code in its final code field.
 */
package com.dorrerex.guanzhi.event;

/**
 * 支付结果返回回调
 */

public class PayResultEvent {

    public final int code;

    public PayResultEvent(int code){
        this.code = code;
    }
}
