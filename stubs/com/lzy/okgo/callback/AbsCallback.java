// Stand-in for OkGo 3 (com.lzy.okgo.callback): request callback; convertResponse runs off the main thread, the rest on it.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {
	public abstract T convertResponse(okhttp3.Response response) throws Throwable;

	public abstract void onSuccess(Response<T> response);

	public void onError(Response<T> response) {
	}

	public void uploadProgress(Progress progress) {
	}
}
