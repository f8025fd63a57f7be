/*
 * Produces lowercase hexadecimal HMAC-SHA1 signatures of UTF-8 strings, 40 characters for the
 * 20-byte digest, using the fixed key unless another key is passed.
 */
package com.pelvario.networklibrary.okgo;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignUtil {
    public SignUtil() {
    }

    private static final String CHARSET = "UTF-8";
    private static final String SECRET_KEY = "YOUR_SIGN_SECRET";
    private static final String HMAC_ALGORITHM = "HmacSHA1";

    /**
     * HMAC SHA1算法签名
     *
     * @param rawStr 原始字符串
     * @return 签名字符串(小写)
     */
    public static String sign(String rawStr) {
        return sign(rawStr, SECRET_KEY);
    }

    /**
     * Any failure, such as a null input or key, is printed and returns an empty string instead of
     * throwing.
     */
    public static String sign(String rawStr, String secretKey) {
        try {
            SecretKeySpec signingKey = new SecretKeySpec(secretKey.getBytes(CHARSET), HMAC_ALGORITHM);
            Mac mac = Mac.getInstance(HMAC_ALGORITHM);
            mac.init(signingKey);
            String signStr = toHexString(mac.doFinal(rawStr.getBytes(CHARSET)));
            return signStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        // A null array yields an empty string.
        for (int i = 0; b != null && i < b.length; i++) {
            // Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than
            // "ffffffff". 0x0A gives "a", which the next step pads to "0a".
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
