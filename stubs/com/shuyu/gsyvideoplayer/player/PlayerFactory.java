// Stand-in for GSYVideoPlayer's PlayerFactory (com.shuyu.gsyvideoplayer.player): setPlayManager(Class) picks the player class GSYVideoManager creates.
package com.shuyu.gsyvideoplayer.player;

import android.media.MediaPlayer;

public class PlayerFactory {
	private static Class<? extends MediaPlayer> playerClass = SystemPlayerManager.class;

	public static void setPlayManager(Class<? extends MediaPlayer> playerManager) {
		playerClass = playerManager;
	}

	public static MediaPlayer getPlayManager() {
		try {
			return playerClass.newInstance();
		} catch (ReflectiveOperationException e) {
			return new SystemPlayerManager();
		}
	}
}
