// Stand-in for GSYVideoPlayer's obfuscated GSYVideoManager (com.shuyu.gsyvideoplayer.q, members as called): a() instance, a(ctx) backFromWindowFull, b() releaseAllVideos, c() onPause, d() onResume.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class q {
	public static GSYVideoManager a() {
		return GSYVideoManager.instance();
	}

	public static boolean a(Context context) {
		return GSYVideoManager.backFromWindowFull(context);
	}

	public static void b() {
		GSYVideoManager.releaseAllVideos();
	}

	public static void c() {
		GSYVideoManager.onPause();
	}

	public static void d() {
		GSYVideoManager.onResume();
	}
}
