// Stand-in for the CJT camera library's JCameraListener (com.cjt2325.cameralibrary.listener): captureSuccess a taken photo, recordSuccess a recorded video.
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
	void captureSuccess(Bitmap bitmap);

	void recordSuccess(String url, Bitmap firstFrame);
}
