package com.pelvario.networklibrary.okgo;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The signed form of a request: JsonHelper's filtered, sorted JSON, then SignUtil's HMAC-SHA1. */
@RunWith(RobolectricTestRunner.class)
public class RequestSigningTest {

	@Test
	public void signingJsonDropsExcludedAndEmptyFieldsSortsKeysAndFormatsNumbers() {
		Map<String, Object> body = new HashMap<>();
		body.put("phone", "13800000000");
		body.put("signature", "old");
		body.put("osType", "android");
		body.put("name", "x");
		body.put("remark", "");
		body.put("latitude", 31.2);
		body.put("count", 5);

		assertEquals("{\"count\":\"5\",\"latitude\":\"31.200000\",\"phone\":\"13800000000\"}",
				JsonHelper.toJson(body, true));
		assertEquals("{\"count\":\"5\",\"latitude\":\"31.2\",\"name\":\"x\",\"osType\":\"android\","
				+ "\"phone\":\"13800000000\",\"remark\":\"\",\"signature\":\"old\"}", JsonHelper.toJson(body, false));
	}

	@Test
	public void signIsLowercaseHexHmacSha1() {
		assertEquals("de7c9b85b8b78aa6bc8a7a36f70a90701c9db4d9",
				SignUtil.sign("The quick brown fox jumps over the lazy dog", "key"));
		assertEquals(40, SignUtil.sign("{}").length());
	}
}
