/*
 * Response whose only added value is the data string.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

public class BindResponseBean extends BaseResponse {
    private String data;

    public String getData() { return data; }
}
