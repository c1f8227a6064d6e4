package com.garvoto.homestead;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garvoto.homestead";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "app_def";
  public static final int VERSION_CODE = 238;
  public static final String VERSION_NAME = "3.38";
}
