// Stand-in for the CJT camera library's JCameraView (com.cjt2325.cameralibrary): no camera on this host, so a plain view whose close button calls the left-click listener; no photo or video is ever taken.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {
	private ClickListener leftClickListener;
	private JCameraListener cameraListener;

	public JCameraView(Context context) {
		this(context, null);
	}

	public JCameraView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.BLACK);
		ImageView close = new ImageView(context);
		close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		close.setOnClickListener(v -> {
			if (leftClickListener != null) leftClickListener.onClick();
		});
		addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
	}

	public void setLeftClickListener(ClickListener listener) {
		leftClickListener = listener;
	}

	/** Kept for a capture, which this stand-in never makes. */
	public void setJCameraLisenter(JCameraListener listener) {
		cameraListener = listener;
	}
}
