/*
 * Plain mutable cell model. type says whether the cell is a day or a month header. state says how
 * a day sits relative to a chosen start and end.
 */
package com.pelvario.ttb.view.calendar;

import java.util.Date;

/**
 * One cell of CalendarList: a month header, a day, or a blank day cell (no date, no day text).
 */
public class CalendarItem {
    /**
     * CalendarItemDecoration compares RecyclerView view types against TYPE_MONTH, so the adapter
     * must report these constants as its item view types.
     */
    public static final int TYPE_DAY = 0;
    public static final int TYPE_MONTH = 1;

    public static final int STATE_NONE = 0;
    public static final int STATE_START = 1;
    public static final int STATE_END = 2;
    public static final int STATE_IN_RANGE = 3;
    //不可选
    public static final int STATE_HIGHLIGHTED = 4;

    /**
     * A new cell starts as a day with no range state.
     */
    private int type = TYPE_DAY;
    private int state = STATE_NONE;
    private Date date;
    private String dayText;
    private String monthText;

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public int getState() { return state; }

    public void setState(int state) { this.state = state; }

    public Date getDate() { return date; }

    public void setDate(Date date) { this.date = date; }

    public String getDayText() { return dayText; }

    public void setDayText(String dayText) { this.dayText = dayText; }

    public String getMonthText() { return monthText; }

    public void setMonthText(String monthText) { this.monthText = monthText; }
}
