package com.weibo.wbalk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.weibo.wbalk";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 341;
  public static final String VERSION_NAME = "3.4.1";
  public static final boolean LOG_DEBUG = false;
  public static final boolean USE_CANARY = false;
}
