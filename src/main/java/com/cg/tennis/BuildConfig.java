package com.cg.tennis;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cg.tennis";
  public static final String BUILD_TYPE = "release";
  public static final boolean LOG_DEBUG = true;
  public static final int VERSION_CODE = 17174;
  public static final String VERSION_NAME = "1.8.12";
}
