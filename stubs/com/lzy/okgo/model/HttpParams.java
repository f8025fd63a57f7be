// Stand-in for OkGo 3 (com.lzy.okgo.model): request body media types.
package com.lzy.okgo.model;

import okhttp3.MediaType;

public class HttpParams {
	public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
}
