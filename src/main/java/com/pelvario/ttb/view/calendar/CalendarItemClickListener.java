/*
 * Forwards a clicked adapter position to CalendarList.selectItem by looking up the item at that
 * position in the adapter's own list.
 */
package com.pelvario.ttb.view.calendar;

import android.view.View;

class CalendarItemClickListener implements CalendarList.CalendarAdapter.OnItemClickListener {

    final CalendarList calendarList;

    CalendarItemClickListener(CalendarList calendarList) {
        this.calendarList = calendarList;
    }

    @Override
    public void onItemClick(View view, int position) {
        calendarList.selectItem(calendarList.adapter.items.get(position));
    }
}
