// Stand-in for AppUpdate by WVector (com.vector.update_app.HttpManager): the network calls the update manager makes through the app.
package com.vector.update_app;

import android.os.Handler;

import java.io.File;
import java.util.Map;

public interface HttpManager {
	void asyncGet(String url, Map<String, String> params, Callback callback);

	void asyncPost(String url, Map<String, String> params, Callback callback);

	void asyncPost(String url, String json, Callback callback);

	void download(Handler handler, String apkName, String md5, String fileName, String savePath, String downLoadUrl, FileCallback callback);

	/** Request result: onResponse(String) the response body, onError(String) an error. */
	interface Callback {
		void onResponse(String result);

		void onError(String error);
	}

	interface FileCallback {
		void onBefore();

		void onProgress(float progress, long totalSize);

		void onError(String error);

		void onResponse(File file);
	}
}
