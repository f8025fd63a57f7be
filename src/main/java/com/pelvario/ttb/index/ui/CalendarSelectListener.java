/*
 * Copies the start and end dates picked in the calendar list into CalendarActivity's startDate and
 * endDate fields, replacing any earlier pick; nothing else is triggered here.
 */
package com.pelvario.ttb.index.ui;

import com.pelvario.ttb.view.calendar.CalendarList;

class CalendarSelectListener implements CalendarList.OnDateSelectedListener {

    final CalendarActivity activity;

    CalendarSelectListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(String startDate, String endDate) {
        activity.startDate = startDate;
        activity.endDate = endDate;
    }
}
