/*
 * Writes log lines to the Android log at four levels, building each message with String.format
 * from a format string and arguments.
 */
package com.pelvario.ttb.fingerprint;

import android.util.Log;

/**
 * Logger that writes formatted messages under a tag.
 */
public class TagLogger {

    /**
     * The message always goes through String.format, so a literal percent sign must be written as
     * %% even when no arguments are given.
     */
    public static void logDebug(String clzName, String format, Object... args) {
        Log.d(clzName, String.format(format, args));
    }

    public static void logInfo(String clzName, String format, Object... args) {
        Log.i(clzName, String.format(format, args));
    }

    public static void logWarn(String clzName, String format, Object... args) {
        Log.w(clzName, String.format(format, args));
    }

    public static void logError(String clzName, String format, Object... args) {
        Log.e(clzName, String.format(format, args));
    }
}
