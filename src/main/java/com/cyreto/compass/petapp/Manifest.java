/*
 * Declares the custom permission string used for JPush message delivery.
 */
package com.cyreto.compass.petapp;

public final class Manifest {
  public static final class permission {
    /**
     * 极光推送 通知权限
     */
    public static final String JPUSH_MESSAGE = "com.cyreto.compass.petapp.permission.JPUSH_MESSAGE";
  }
}
