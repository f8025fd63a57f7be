/*
 * Computes HMAC-SHA1 digests with the standard javax.crypto Mac API and renders bytes as lowercase
 * hex. Both key and message are raw bytes; the exposed UTF-8 CHARSET is for callers that convert
 * strings first.
 */
package com.pelvario.ttb.util2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtil {

    public static final Charset CHARSET = StandardCharsets.UTF_8;
    private static final String ALGORITHM = "HmacSHA1";

    public static byte[] hmacSha1(byte[] value, byte[] keyBytes) {
        try {
            SecretKey key = new SecretKeySpec(keyBytes, ALGORITHM);
            Mac mac = Mac.getInstance(ALGORITHM);
            mac.init(key);
            byte[] bytes = mac.doFinal(value);
            return bytes;
        } catch (GeneralSecurityException gse) {
            // Checked crypto errors, such as a missing algorithm or a rejected key, are rethrown
            // as unchecked, so callers need no try block.
            throw new RuntimeException(gse);
        }
    }

    public static String toHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer(bytes.length * 2);
        // 将字节数组中每个字节拆解成2位16进制整数
        for (int i = 0; i < bytes.length; i++) {
            // The high nibble is the unsigned byte value divided by 16 and the low nibble is the
            // value masked with 0xf. For example, byte -1 (0xff) gives 15 for both, producing
            // "ff".
            sb.append("0123456789abcdef".charAt((bytes[i] & 0xff) / 16));
            sb.append("0123456789abcdef".charAt((bytes[i] & 0xf)));
        }
        return sb.toString();
    }
}
