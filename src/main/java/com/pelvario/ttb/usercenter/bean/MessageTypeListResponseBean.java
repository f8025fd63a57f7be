/*
 * Reply listing message categories, each with an id, name, description, time text and a read flag.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

import java.util.List;

public class MessageTypeListResponseBean extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int id;
        private String name;
        private String desc;
        private String timeStr;
        /**
         * read is an int, not a boolean, and its values are not interpreted here.
         */
        private int read;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getDesc() { return desc; }
        public String getTimeStr() { return timeStr; }
        public int getRead() { return read; }
    }
}
