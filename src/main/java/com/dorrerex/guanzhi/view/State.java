/*
 * Declares three constants whose ordinals run 0 to 2 in declared order.
 */
package com.dorrerex.guanzhi.view;

public enum State {
    LEFTOPEN,   //左窗户打开状态
    RIGHTOPEN,
    CLOSE
}
