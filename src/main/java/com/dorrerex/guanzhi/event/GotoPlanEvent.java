/*
 * Event carrying an int; MainActivity's subscriber opens tab 2 with choose(2).
 */
package com.dorrerex.guanzhi.event;

public class GotoPlanEvent {
    public final int msg;
    public GotoPlanEvent(int msg){
        this.msg = msg;
    }
}
