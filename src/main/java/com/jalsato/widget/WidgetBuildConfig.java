/*
 * Fixed constants for the widget's release build: debug off, application id, empty flavor, and
 * version code and name.
 */
package com.jalsato.widget;

public final class WidgetBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalsato.widget";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 114;
  public static final String VERSION_NAME = "1.1.14";
}
