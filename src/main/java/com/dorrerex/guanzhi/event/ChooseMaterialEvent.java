/*
 * Event object carrying one int value in its final message field.
 */
package com.dorrerex.guanzhi.event;

public class ChooseMaterialEvent {
    public final int message;
    public  ChooseMaterialEvent(int msg) {
        message = msg;
    }

}
