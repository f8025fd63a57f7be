/*
 * Byte-size multipliers in powers of 1024, with an empty Unit annotation retained only in source.
 */
package com.pelvario.utillibrary.utils.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class MemoryConstants {
    public static final int BYTE = 1;
    public static final int KB = 1024;
    public static final int MB = 1048576;
    /**
     * Equals 2^30; the next power of 1024 would not fit in an int.
     */
    public static final int GB = 1073741824;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Unit {

    }
}
