package com.pelvario.networklibrary.okgo;

import java.io.Serializable;

/** Base of the responses (Gson): a business code, "200" on success, and a message. */
public class BaseResponse implements Serializable {
    String code;
    String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return String.valueOf(ResponseCode.SUCCESS).equals(code);
    }
}
