/*
 * Shared SDK settings: a five-step log-level scale with the default set to 1 (ERROR), a debug
 * flag, the app key used as the Logger tag, and storage paths. Every field except the two path
 * fields is a compile-time constant and is inlined into callers.
 */
package com.pelvario.baselibrary.constants;

import android.os.Environment;

import java.io.File;

/**
 * SDK常量类
 */
public final class CommonConstants {

    public static final String CLASS_NAME = "com.pelvario.baselibrary.a.b";
    /**
     * 日志等级 VERBOSE
     */
    public static final int LEVEL_FIVE = 5;
    /**
     * 日志等级 DEBUG
     */
    public static final int LEVEL_FOUR = 4;
    /**
     * 日志等级 INFO
     */
    public static final int LEVEL_THREE = 3;
    /**
     * 日志等级 WARN
     */
    public static final int LEVEL_TWO = 2;
    /***
     * 日志等级 ERROR
     */
    public static final int LEVEL_ONE = 1;

    /**
     * 是否是debug模式
     */
    public static final boolean DEBUG_ENABLED = false;

    /**
     * SDK输出日志等级
     */
    public static final int DEFAULT_LEVEL = LEVEL_ONE;
    /**
     * SDK APPKEY
     */
    public static final String SDK_APP_KEY = "TTB";

    /**
     * SDK 版本号
     */
    public static final String SDK_VERSION = "2";


    public static final String EXTERNAL_STORAGE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Built by string concatenation, giving "<external root>/consumer/" with a trailing separator,
     * so callers can append a file name directly.
     */
    public static final String CONSUMER_DIR_PATH = EXTERNAL_STORAGE_PATH + File.separator + "consumer" + File.separator;


}
