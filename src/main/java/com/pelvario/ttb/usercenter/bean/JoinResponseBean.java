/*
 * Reply type with no fields of its own beyond the BaseResponse envelope.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

public class JoinResponseBean extends BaseResponse {
}
