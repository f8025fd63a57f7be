// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.api): a header view the layout shows above its content, with the callbacks the layout drives.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {
	View getView();

	SpinnerStyle getSpinnerStyle();

	void setPrimaryColors(int... colors);

	/** Horizontal drag (percentX, offsetX, offsetMax). */
	void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

	/** Finger pulling: percent of header height, offset px, header height, max drag height. */
	void onPulling(float percent, int offset, int height, int maxDragHeight);

	/** Whether horizontal drag is reported. */
	boolean isSupportHorizontalDrag();

	/** Spinner moving after the finger is lifted. */
	void onReleasing(float percent, int offset, int height, int maxDragHeight);

	/** Header attached to a layout. */
	void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

	/** Released past the header height; a refresh starts. */
	void onReleased(RefreshLayout layout, int height, int maxDragHeight);

	/** Refreshing has started. */
	void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

	void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

	/** Refresh finished; returns the delay in ms before the header closes. */
	int onFinish(RefreshLayout layout, boolean success);
}
