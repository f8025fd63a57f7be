// Stand-in for GSYVideoPlayer's SystemPlayerManager (com.shuyu.gsyvideoplayer.player): plays through android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.player;

import android.media.MediaPlayer;

public class SystemPlayerManager extends MediaPlayer {
}
