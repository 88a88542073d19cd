package com.zenmevex.base;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zenmevex.base";
  public static final String BUILD_TYPE = "release";
}
