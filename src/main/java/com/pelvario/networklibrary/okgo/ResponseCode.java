/*
 * Integer codes shared by the callbacks. 100, 101 and 103 are local error codes that
 * ResponseCallback.onError passes to onFailure as strings. 601 to 605 are the codes that
 * ResponseCallback.isSessionCode tests.
 */
package com.pelvario.networklibrary.okgo;

/**
 * 功能描述：响应码
 */

public final class ResponseCode {
    //请求成功
    public static final int SUCCESS = 200;

    //网络加载错误
    public static final int ERROR_NETWORK = 100;
    //Json解析异常
    public static final int ERROR_JSON = 101;
    public static final int ERROR_102 = 102;
    //sd卡加载失败
    public static final int ERROR_STORAGE = 103;
    //服务器错误定义
    public static final int SERVER_CODE_601 = 601;
    public static final int SERVER_CODE_602 = 602;
    public static final int SERVER_CODE_603 = 603;
    public static final int SERVER_CODE_604 = 604;
    public static final int SERVER_CODE_605 = 605;
    public static final int SERVER_CODE_606 = 606;
    public static final int SERVER_CODE_607 = 607;
    public static final int SERVER_CODE_608 = 608;
    public static final int SERVER_CODE_609 = 609;
    public static final int SERVER_CODE_610 = 610;


}
