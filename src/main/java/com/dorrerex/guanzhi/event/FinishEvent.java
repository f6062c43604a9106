/*
 * Event carrying an int; MainActivity's subscriber reacts by showing tab 1.
 */
package com.dorrerex.guanzhi.event;

public class FinishEvent {

    public final int  message;

    public FinishEvent(int msg) {
        message = msg;
    }
}
