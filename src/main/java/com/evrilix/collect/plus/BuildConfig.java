package com.evrilix.collect.plus;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evrilix.collect.plus";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final String NAME = "prod";
  public static final int VERSION_CODE = 20038;
  public static final String VERSION_NAME = "2.4.38";
  public static final String DEV_PASSWORD = "";
  public static final String LOCAL_ADDRESS = "void";
  public static final String DEV_USERNAME = "";
  public static final String TOOLBOX_PASSWORD = "";
  public static final String GOOGLE_STATIC_MAPS_KEY = "YOUR_GOOGLE_STATIC_MAPS_KEY";
  public static final String TOOLBOX_USERNAME = "";
  public static final String COLLECT_APP_ID = "collect-app";
}
