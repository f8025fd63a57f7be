/*
 * Provides date helpers built on Calendar and SimpleDateFormat, using the device's default time
 * zone and locale. formatDateOffset shifts today by a number of days and formats the result.
 * toMillis turns a year, month and optional day array into epoch milliseconds, and isAfter
 * compares two such arrays. In these arrays, index 0 is the year, index 1 the month and an
 * optional index 2 the day, which defaults to 1. A new formatter is built on every call, so no
 * SimpleDateFormat instance is shared.
 */
package com.pelvario.ttb.util2;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class DateUtil {

    public static final String EMPTY = "";

    /**
     * Signs the text with the key through HmacUtil and prints the lowercase hex digest; args is
     * ignored.
     */
    public static void printHmacSample(String[] args) {
        String text = EMPTY;
        String key = EMPTY;
        byte[] textbs = text.getBytes(StandardCharsets.UTF_8);
        byte[] keybs = key.getBytes(StandardCharsets.UTF_8);

        byte[] bytes = HmacUtil.hmacSha1(textbs, keybs);
        String sig = HmacUtil.toHex(bytes);
        System.out.println(sig);
    }

    private static void demoListReplace() {
        List<String> aaaaa = new ArrayList<>();
        aaaaa.add("aaaa");
        String s = aaaaa.get(0);
        s = s.replace("aaaa", "");
        aaaaa.set(0, "bbbb");
        System.out.println(aaaaa.get(0));
    }

    private static void buildMonthDates() {
        ArrayList<String> dateString = new ArrayList<>();
        Calendar calendar = new GregorianCalendar();
        int lastDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        for (int i = 1; i < lastDayOfMonth + 1; i++) {
            // The offset i - lastDayOfMonth runs from 1 - day up to 0, where day is today's day of
            // the month. On the 5th it yields -4 through 0, which is the 1st through the 5th of
            // the current month, in order.
            dateString.add(formatDateOffset(i - lastDayOfMonth));
        }
    }

    public static String formatDateOffset(int offset) {
        SimpleDateFormat sdf = new SimpleDateFormat(EMPTY);
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);

        // Calendar is lenient by default, so a day outside the month rolls over. For example, on
        // the 3rd with offset -5 the day becomes -2, which resolves to two days before the
        // previous month's last day.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + offset);

        Date newDate = null;
        try {
            newDate = sdf.parse(sdf.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return sdf.format(newDate);
    }

    public static long toMillis(int[] date) {
        // A two-element array means year and month only, and the day defaults to 1. Since index 1
        // goes straight into Calendar.set, the month is zero-based: {y, 0} gives the first of
        // January in year y.
        int day = date.length == 2 ? 1 : date[2];
        Calendar calendar = Calendar.getInstance();
        // Only year, month and day are set. Hour, minute, second and millisecond keep the current
        // time from getInstance(), so the result is not midnight.
        calendar.set(date[0], date[1], day);
        System.out.println(calendar.getTimeInMillis());
        return calendar.getTimeInMillis();
    }

    public static boolean isAfter(int[] from, int[] to) {
        // Missing days default to 1, the same as in toMillis.
        int fromDay = from.length == 2 ? 1 : from[2];
        int toDay = to.length == 2 ? 1 : to[2];
        String fromStr = from[0] + EMPTY + from[1] + EMPTY + fromDay;
        String toStr = to[0] + EMPTY + to[1] + EMPTY + toDay;
        SimpleDateFormat sdf = new SimpleDateFormat(EMPTY);
        Date fd = null;
        Date td = null;
        try {
            fd = sdf.parse(fromStr);
            td = sdf.parse(toStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Returns true only when the from date is strictly later; equal or earlier dates return
        // false.
        if (fd.getTime() > td.getTime()) {
            return true;
        }
        if (fd.getTime() < td.getTime()) {
            return false;
        }
        if (fd.getTime() == td.getTime()) {
            return false;
        }
        return false;
    }

}
