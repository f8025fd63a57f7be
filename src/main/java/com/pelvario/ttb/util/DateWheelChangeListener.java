/*
 * Shared scroll listener for every DateDialog wheel. When any wheel stops, it re-reads all five
 * wheels into the dialog's year, month, day, hour and minute fields. When the year or month wheel
 * moved, it also rebuilds the day wheel for the new month's length.
 */
package com.pelvario.ttb.util;

import com.pelvario.viewlibrary.views.wheelview.OnWheelScrollListener;
import com.pelvario.viewlibrary.views.wheelview.WheelView;

class DateWheelChangeListener implements OnWheelScrollListener {

	DateWheelChangeListener(DialogUtils.DateDialog holder) {
		this.holder = holder;
	}

	final DialogUtils.DateDialog holder;

	@Override
	public void onScrollingStarted(WheelView wheel) {

	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		if (holder.pickerMode == 0) {
			holder.year = holder.yearWheel.getCurrentItem() + holder.minYear;
		} else {
			holder.year = holder.minYear - 100 + holder.yearWheel.getCurrentItem();
		}
		holder.month = holder.monthWheel.getCurrentItem() + 1;
		holder.day = holder.dayWheel.getCurrentItem() + 1;
		holder.minute = holder.minuteWheel.getCurrentItem();
		// The hour wheel starts at 1, so its index is one less than the hour.
		holder.hour = holder.hourWheel.getCurrentItem() + 1;
		// update days
		if (wheel.isMonth || wheel.isYear) {
			holder.updateDayWheel(holder.year, holder.month);
			int length = holder.getDaysInMonth(holder.year, holder.month);
			if (holder.day > length) {
				holder.dayWheel.setCurrentItem(length - 1);
			}
			holder.day = holder.dayWheel.getCurrentItem() + 1;
			holder.day = holder.clampDay(holder.year, holder.month, holder.day);
		}

	}
}
