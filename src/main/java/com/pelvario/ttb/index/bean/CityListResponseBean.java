/*
 * Response whose data is a list of cities, each with an id and a name as strings; getData is null
 * when the JSON has no data.
 */
package com.pelvario.ttb.index.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

import java.util.List;

public class CityListResponseBean extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() { return id; }
        public String getName() { return name; }
    }
}
