// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout), obfuscated RefreshHeader with the callbacks the layout drives.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface e extends RefreshHeader {
	/** Horizontal drag (percentX, offsetX, offsetMax). */
	void a(float percentX, int offsetX, int offsetMax);

	/** Finger pulling: percent of header height, offset px, header height, max drag height. */
	void a(float percent, int offset, int height, int maxDragHeight);

	/** Whether horizontal drag is reported. */
	boolean a();

	/** Spinner moving after the finger is lifted. */
	void b_(float percent, int offset, int height, int maxDragHeight);

	/** Header attached to a layout. */
	void a(RefreshKernel kernel, int height, int maxDragHeight);

	/** Released past the header height; a refresh starts. */
	void a(RefreshLayout layout, int height, int maxDragHeight);

	/** Refreshing has started. */
	void a_(RefreshLayout layout, int height, int maxDragHeight);

	void a(RefreshLayout layout, RefreshState oldState, RefreshState newState);

	/** Refresh finished; returns the delay in ms before the header closes. */
	int a(RefreshLayout layout, boolean success);
}
