/*
 * Paged list response: data holds the total count and one page of rows, and each row describes one
 * device with its id, display fields, business hours, price and image.
 */
package com.pelvario.ttb.collect.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

import java.util.List;

public class CollectListResponseBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    /**
     * total comes from the server and can be larger than rows, which holds only the requested
     * page; rows is null when the JSON omits it.
     */
    public static class DataBean {
        private int total;
        private List<RowsBean> rows;

        public int getTotal() { return total; }
        public List<RowsBean> getRows() { return rows; }

        public static class RowsBean {
            private String devId;
            /**
             * select is the only row field with a setter, so it can be toggled on a parsed row; it
             * starts false unless the JSON sets it.
             */
            private boolean select;
            private String size;
            private String name;
            private String location;
            private String businessStart;
            private String businessEnd;
            private String price;
            private String mainImage;

            public String getDevId() { return devId; }
            public boolean isSelect() { return select; }
            public void setSelect(boolean select) { this.select = select; }
            public String getSize() { return size; }
            public String getName() { return name; }
            public String getLocation() { return location; }
            public String getBusinessStart() { return businessStart; }
            public String getBusinessEnd() { return businessEnd; }
            public String getPrice() { return price; }
            public String getMainImage() { return mainImage; }
        }
    }
}
