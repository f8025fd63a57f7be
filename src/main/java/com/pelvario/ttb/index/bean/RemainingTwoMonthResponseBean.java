/*
 * Response with no data field, carrying only the inherited code and msg.
 */
package com.pelvario.ttb.index.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

public class RemainingTwoMonthResponseBean extends BaseResponse {
}
