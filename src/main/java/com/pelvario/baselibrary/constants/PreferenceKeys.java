/*
 * Key names for SharedPreferences, grouped into user profile fields, app state flags and
 * timestamps, and CMS tab and module cache entries. Each value is the literal key written to
 * storage, so renaming one leaves data saved under the old key unread. The keys are compile-time
 * constants inlined into every class that reads them, so those classes must be recompiled after
 * any change.
 */
package com.pelvario.baselibrary.constants;

/**
 * SharedPreference key list
 */
public final class PreferenceKeys {

    /**
     * CLASS_NAME is a plain string like the field of the same name in the other constants classes,
     * where only the last segment differs; it is not one of the preference keys.
     */
    public static final String CLASS_NAME = "com.pelvario.baselibrary.a.f";

    /*-----------------------------------------------------------------------------------*/
    /* 用户数据部分key  */
    /*-----------------------------------------------------------------------------------*/

    /**
     * 应用程序客户端唯一码
     */
    public static final String APP_KEY = "appkey";

    /**
     * 用户登录的唯一码
     */
    public static final String TOKEN = "token";

    /**
     * 用户ID
     */
    public static final String USER_ID = "userId";

    /**
     * 用户姓名，名称
     */
    public static final String USER_NAME = "userName";

    /**
     * 用户图像
     */
    public static final String USER_PHOTO = "userPhoto";

    /**
     * 用户手机号码
     */
    public static final String USER_PHONE = "userPhone";

    /**
     * 用户账号
     */
    public static final String USER_ACCOUNT_NAME = "userAccountName";

    /**
     * 用户，邮箱
     */
    public static final String USER_EMAIL = "userEmail";

    /**
     * 剩余现金
     */
    public static final String USER_REMAIN = "userRemain";

    /**
     * 剩余积分
     */
    public static final String USER_POINTS = "userPoints";

    /**
     * 是否设置过支付密码
     */
    public static final String IS_SET_PAY_PASSWORD = "is_set_pay_password";

    /*-----------------------------------------------------------------------------------*/
    /* 用户数据部分key */
    /*-----------------------------------------------------------------------------------*/

    public static final String FIRST_OPEN = "first_open";
    //判断app是否已经对所有储存过的数据完成了初始化
    public static final String INIT_DONE = "initdone";

    /**
     * These keys and the two flags above hold app state rather than profile fields: recent visits
     * and location, last-update times for two levels of region data, and the CMS cache, whose
     * config and module keys each come in One, Second and Third variants for the three tab levels.
     */
    public static final String LATELY_VISIT = "lately_visit";
    /**
     * 最近的地址
     */
    public static final String LATELY_LOCATION = "lately_location";

    /**
     * 记录省市区数据更新的时间
     */
    public static final String PROVINCE_CITY_AREA_UPDATE_TIME = "key_province_city_area_update_time";

    /**
     * 乡镇数据更新的时间
     */
    public static final String TOWNSHIP_DATA_UPDATE_TIME = "key_township_data_update_time";

    /*-----------------------------------------------------------------------------------*/
    /* CMS数据部分key */
    /*-----------------------------------------------------------------------------------*/

    /**
     * 文件名缓存
     */
    public static final String CMS_CACHE_FILE = "CmsCacheFile";

    /**
     * 主tab 标签
     */
    public static final String CMS_MAIN_TAB = "CmsMainTab";
    /**
     * CMS缓存开关
     */
    public static final String CMS_CACHE_TOGGLE = "CmsCacheToggle";
    /**
     * 一级tab缓存内容
     */
    public static final String CMS_TAB_CONFIG_ONE = "CmsTabConfigOne";

    /**
     * 二级tab缓存内容
     */
    public static final String CMS_TAB_CONFIG_SECOND = "CmsTabConfigSecond";

    /**
     * 三级tab缓存内容
     */
    public static final String CMS_TAB_CONFIG_THIRD = "CmsTabConfigThird";

    /**
     * 一级模块名缓存
     */
    public static final String CMS_TAB_MODULE_ONE = "CmsTabModuleOne";

    /**
     * 二级模块缓存
     */
    public static final String CMS_TAB_MODULE_SECOND = "CmsTabModuleSecond";

    /**
     * 三级模块缓存
     */
    public static final String CMS_TAB_MODULE_THIRD = "CmsTabModuleThird";
}
