/*
 * Config parameter response parsed by Gson.
 */
package com.pelvario.ttb.common;

import com.pelvario.networklibrary.okgo.BaseResponse;

import java.util.List;

/** Config parameter list: data holds key/value pairs. */
public class ConfigResponseBean extends BaseResponse {
    /**
     * MainActivity.getConfigValue walks this list in order and returns the value of the first item
     * whose key matches, or an empty string when data is null or no key matches.
     */
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String key;
        private String value;

        public String getKey() { return key; }
        public String getValue() { return value; }
    }
}
