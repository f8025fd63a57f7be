/*
 * Response whose data holds one boolean, payResult; Gson leaves it false when the field is absent,
 * and getData is null without data.
 */
package com.pelvario.ttb.common;

import com.pelvario.networklibrary.okgo.BaseResponse;

public class PayResultResponeBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private boolean payResult;

        public boolean isPayResult() { return payResult; }
    }
}
