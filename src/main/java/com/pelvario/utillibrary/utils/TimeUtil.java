package com.pelvario.utillibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtil {

	/** Seconds as "mm:ss", or "HH:mm:ss" from one hour on. */
	public static String formatTime(int seconds) {
		int s = Math.max(seconds, 0);
		String ms = String.format(Locale.US, "%02d:%02d", s / 60 % 60, s % 60);
		return s >= 3600 ? String.format(Locale.US, "%02d:", s / 3600) + ms : ms;
	}

	public static String formatSeconds(int seconds) {
		return formatTime(seconds);
	}

	/** Today as yyyy-MM-dd. */
	public static String getCurrentDate() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
	}

	/** A millisecond time (number or digits) in the given format; other texts are returned as they are, null as "". */
	public static String format(SimpleDateFormat format, Object time) {
		if (time == null) return "";
		try {
			return format.format(new Date(time instanceof Number ? ((Number) time).longValue() : Long.parseLong(time.toString().trim())));
		} catch (NumberFormatException e) {
			return time.toString();
		}
	}

	public static long getTimestamp() {
		return System.currentTimeMillis();
	}
}
