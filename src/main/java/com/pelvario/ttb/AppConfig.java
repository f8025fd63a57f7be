/*
 * Fixed build constants for the app: its package id, a release build type, an empty flavor,
 * version 114 named 1.1.14, and debugging off.
 */
package com.pelvario.ttb;

public final class AppConfig {
  public static final String APPLICATION_ID = "com.pelvario.ttb";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 114;
  public static final String VERSION_NAME = "1.1.14";
  public static final boolean DEBUG = false;
}
