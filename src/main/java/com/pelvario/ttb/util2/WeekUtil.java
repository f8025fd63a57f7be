/*
 * Builds the seven days of the current week, starting from the locale's first day of the week, and
 * prints each one. Every day carries its English short name and a formatted date; WeekDay is just
 * a holder for those two strings.
 */
package com.pelvario.ttb.util2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WeekUtil {

    public static void printWeekDays(String[] args) {
        List<WeekDay> days = buildWeekDays();
        for (WeekDay day : days) {
            System.out.println(day.toString());
        }
    }

    private static List<WeekDay> buildWeekDays() {
        List<WeekDay> list = new ArrayList<>();
        Calendar today = Calendar.getInstance();
        int weekStart = today.getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            // The same today calendar is reused and moved on each pass. Values above SATURDAY (7)
            // depend on the default lenient Calendar to resolve them.
            today.set(Calendar.DAY_OF_WEEK, weekStart + i);
            WeekDay weekDay = new WeekDay();
            weekDay.name = today.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.ENGLISH);
            SimpleDateFormat format = new SimpleDateFormat("");
            weekDay.date = format.format(today.getTime());
            list.add(weekDay);
        }
        return list;
    }

    private static class WeekDay {
        public String name;
        public String date;

        @Override
        public String toString() {
            return "" + name + "', day='" + date + "'}";
        }
    }
}
