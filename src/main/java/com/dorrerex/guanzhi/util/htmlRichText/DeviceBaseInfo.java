/*
 * Shares two mutable static ints, each zero until some code assigns it.
 */
package com.dorrerex.guanzhi.util.htmlRichText;

/**
 * 设备的基本信息
 */
public class DeviceBaseInfo {
    public static int DEVICE_WIDTH;//屏幕宽度
    public static int DEVICE_HEIGHT;//屏幕高度
}
