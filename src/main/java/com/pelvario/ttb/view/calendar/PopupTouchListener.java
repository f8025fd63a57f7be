/*
 * Acts as the tip popup's touch interceptor and never consumes a touch, returning false so the
 * popup handles every event normally.
 */
package com.pelvario.ttb.view.calendar;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {

    final CalendarList calendarList;

    PopupTouchListener(CalendarList calendarList) {
        this.calendarList = calendarList;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
