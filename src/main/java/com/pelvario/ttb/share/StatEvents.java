/*
 * Holds the event-name strings that StatHelper passes to the Umeng analytics calls.
 */
package com.pelvario.ttb.share;

public class StatEvents {

    public static String AD_SHARE_CLICK_EVENT = "usercenter_ad_share_click";

    /**
     * 分享类型
     */
    public static String AD_SHARE_TYPE_KEY = "usercenter_ad_share_type";


}
