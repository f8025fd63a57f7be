/*
 * Response whose data holds an address and a name. With no setters, these values are filled only
 * by parsing the response.
 */
package com.pelvario.ttb.wifprobe.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

public class LocationInfoResponeBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String address;
        private String name;

        public String getAddress() { return address; }
        public String getName() { return name; }
    }
}
