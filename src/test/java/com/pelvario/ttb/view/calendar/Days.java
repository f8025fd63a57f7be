package com.pelvario.ttb.view.calendar;

import com.pelvario.ttb.Screens;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import java.util.concurrent.TimeUnit;

/** Finds the calendar cell of a day, as the user does by looking at the calendar. */
public final class Days {
	private Days() {
	}

	/** The shown cell of the day (yyyy-MM-dd), scrolled into view. */
	public static View cell(CalendarList list, String date) {
		for (int i = 0; i < list.adapter.items.size(); i++) {
			CalendarItem item = list.adapter.items.get(i);
			if (item.getType() != CalendarItem.TYPE_DAY || item.getDate() == null || !CalendarList.dateFormat.format(item.getDate()).equals(date)) continue;
			list.recyclerView.scrollToPosition(i);
			shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
			RecyclerView.ViewHolder holder = list.recyclerView.findViewHolderForAdapterPosition(i);
			if (holder != null) return holder.itemView;
		}
		fail(date + " is not shown in the calendar");
		return null;
	}

	/** Taps the day's cell, then lets the clock pass the click guard. */
	public static void tap(CalendarList list, String date) {
		Screens.tap(cell(list, date));
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
	}
}
