/*
 * Response parsed by Gson whose data carries the order defaults for a set of devices: a date
 * range, a list of dates that cannot be booked, display fields, and three ad and month counts.
 */
package com.pelvario.ttb.collect.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

import java.util.List;

public class CollectForOrderResponseBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String startDate;
        private String endDate;
        private String mainImage;
        private List<String> forbiddenDateList;
        private String size;
        private String name;
        /**
         * Gson leaves these int fields at 0 when the JSON omits them, so a sent 0 and a missing
         * value look the same here.
         */
        private int defaultAdCount;
        private int defaultMonths;
        private int adCount;

        public String getStartDate() { return startDate; }
        public String getEndDate() { return endDate; }
        public String getMainImage() { return mainImage; }
        public List<String> getForbiddenDateList() { return forbiddenDateList; }
        public String getSize() { return size; }
        public String getName() { return name; }
        public int getDefaultAdCount() { return defaultAdCount; }
        public int getDefaultMonths() { return defaultMonths; }
        public int getAdCount() { return adCount; }
    }
}
