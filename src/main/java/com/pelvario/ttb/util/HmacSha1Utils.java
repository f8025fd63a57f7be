/*
 * Computes HMAC-SHA1 signatures as lowercase hex strings: sign uses the built-in key, and
 * hmacSha1Hex takes a key. Both the text and the key are encoded as UTF-8 before hashing.
 */
package com.pelvario.ttb.util;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HmacSHA1加密算法相关
 *
 */
public class HmacSha1Utils {

	private static final String CHARSET = "UTF-8";
	private static final String DEFAULT_KEY = "YOUR_HMAC_SHA1_KEY";
	
	 /**
	  * 使用默认密钥签名
	  * @param text
	  * @return
	  */
	public static String sign(String text){
		return hmacSha1Hex(text, DEFAULT_KEY);
	}
	
	private static final String ALGORITHM = "HmacSHA1";
	
	/**
	 * 得到基于HmacAlgorithm算法加密后的字符串
	 * 
	 * @param text
	 *            加密的字符串
	 * @param key
	 *            用于加密的密钥
	 * @return String 加密后字符串，如果发生错误怎返回""
	 */
	public static String hmacSha1Hex(String text, String key){
		String result = "";
		// Any failure, including a null text or key, is printed and yields an empty string instead
		// of an exception.
		try {
			byte[] bytesKey = key.getBytes(CHARSET);
			SecretKeySpec secretKey = new SecretKeySpec(bytesKey, ALGORITHM);
			Mac mac = Mac.getInstance(ALGORITHM);
			mac.init(secretKey);
			byte[] doFinal = mac.doFinal(text.getBytes(CHARSET));
			result = toHex(doFinal);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return result;
	}

	/**
	 * To hex string.
	 *
	 * @param bytes the bytes
	 * @return the string
	 */
	public static String toHex(byte[] bytes) {
		StringBuilder md5StrBuff = new StringBuilder();
		for (int i = 0; bytes != null && i < bytes.length; i++) {
			// Masking with 0xFF turns the signed byte into 0-255, and single digits are
			// zero-padded, so each byte gives two characters: -1 becomes "ff" and 10 becomes "0a".
			// A 20-byte SHA-1 MAC gives 40 characters.
			String v = Integer.toHexString(((int) bytes[i]) & 0xFF);
			if (v.length() == 1) {
				md5StrBuff.append('0');
			}

			md5StrBuff.append(v);
		}
		return md5StrBuff.toString();
	}
}
