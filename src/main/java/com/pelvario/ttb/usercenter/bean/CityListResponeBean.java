/*
 * Carries the region list as the data of a BaseResponse, with one DataBean per node.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

import java.util.List;

/** Region tree (province, city, district) in the city picker's JSON layout. */
public class CityListResponeBean extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * Children reuse DataBean, so the same type serves every level of the tree.
         */
        private List<DataBean> cityList;

        public String getId() { return id; }
        public String getName() { return name; }
        public List<DataBean> getCityList() { return cityList; }
    }
}
