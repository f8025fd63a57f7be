/*
 * OkHttp interceptor that logs one entry for the outgoing request and one for the response or the
 * failure. The level is copied once per call, so a concurrent setLevel cannot mix formats within
 * one exchange. HEADERS adds header lines. BODY also adds bodies whose media type passes isText.
 */
package com.pelvario.utillibrary.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/** Logs requests and responses through LogUtils; BODY logs text/JSON/form bodies only (up to 1 MB of a response). */
public class AppOkLoggerInterceptor implements Interceptor {

	public enum Level {NONE, BASIC, HEADERS, BODY}

	private volatile Level level = Level.NONE;

	public void setLevel(Level level) {
		this.level = level == null ? Level.NONE : level;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Level level = this.level;
		Request request = chain.request();
		if (level == Level.NONE) return chain.proceed(request);
		boolean headers = level != Level.BASIC, body = level == Level.BODY;
		StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
		if (headers) sb.append('\n').append(request.headers());
		RequestBody requestBody = request.body();
		if (body && requestBody != null && isText(requestBody.contentType())) {
			Buffer buffer = new Buffer();
			requestBody.writeTo(buffer);
			sb.append('\n').append(buffer.readUtf8());
		}
		LogUtils.log(sb);
		long start = System.nanoTime();
		Response response;
		try {
			response = chain.proceed(request);
		} catch (IOException e) {
			LogUtils.log("<-- HTTP FAILED: " + e);
			// The failure is logged and rethrown unchanged, so callers still see the original
			// IOException.
			throw e;
		}
		sb = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.request().url())
				.append(" (").append((System.nanoTime() - start) / 1000000).append("ms)");
		if (headers) sb.append('\n').append(response.headers());
		ResponseBody responseBody = response.body();
		if (body && responseBody != null && isText(responseBody.contentType())) {
			// peekBody copies at most 1 MiB (1 << 20 bytes) without consuming the stream, so the
			// caller still reads the full body.
			sb.append('\n').append(response.peekBody(1 << 20).string());
		}
		LogUtils.log(sb);
		return response;
	}

	private static boolean isText(MediaType type) {
		return type != null && ("text".equals(type.type()) || type.subtype().contains("json") || type.subtype().contains("form-urlencoded"));
	}
}
