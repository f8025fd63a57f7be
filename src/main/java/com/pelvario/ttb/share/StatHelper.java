/*
 * Provides thin static wrappers over Umeng's MobclickAgent, so screens can report analytics events
 * without calling the SDK directly. reportAdShareType additionally builds the attribute map for
 * one specific event.
 */
package com.pelvario.ttb.share;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class StatHelper {
    public static void onEvent(Context context, String event) {
        //友盟
        MobclickAgent.onEvent(context, event);
    }

    public static void onEventObject(Context context, String event, Map<String, Object> map) {
        MobclickAgent.onEventObject(context, event, map);
    }

    public static void onEventValue(Context context, String event, Map<String, String> map, int value) {
        MobclickAgent.onEventValue(context, event, map, value);
    }

    public static void reportAdShareType(Context context, int adShareType) {
        Map<String, Object> map = new HashMap<>();
        // The share type is boxed as an Integer under the key "type" and is reported under
        // StatEvents.AD_SHARE_TYPE_KEY, not AD_SHARE_CLICK_EVENT.
        map.put("type", adShareType);
        StatHelper.onEventObject(context, StatEvents.AD_SHARE_TYPE_KEY, map);
    }
}
