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
  // Base URL of the server (backend, sync and ELK): the stand-in in stubs/ on this machine.
  // The Java system property "landetro.server" overrides it (tests set the stand-in's port there).
  public static final String SERVER_URL = "http://127.0.0.1:8480";
  public static String serverUrl() { return System.getProperty("landetro.server", SERVER_URL); }
}
