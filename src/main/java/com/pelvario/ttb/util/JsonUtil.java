/*
 * Wraps fastjson with one shared serializer setup: a static block makes BigInteger and long values
 * serialize as strings, and any failure while parsing becomes a null result.
 */
package com.pelvario.ttb.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.ToStringSerializer;

import java.math.BigInteger;

public class JsonUtil {

	static SerializeConfig serializeConfig;

	static {
		// This is fastjson's global config, so the string serialization also applies to other code
		// that uses the global instance.
		serializeConfig = SerializeConfig.getGlobalInstance();
		serializeConfig.put(BigInteger.class, ToStringSerializer.instance);
		serializeConfig.put(Long.class, ToStringSerializer.instance);
		serializeConfig.put(Long.TYPE, ToStringSerializer.instance);
	}

	public static Object parseObject(String text, Class clazz) {
		try {
			return JSON.parseObject(text, clazz);
		} catch (Exception e) {
			return null;
		} catch (Error e) {
			return null;
		}
	}


	public static String toJsonString(Object object) {
		SignatureExcludeFilter signatureExcludeFilter = new SignatureExcludeFilter();
		return JSON.toJSONString(object, serializeConfig, signatureExcludeFilter);
	}
}
