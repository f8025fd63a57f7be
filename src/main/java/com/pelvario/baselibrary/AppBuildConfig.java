/*
 * Fixed metadata for a release build; DEBUG is false, which turns off Logger thread info and Bugly
 * debug mode in BaseApplication.
 */
package com.pelvario.baselibrary;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.pelvario.baselibrary";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 114;
    public static final String VERSION_NAME = "1.1.14";
}
