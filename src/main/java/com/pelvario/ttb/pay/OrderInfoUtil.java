/*
 * Builds the parameters of an Alipay app payment and turns them into two strings: the URL-encoded
 * parameter list, and a sign= part signed with RsaSigner over the same pairs left unencoded. Both
 * joins sort the keys, so the signed text and the sent text list the parameters in the same order.
 */
package com.pelvario.ttb.pay;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the order string of an Alipay app payment (alipay.trade.app.pay) signed on the client.
 */
public final class OrderInfoUtil {
    private static final String APP_ID = "YOUR_ALIPAY_APP_ID";
    private static final String RSA_PRIVATE_KEY = "YOUR_ALIPAY_RSA_PRIVATE_KEY";

    private OrderInfoUtil() {
    }

    /**
     * uid and price travel back to the server in passback_params.
     */
    public static Map<String, String> buildOrderParamMap(boolean rsa2, String outTradeNo, String subject, String totalAmount, String uid, String price) {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", APP_ID);
        // Only subject is JSON-escaped; outTradeNo and totalAmount go in as given. passback_params
        // is URL-encoded, so uid 7 and price 1.5 become uid%3D7%26price%3D1.5.
        params.put("biz_content", "{\"out_trade_no\":\"" + outTradeNo + "\",\"subject\":\"" + escapeJson(subject)
                + "\",\"total_amount\":\"" + totalAmount + "\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"passback_params\":\""
                + encode("uid=" + uid + "&price=" + price) + "\"}");
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", rsa2 ? "RSA2" : "RSA");
        // Formatted with the device's default time zone.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        params.put("version", "1.0");
        return params;
    }

    /**
     * key=URL-encoded value pairs in key order, joined by &.
     */
    public static String buildOrderParam(Map<String, String> map) {
        return join(map, true);
    }

    /**
     * "sign=" and the URL-encoded signature of the sorted, unencoded pairs.
     */
    public static String buildSign(Map<String, String> map, boolean rsa2) {
        return "sign=" + encode(RsaSigner.sign(join(map, false), RSA_PRIVATE_KEY, rsa2));
    }

    /**
     * Keys sort in String order, so app_id comes before biz_content. A null value is written as
     * "null" when encode is false.
     */
    private static String join(Map<String, String> map, boolean encode) {
        List<String> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(encode ? encode(map.get(key)) : map.get(key));
        }
        return sb.toString();
    }

    private static String escapeJson(String value) {
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again.
        return value == null ? null : value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static String encode(String value) {
        try {
            // A null value becomes an empty string. Every Java platform must support UTF-8, so the
            // catch exists only to satisfy the checked exception.
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
