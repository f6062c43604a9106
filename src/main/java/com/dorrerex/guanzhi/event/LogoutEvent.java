/*
 * Event carrying an int; MainActivity's subscriber resets the pager to tab 0.
 */
package com.dorrerex.guanzhi.event;

public class LogoutEvent {
    public final int message;

    public LogoutEvent(int msg) {
        message = msg;
    }
}
