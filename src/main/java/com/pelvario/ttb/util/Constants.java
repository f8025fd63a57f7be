/*
 * Holds static compile-time values used across the app: a tag string, int codes 1 through 9, the
 * wxAppId, wxAppSecret and channelId strings, and string keys. The keys cover image and screen
 * size parameters and stored location, city, share, finger-user and goods-detail entries.
 */
package com.pelvario.ttb.util;

public class Constants {
    public static final String appTag = "ttb-android";
    /**
     * codeOne to codeNine each equal their own number, so comparisons against them are comparisons
     * with the plain ints 1 to 9.
     */
    public static final int codeOne = 1;
    public static final int codeTwo = 2;
    public static final int codeThree = 3;
    public static final int codeFour = 4;
    public static final int codeFive = 5;
    public static final int codeSix = 6;
    public static final int codeSeven = 7;
    public static final int codeEight = 8;
    public static final int codeNine = 9;
    public static final String wxAppId = "YOUR_WX_APP_ID";
    public static final String wxAppSecret = "YOUR_WX_APP_SECRET";
    public static final String channelId = "YOUR_CHANNEL_ID";
    /**
     * These dotted keys differ in form from the sharedpreferences_-prefixed keys below. Changing
     * any key string means lookups by the new string no longer match data saved under the old one.
     */
    public static final String deviceImageSizeKey = "api.param.device.image.size";
    public static final String imageSizeSuffixKey = "api.param.image.size.suffix";
    public static final String deviceScreenSizeKey = "device.screen.size";
    public static final String locationProvinceKey = "sharedpreferences_location_provice";
    public static final String locationCityKey = "sharedpreferences_location_city";
    public static final String locationAreaKey = "sharedpreferences_location_area";
    public static final String userSelectedCityKey = "sharedpreferences_user_select_city";
    public static final String locationLongitudeKey = "sharedpreferences_location_longitude";
    public static final String locationLatitudeKey = "sharedpreferences_location_latitude";
    public static final String shareWakeUpParamKey = "sharedpreferences_share_wake_up_param";
    public static final String fingerUserKey = "sharedpreferences_finger_user";
    public static final String fingerUserTimeKey = "sharedpreferences_finger_user_time";
    public static final String goodsDetailMonthsKey = "sharedpreferences_goodsdetail_months";

    public Constants() {
    }
}
