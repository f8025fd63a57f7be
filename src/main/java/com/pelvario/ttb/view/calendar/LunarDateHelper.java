package com.pelvario.ttb.view.calendar;

import android.icu.util.ChineseCalendar;
import android.os.Build;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Festival text of a Gregorian day for the calendar cells: solar festivals, and lunar festivals
 * where the platform has a Chinese calendar (API 24+). Empty when the day has none.
 */
public class LunarDateHelper {
    private static final String[] SOLAR = {"0101元旦", "0214情人节", "0308妇女节", "0501劳动节", "0601儿童节", "0910教师节", "1001国庆", "1225圣诞"};
    private static final String[] LUNAR = {"0101春节", "0115元宵", "0505端午", "0707七夕", "0815中秋", "0909重阳", "1208腊八"};
    private static final String[] DAY_PREFIX = {"初", "十", "廿"};
    private static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * month is 1-based. With withLunarDay, a day without festival gives its lunar day (初一, 十五 ...)
     * instead of "".
     */
    public String toLunarText(int year, int month, int day, boolean withLunarDay) {
        String festival = find(SOLAR, month, day);
        if (festival != null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return festival == null ? "" : festival;
        }
        ChineseCalendar lunar = new ChineseCalendar(new GregorianCalendar(year, month - 1, day).getTime());
        int lunarMonth = lunar.get(Calendar.MONTH) + 1;
        int lunarDay = lunar.get(Calendar.DAY_OF_MONTH);
        if (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 0) {
            festival = find(LUNAR, lunarMonth, lunarDay);
            if (festival != null) {
                return festival;
            }
            ChineseCalendar next = (ChineseCalendar) lunar.clone();
            next.add(Calendar.DAY_OF_MONTH, 1);
            if (lunarMonth == 12 && next.get(Calendar.MONTH) == 0) {
                return "除夕";
            }
        }
        if (!withLunarDay) {
            return "";
        }
        if (lunarDay == 10 || lunarDay == 20 || lunarDay == 30) {
            return (lunarDay == 10 ? "初" : lunarDay == 20 ? "二" : "三") + "十";
        }
        return DAY_PREFIX[lunarDay / 10] + DIGITS[lunarDay % 10];
    }

    private static String find(String[] table, int month, int day) {
        for (String entry : table) {
            if (Integer.parseInt(entry.substring(0, 4)) == month * 100 + day) {
                return entry.substring(4);
            }
        }
        return null;
    }
}
