// Stand-in for GSYVideoPlayer's obfuscated system player manager (com.shuyu.gsyvideoplayer.b.c): plays through android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.b;

import android.media.MediaPlayer;

public class c extends MediaPlayer {
}
