/*
 * Custom action strings for implicit Intents; an Intent carrying one of these actions reaches only
 * a component whose intent filter declares the identical string.
 */
package com.pelvario.baselibrary.constants;

/**
 * Intent action list
 */

public final class IntentActions {

    public static final String CLASS_NAME = "com.pelvario.baselibrary.a.e";

    /**
     * 登录
     */
    public static final String ACTION_LOGIN = "com.whw.consumer.action.LOGIN";
    /**
     * 搜索
     */
    public static final String ACTION_SEARCH = "com.whw.consumer.action.SEARCH";
    /**
     * 主页
     */
    public static final String ACTION_MAIN = "com.whw.consumer.action.MAIN";
}
