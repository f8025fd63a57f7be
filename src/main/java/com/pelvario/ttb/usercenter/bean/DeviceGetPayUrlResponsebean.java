/*
 * Reply type adding nothing to BaseResponse, so only the envelope fields are read.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

public class DeviceGetPayUrlResponsebean extends BaseResponse {
}
