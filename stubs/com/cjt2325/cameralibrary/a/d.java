// Stand-in for the CJT camera library's obfuscated JCameraListener (com.cjt2325.cameralibrary.a.d): a(Bitmap) a taken photo, a(url, firstFrame) a recorded video.
package com.cjt2325.cameralibrary.a;

import android.graphics.Bitmap;

public interface d {
	void a(Bitmap bitmap);

	void a(String url, Bitmap firstFrame);
}
