/*
 * Millisecond multipliers for common time units, with an empty Unit annotation retained only in
 * source.
 */
package com.pelvario.utillibrary.utils.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class TimeConstants {
    public static final int MSEC = 1;
    public static final int SEC = 1000;
    public static final int MIN = 60000;
    public static final int HOUR = 3600000;
    /**
     * 24 × HOUR; 25 * DAY exceeds Integer.MAX_VALUE, so int products past 24 days overflow.
     */
    public static final int DAY = 86400000;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Unit {

    }
}
