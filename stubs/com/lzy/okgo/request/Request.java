// Stand-in for OkGo 3 (com.lzy.okgo.request): shared part of a request (url, headers, params, tag) and its execution.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;

public abstract class Request<R extends Request<R>> {
	protected final String url;
	protected final Headers.Builder headers = new Headers.Builder();
	protected final Map<String, String> params = new LinkedHashMap<>();
	protected Object tag;

	Request(String url) {
		this.url = url;
	}

	@SuppressWarnings("unchecked")
	public R headers(String key, String value) {
		if (value != null) headers.removeAll(key).addUnsafeNonAscii(key, value);
		return (R) this;
	}

	@SuppressWarnings("unchecked")
	public R params(Map<String, String> map) {
		if (map != null) for (Map.Entry<String, String> e : map.entrySet()) if (e.getValue() != null) params.put(e.getKey(), e.getValue());
		return (R) this;
	}

	@SuppressWarnings("unchecked")
	public R tag(Object tag) {
		this.tag = tag;
		return (R) this;
	}

	/** Builds the OkHttp request; the callback is passed for upload progress. */
	abstract okhttp3.Request build(AbsCallback<?> callback);

	okhttp3.Request.Builder builder() {
		return new okhttp3.Request.Builder().headers(headers.build()).tag(tag);
	}

	/** Runs the call on OkHttp's threads (retrying failed transfers up to the retry count) and reports on the main thread. */
	public <T> void execute(final AbsCallback<T> callback) {
		okhttp3.Request request;
		try {
			request = build(callback);
		} catch (RuntimeException e) {
			deliver(callback, Response.<T>error(e, null));
			return;
		}
		OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
			int retries;

			@Override
			public void onFailure(Call call, IOException e) {
				if (!call.isCanceled() && retries++ < OkGo.getInstance().getRetryCount()) {
					call.clone().enqueue(this);
					return;
				}
				deliver(callback, Response.<T>error(e, null));
			}

			@Override
			public void onResponse(Call call, okhttp3.Response response) {
				try {
					// Any status outside 200 to 299 becomes an error here, while the library
					// treats only 404 and codes of 500 and above as errors and converts the rest.
					if (!response.isSuccessful()) {
						deliver(callback, Response.<T>error(new IOException("HTTP " + response.code() + " " + response.message()), response));
					} else {
						deliver(callback, Response.success(callback.convertResponse(response), response));
					}
				} catch (Throwable t) {
					deliver(callback, Response.<T>error(t, response));
				} finally {
					response.close();
				}
			}
		});
	}

	static <T> void deliver(final AbsCallback<T> callback, final Response<T> response) {
		onMain(new Runnable() {
			@Override
			public void run() {
				if (response.isSuccessful()) callback.onSuccess(response);
				else callback.onError(response);
			}
		});
	}

	static void onMain(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	/** Wraps a body so that writing it reports upload progress to the callback. */
	static RequestBody withProgress(final RequestBody body, final AbsCallback<?> callback) {
		return new RequestBody() {
			@Override
			public MediaType contentType() {
				return body.contentType();
			}

			@Override
			public long contentLength() throws IOException {
				return body.contentLength();
			}

			@Override
			public void writeTo(BufferedSink sink) throws IOException {
				// The whole body is copied into memory first, and progress is posted after each
				// chunk of up to 8192 bytes with no limit on how often, whereas the library's
				// progress body spaces its reports out in time.
				Buffer buffer = new Buffer();
				body.writeTo(buffer);
				long total = buffer.size(), sent = 0;
				while (!buffer.exhausted()) {
					long n = Math.min(8192, buffer.size());
					sink.write(buffer, n);
					sent += n;
					final Progress progress = new Progress(sent, total);
					onMain(new Runnable() {
						@Override
						public void run() {
							callback.uploadProgress(progress);
						}
					});
				}
			}
		};
	}
}
