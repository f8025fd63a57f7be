/*
 * Paged device search result: data holds one page of rows, the total count, and a separate
 * selfDevice list. Both lists use the same row type.
 */
package com.pelvario.ttb.index.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

import java.util.List;

public class DeviceInfoResponseBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Either list is null when the JSON omits it, so callers must check before iterating.
         */
        private List<RowsBean> selfDevice;
        private List<RowsBean> rows;
        /**
         * total is the server's count across all pages and need not equal the size of rows.
         */
        private int total;

        public List<RowsBean> getSelfDevice() { return selfDevice; }
        public List<RowsBean> getRows() { return rows; }
        public int getTotal() { return total; }

        public static class RowsBean {
            private String devId;
            private String name;
            private String price;
            private String size;
            private String location;
            private String businessStart;
            private String businessEnd;
            private String mainImage;
            /**
             * self and collectState are the only row fields with setters, so code can change them
             * on a parsed row without a new request; both default to false or 0 when absent.
             */
            private boolean self;
            private int collectState;

            public String getDevId() { return devId; }
            public String getName() { return name; }
            public String getPrice() { return price; }
            public String getSize() { return size; }
            public String getLocation() { return location; }
            public String getBusinessStart() { return businessStart; }
            public String getBusinessEnd() { return businessEnd; }
            public String getMainImage() { return mainImage; }
            public boolean isSelf() { return self; }
            public void setSelf(boolean self) { this.self = self; }
            public int getCollectState() { return collectState; }
            public void setCollectState(int collectState) { this.collectState = collectState; }
        }
    }
}
