package com.pelvario.baselibrary.constants;

/**
 * Activity result request code list
 */
public final class RequestCodes {

    /**
     * requestcode 201796
     */
    public final static int REQUEST_CODE = 201796;
}
