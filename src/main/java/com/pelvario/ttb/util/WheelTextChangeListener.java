/*
 * Scroll listener for WheelTextDialog. When scrolling ends, it copies the list entry at the
 * wheel's current index into the dialog's selectedItem, which confirm then delivers.
 */
package com.pelvario.ttb.util;

import com.pelvario.viewlibrary.views.wheelview.OnWheelScrollListener;
import com.pelvario.viewlibrary.views.wheelview.WheelView;

class WheelTextChangeListener implements OnWheelScrollListener {

	WheelTextChangeListener(DialogUtils.WheelTextDialog holder) {
		this.holder = holder;
	}

	final DialogUtils.WheelTextDialog holder;

	@Override
	public void onScrollingStarted(WheelView wheel) {

	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		int currentItem = wheel.getCurrentItem();
		holder.selectedItem = holder.items.get(currentItem);
	}
}
