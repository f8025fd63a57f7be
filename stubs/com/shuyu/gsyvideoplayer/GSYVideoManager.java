// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer): the one MediaPlayer playing at a time, its view, tag and position.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
	private static final GSYVideoManager INSTANCE = new GSYVideoManager();
	private MediaPlayer player;
	private StandardGSYVideoPlayer owner;
	private StandardGSYVideoPlayer fullscreen;
	private boolean pausedByLifecycle;
	private String playTag = "";
	private int playPosition = -1;
	private boolean cacheFile;

	public static GSYVideoManager instance() {
		return INSTANCE;
	}

	public int getPlayPosition() {
		return playPosition;
	}

	public String getPlayTag() {
		return playTag;
	}

	/** True while the video playing is read from a local file (network videos are not cached here). */
	public boolean isCacheFile() {
		return cacheFile;
	}

	/** Stops what plays and gives a new player to owner. */
	public MediaPlayer play(StandardGSYVideoPlayer owner, String tag, int position, boolean localFile) {
		release();
		player = PlayerFactory.getPlayManager();
		this.owner = owner;
		playTag = tag == null ? "" : tag;
		playPosition = position;
		cacheFile = localFile;
		return player;
	}

	public void release() {
		if (player != null) player.release();
		player = null;
		StandardGSYVideoPlayer released = owner;
		owner = null;
		playTag = "";
		playPosition = -1;
		cacheFile = false;
		pausedByLifecycle = false;
		if (released != null) released.onReleased();
	}

	public void setFullscreen(StandardGSYVideoPlayer player) {
		fullscreen = player;
	}

	/** Puts a full-screen player of context's window back in place; false when there is none. */
	public static boolean backFromWindowFull(Context context) {
		return INSTANCE.fullscreen != null && INSTANCE.fullscreen.backFromFull(context);
	}

	public static void releaseAllVideos() {
		INSTANCE.release();
	}

	public static void onPause() {
		if (INSTANCE.owner != null && INSTANCE.owner.isPlaying()) {
			INSTANCE.owner.onVideoPause();
			INSTANCE.pausedByLifecycle = true;
		}
	}

	public static void onResume() {
		if (INSTANCE.pausedByLifecycle && INSTANCE.owner != null) INSTANCE.owner.onVideoResume();
		INSTANCE.pausedByLifecycle = false;
	}
}
