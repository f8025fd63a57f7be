// Stand-in for OkGo 3 (com.lzy.okgo): request entry point and global settings over the served OkHttp 3.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
	private static final OkGo INSTANCE = new OkGo();
	private Application context;
	private OkHttpClient client;
	private CacheMode cacheMode = CacheMode.NO_CACHE;
	private long cacheTime = -1;
	private int retryCount;

	public static OkGo getInstance() {
		return INSTANCE;
	}

	public static GetRequest get(String url) {
		return new GetRequest(url);
	}

	public static PostRequest post(String url) {
		return new PostRequest(url);
	}

	public OkGo init(Application app) {
		context = app;
		return this;
	}

	public Application getContext() {
		return context;
	}

	public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
		client = okHttpClient;
		return this;
	}

	public synchronized OkHttpClient getOkHttpClient() {
		if (client == null) client = new OkHttpClient();
		return client;
	}

	/** Only NO_CACHE exists; responses are never cached. */
	public OkGo setCacheMode(CacheMode mode) {
		cacheMode = mode;
		return this;
	}

	/**
	 * The time is stored but nothing reads it, unlike the library, where it limits how long a
	 * cached response stays valid.
	 */
	public OkGo setCacheTime(long time) {
		cacheTime = time;
		return this;
	}

	public OkGo setRetryCount(int count) {
		if (count < 0) throw new IllegalArgumentException("retryCount must be >= 0");
		retryCount = count;
		return this;
	}

	public int getRetryCount() {
		return retryCount;
	}

	/** Cancels every queued and running call of the client. */
	public void cancelAll() {
		getOkHttpClient().dispatcher().cancelAll();
	}
}
