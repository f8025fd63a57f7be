/*
 * Response whose data holds a single payUrl string; getData is null when the JSON has no data.
 */
package com.pelvario.ttb.index.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

public class PayUrlResponeBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String payUrl;

        public String getPayUrl() { return payUrl; }
    }
}
