package com.cyreto.compass.petapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cyreto.compass.petapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "appStore";
  public static final int VERSION_CODE = 133;
  public static final String VERSION_NAME = "1.3.3";
}
