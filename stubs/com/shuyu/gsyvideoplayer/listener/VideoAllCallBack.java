// Stand-in for GSYVideoPlayer's VideoAllCallBack (com.shuyu.gsyvideoplayer.listener): playback events of a player view.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
	void onPrepared(String url, Object... objects);

	void onAutoComplete(String url, Object... objects);
}
