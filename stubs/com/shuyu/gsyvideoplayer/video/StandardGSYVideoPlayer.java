// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer.video): a video view playing a local or http video through MediaPlayer, with thumb, title, back, start and full-screen controls.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout implements SurfaceHolder.Callback, AudioManager.OnAudioFocusChangeListener {
	private final FrameLayout thumb;
	private final TextView title;
	private final ImageView back;
	private final ImageView fullscreenButton;
	private final ImageView start;
	private String url;
	private Map<String, String> headers;
	private String playTag = "";
	private int playPosition = -1;
	private boolean touchWidget = true;
	private boolean autoFullWithSize;
	private boolean showFullAnimation;
	private boolean releaseWhenLossAudio = true;
	private VideoAllCallBack callBack;
	private MediaPlayer player;
	private boolean prepared;
	private boolean pausedByCall;
	private SurfaceHolder holder;
	private float downX;
	private Activity fullActivity;
	private ViewGroup normalParent;
	private int normalIndex;
	private ViewGroup.LayoutParams normalParams;

	public StandardGSYVideoPlayer(Context context) {
		this(context, null);
	}

	public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.BLACK);
		SurfaceView surface = new SurfaceView(context);
		surface.getHolder().addCallback(this);
		// Every control is built in code over a SurfaceView. StandardGSYVideoPlayer inflates a
		// layout that also has a seek bar, current and total time texts and a bottom progress bar,
		// none of which exist in this stub.
		addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
		thumb = new FrameLayout(context);
		addView(thumb, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		LinearLayout top = new LinearLayout(context);
		top.setGravity(Gravity.CENTER_VERTICAL);
		back = new ImageView(context);
		back.setImageResource(android.R.drawable.ic_menu_revert);
		back.setOnClickListener(v -> backFromFull(getContext()));
		top.addView(back);
		title = new TextView(context);
		title.setTextColor(Color.WHITE);
		top.addView(title);
		addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
		start = new ImageView(context);
		start.setImageResource(android.R.drawable.ic_media_play);
		start.setOnClickListener(v -> clickStart());
		addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		fullscreenButton = new ImageView(context);
		fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
		fullscreenButton.setOnClickListener(v -> {
			if (fullActivity == null) startWindowFullscreen(getContext(), false, false);
			else backFromFull(fullActivity);
		});
		addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
	}

	public TextView getTitleTextView() {
		return title;
	}

	public ImageView getBackButton() {
		return back;
	}

	public ImageView getFullscreenButton() {
		return fullscreenButton;
	}

	/** Whether a horizontal swipe over the video seeks. */
	public void setIsTouchWiget(boolean touchWidget) {
		this.touchWidget = touchWidget;
	}

	/** Shown until the video plays. */
	public void setThumbImageView(View view) {
		thumb.removeAllViews();
		if (view != null) thumb.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public boolean setUp(String url, boolean cacheWithPlay, String title) {
		return setUpLazy(url, cacheWithPlay, null, null, title);
	}

	/** Keeps the source until startPlayLogic; url is a file path or a file, content or http Uri. Nothing is cached, so cacheWithPlay and cachePath are not used. */
	public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
		if (TextUtils.isEmpty(url)) return false;
		if (player != null) GSYVideoManager.instance().release();
		this.url = url;
		headers = mapHeadData;
		this.title.setText(title);
		return true;
	}

	public void setPlayTag(String playTag) {
		this.playTag = playTag;
	}

	public void setPlayPosition(int playPosition) {
		this.playPosition = playPosition;
	}

	/** In full screen, a video taller than wide keeps the portrait orientation. */
	public void setAutoFullWithSize(boolean autoFullWithSize) {
		this.autoFullWithSize = autoFullWithSize;
	}

	public void setShowFullAnimation(boolean showFullAnimation) {
		this.showFullAnimation = showFullAnimation;
	}

	/** On audio focus loss: true releases the video, false pauses it. */
	public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
		this.releaseWhenLossAudio = releaseWhenLossAudio;
	}

	public void setVideoAllCallBack(VideoAllCallBack callBack) {
		this.callBack = callBack;
	}

	public void startPlayLogic() {
		if (url == null) return;
		Uri uri = Uri.parse(url);
		boolean local = uri.getScheme() == null || "file".equals(uri.getScheme());
		MediaPlayer mp = GSYVideoManager.instance().play(this, playTag, playPosition, local);
		player = mp;
		prepared = false;
		try {
			if (uri.getScheme() == null) mp.setDataSource(url);
			else mp.setDataSource(getContext(), uri, headers);
			if (holder != null) mp.setDisplay(holder);
			mp.setOnPreparedListener(p -> {
				prepared = true;
				requestAudioFocus();
				p.start();
				showPlaying(true);
				if (callBack != null) callBack.onPrepared(url);
			});
			mp.setOnCompletionListener(p -> {
				showPlaying(false);
				if (callBack != null) callBack.onAutoComplete(url);
			});
			mp.setOnErrorListener((p, what, extra) -> {
				GSYVideoManager.instance().release();
				return true;
			});
			mp.prepareAsync();
			start.setVisibility(GONE);
		} catch (Exception e) {
			GSYVideoManager.instance().release();
		}
	}

	public boolean isPlaying() {
		return player != null && prepared && player.isPlaying();
	}

	public void onVideoPause() {
		if (isPlaying()) {
			player.pause();
			pausedByCall = true;
			showPlaying(false);
		}
	}

	public void onVideoResume() {
		if (pausedByCall && player != null && prepared) {
			player.start();
			showPlaying(true);
		}
		pausedByCall = false;
	}

	/** Length in ms, 0 before the video is prepared. */
	public int getDuration() {
		return player != null && prepared ? player.getDuration() : 0;
	}

	/** Called by GSYVideoManager when this view's player is released. */
	public void onReleased() {
		player = null;
		prepared = false;
		pausedByCall = false;
		showPlaying(false);
		((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(this);
	}

	private void clickStart() {
		if (player == null || !prepared) startPlayLogic();
		else if (player.isPlaying()) {
			player.pause();
			showPlaying(false);
		} else {
			player.start();
			showPlaying(true);
		}
	}

	private void showPlaying(boolean playing) {
		if (playing) thumb.setVisibility(GONE);
		start.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
		start.setVisibility(playing ? GONE : VISIBLE);
	}

	private void requestAudioFocus() {
		((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		// Only a permanent loss is acted on, and AUDIOFOCUS_LOSS_TRANSIENT is ignored here.
		// GSYVideoPlayer pauses the video on a transient loss as well.
		if (focusChange != AudioManager.AUDIOFOCUS_LOSS) return;
		if (releaseWhenLossAudio) GSYVideoManager.instance().release();
		else onVideoPause();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
		if (event.getActionMasked() != MotionEvent.ACTION_UP) return true;
		float dx = event.getX() - downX;
		// Only a horizontal swipe is handled, and it seeks on release by its share of the view
		// width times the duration; for example, a swipe of half the width on a 60000 ms video
		// moves 30000 ms. StandardGSYVideoPlayer also changes brightness and volume on vertical
		// swipes.
		if (touchWidget && prepared && player != null && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop() && getWidth() > 0) {
			int to = player.getCurrentPosition() + (int) (dx / getWidth() * player.getDuration());
			player.seekTo(Math.max(0, Math.min(to, player.getDuration())));
		} else {
			performClick();
			clickStart();
		}
		return true;
	}

	/** Moves this view over the whole window of context's activity; statusBar false hides the status bar, actionBar false the action bar. */
	public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
		Activity activity = activityOf(context);
		if (activity == null || fullActivity != null) return this;
		// This view itself is detached from its parent and returned. GSYVideoPlayer instead builds
		// a second player view in the window, hands playback to it and returns that new view, so
		// here the caller keeps the same instance in and out of full screen.
		normalParent = (ViewGroup) getParent();
		if (normalParent != null) {
			normalIndex = normalParent.indexOfChild(this);
			normalParams = getLayoutParams();
			normalParent.removeView(this);
		}
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		fullActivity = activity;
		if (!statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (!actionBar && activity.getActionBar() != null) activity.getActionBar().hide();
		boolean portrait = autoFullWithSize && player != null && prepared && player.getVideoHeight() > player.getVideoWidth();
		activity.setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		if (showFullAnimation) {
			setAlpha(0f);
			animate().alpha(1f).setDuration(300);
		}
		GSYVideoManager.instance().setFullscreen(this);
		return this;
	}

	/** Puts this view back where it was before full screen; false when it is not full screen in context's activity. */
	public boolean backFromFull(Context context) {
		if (fullActivity == null || fullActivity != activityOf(context)) return false;
		((ViewGroup) getParent()).removeView(this);
		if (normalParent != null) normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalParams);
		fullActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (fullActivity.getActionBar() != null) fullActivity.getActionBar().show();
		fullActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		setAlpha(1f);
		fullActivity = null;
		normalParent = null;
		GSYVideoManager.instance().setFullscreen(null);
		return true;
	}

	private static Activity activityOf(Context context) {
		while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
		return context instanceof Activity ? (Activity) context : null;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		this.holder = holder;
		if (player != null) player.setDisplay(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		this.holder = null;
		if (player != null) player.setDisplay(null);
	}
}
