/*
 * Gives each month header all seven spans of the grid so it fills its own row, and every other
 * item a single span.
 */
package com.pelvario.ttb.view.calendar;

import android.support.v7.widget.GridLayoutManager;

class CalendarSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final CalendarList calendarList;

    CalendarSpanSizeLookup(CalendarList calendarList) {
        this.calendarList = calendarList;
    }

    @Override
    public int getSpanSize(int position) {
        if (CalendarItem.TYPE_MONTH == calendarList.adapter.items.get(position).getType()) {
            return 7;
        } else {
            return 1;
        }
    }
}
