package com.peldavik.house;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.peldavik.house";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR_PUBLISH_PC = "publishPc";
  public static final String FLAVOR_PUBLISH = "publish";
  public static final String FLAVOR_PC = "pc";
  public static final int VERSION_CODE = 298;
  public static final String VERSION_NAME = "2.8.2";
}
