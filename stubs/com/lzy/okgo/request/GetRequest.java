// Stand-in for OkGo 3 (com.lzy.okgo.request): GET request; params go into the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.AbsCallback;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest extends Request<GetRequest> {
	public GetRequest(String url) {
		super(url);
	}

	@Override
	okhttp3.Request build(AbsCallback<?> callback) {
		HttpUrl parsed = HttpUrl.parse(url);
		if (parsed == null) throw new IllegalArgumentException("bad url: " + url);
		HttpUrl.Builder b = parsed.newBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) b.addQueryParameter(e.getKey(), e.getValue());
		return builder().url(b.build()).get().build();
	}
}
