package com.example.runfastpeisong;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.qpg.distributor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "qpg";
  public static final int VERSION_CODE = 730;
  public static final String VERSION_NAME = "7.3.0";
}
