// Stand-in for OkGo 3 (com.lzy.okgo.request): POST request with a JSON/string body or form params.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest extends Request<PostRequest> {
	private RequestBody body;

	public PostRequest(String url) {
		super(url);
	}

	public PostRequest upJson(String json) {
		return upString(json, HttpParams.MEDIA_TYPE_JSON);
	}

	public PostRequest upString(String text, MediaType type) {
		body = RequestBody.create(type, text);
		return this;
	}

	@Override
	okhttp3.Request build(AbsCallback<?> callback) {
		RequestBody b = body;
		if (b == null) {
			FormBody.Builder form = new FormBody.Builder();
			for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
			b = form.build();
		}
		return builder().url(url).post(withProgress(b, callback)).build();
	}
}
