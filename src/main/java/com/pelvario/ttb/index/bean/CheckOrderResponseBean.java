/*
 * Response to the order check, parsed by Gson: data holds nested maps of CheckItem values and an
 * md5 string.
 */
package com.pelvario.ttb.index.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

import java.util.Map;
import java.util.TreeMap;

public class CheckOrderResponseBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Outer keys are read from the JSON object's key strings as Long; each inner map is a
         * TreeMap, so its String keys iterate in sorted order.
         */
        private Map<Long, TreeMap<String, CheckItem>> items;
        private String md5;

        public Map<Long, TreeMap<String, CheckItem>> getItems() { return items; }
        public String getMd5() { return md5; }
    }
}
