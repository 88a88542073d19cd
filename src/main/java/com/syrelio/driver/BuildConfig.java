package com.syrelio.driver;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belvavik.driver";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "LaoBingHW";
  public static final int VERSION_CODE = 1014;
  public static final String VERSION_NAME = "1.0.14";
}
