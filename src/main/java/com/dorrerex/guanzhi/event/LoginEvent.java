/*
 * Event object carrying one int value in its final message field.
 */
package com.dorrerex.guanzhi.event;

public class LoginEvent {
    public final int message;

    public LoginEvent(int msg) {
        message = msg;
    }
}
