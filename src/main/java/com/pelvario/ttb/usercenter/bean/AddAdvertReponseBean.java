package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

/** data is the new advert id. */
public class AddAdvertReponseBean extends BaseResponse {
    private String data;

    public String getData() { return data; }
}
