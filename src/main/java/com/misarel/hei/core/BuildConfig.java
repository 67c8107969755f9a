package com.misarel.hei.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.misarel.hei.core";
  public static final String BUILD_TYPE = "release";

  public static final String SDK_VERSION = "2.14.53";
  public static final String INIT_KEY = "YOUR_INIT_KEY";
  public static final String INIT_IV = "1aORFg5tC2AT5MBM";
  public static final String INIT_SIGN = "YOUR_INIT_SIGN";
  public static final String CERT_KEY = "YOUR_CERT_KEY";
  public static final String CERT_IV = "60388c2b8ff94c87";
}
