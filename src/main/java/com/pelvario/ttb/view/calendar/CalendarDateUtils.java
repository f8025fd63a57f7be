package com.pelvario.ttb.view.calendar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class CalendarDateUtils {

    private CalendarDateUtils() {
    }

    /**
     * Compares two dates by calendar day only: negative, 0 or positive as first is before, on or
     * after the day of second.
     */
    public static int compareDays(Date first, Date second) {
        return Long.compare(dayStart(first), dayStart(second));
    }

    /**
     * The days of the current month before today, as yyyy-MM-dd; they can no longer be booked.
     */
    public static List<String> getForbiddenDates() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        List<String> dates = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        int today = day.get(Calendar.DAY_OF_MONTH);
        for (int i = 1; i < today; i++) {
            day.set(Calendar.DAY_OF_MONTH, i);
            dates.add(format.format(day.getTime()));
        }
        return dates;
    }

    private static long dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
