/*
 * Exposes the app's custom permission name as a compile-time string constant.
 */
package com.dorrerex.guanzhi;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.dorrerex.guanzhi.permission.JPUSH_MESSAGE";
  }
}
