/*
 * Helpers for building a sorted query string, Base64 text and random UUID strings.
 */
package com.pelvario.networklibrary.okgo;

import android.util.Base64;

import com.pelvario.utillibrary.utils.StringUtils;
import com.logging.core.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 功能描述：工具类
 */

public class RequestHelper {
    public static final String CHARSET = "UTF-8";


    /**
     * 功能描述：给网址添加参数
     **/
    public static String buildQueryString(Map<String, String> querys) {
        String queryString = "";//返回字符串
        // Iterates over a copy of the keys, so removing entries from querys inside the loop does
        // not disturb the iteration.
        List<String> keys = new ArrayList<>(querys.keySet());
        Collections.sort(keys);
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String val = querys.get(key);
            if (StringUtils.isEmpty(val)) {
                querys.remove(key);
                LogHelper.error(key + " 参数值为空");
                continue;
            }
            if (!queryString.isEmpty()) {
                queryString = queryString + "&";
            }
            queryString = queryString + key + "=" + val;//最后一个参数后面没有&符号
        }
        return queryString;
    }

    /**
     * data 经过base64编码后的字符串
     *
     * @param data 须要进行base64编码的字符串
     */
    public static String base64Encode(String data) {
        byte[] bytes = Base64.encode(data.getBytes(), Base64.NO_WRAP);
        String encode = new String(bytes);
        return encode;
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }


    public static void uploadLog(String action, String screenName, String catalog, String item, Map<String, String> params) {
    }

    public static void trackEvent(String trackId, Map<String, String> params) {
    }

    public static void reportEvent(String eventName, Map<String, String> params) {
    }

}
