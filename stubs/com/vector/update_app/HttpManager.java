// Stand-in for UpdateAppUtils (com.vector.update_app.HttpManager): the network calls the update manager makes through the app; a and b are the obfuscated Callback and FileCallback.
package com.vector.update_app;

import android.os.Handler;

import java.io.File;
import java.util.Map;

public interface HttpManager {
	void asyncGet(String url, Map<String, String> params, a callback);

	void asyncPost(String url, Map<String, String> params, a callback);

	void asyncPost(String url, String json, a callback);

	void download(Handler handler, String apkName, String md5, String fileName, String savePath, String downLoadUrl, b callback);

	/** Request result: a(String) the response body, b(String) an error. */
	interface a {
		void a(String result);

		void b(String error);
	}

	interface FileCallback {
		void onBefore();

		void onProgress(float progress, long totalSize);

		void onError(String error);

		void onResponse(File file);
	}

	interface b extends FileCallback {
	}
}
