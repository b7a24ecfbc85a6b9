/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.landetro.express;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.landetro.express";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Field from build type: debug
  public static final Boolean ELK_LOGGING_ENABLED = true;
  // Field from build type: debug
  public static final Boolean IGNORE_ALL_SSL_CERTIFICATES = true;
}
