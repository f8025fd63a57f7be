// Stand-in for GSYVideoPlayer's obfuscated player factory (com.shuyu.gsyvideoplayer.b.a, as called: a(Class)): picks the player class GSYVideoManager creates.
package com.shuyu.gsyvideoplayer.b;

import android.media.MediaPlayer;

public class a {
	private static Class<? extends MediaPlayer> playerClass = c.class;

	public static void a(Class<? extends MediaPlayer> playerManager) {
		playerClass = playerManager;
	}

	public static MediaPlayer create() {
		try {
			return playerClass.newInstance();
		} catch (ReflectiveOperationException e) {
			return new c();
		}
	}
}
