/*
 * Adds no fields to BaseResponse, so only the base response's own fields are read.
 */
package com.pelvario.ttb.wifprobe.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

public class WifiConfirmResponseBean extends BaseResponse {
}
