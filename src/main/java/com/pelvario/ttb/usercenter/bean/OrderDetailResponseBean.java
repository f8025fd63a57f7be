/*
 * Detail of one order: a name, a status code and message, a total, a count, an end time and a list
 * of line items. Each item has its own dates, quantity, amount, deduction and image.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

import java.util.List;

public class OrderDetailResponseBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String name;
        private int status;
        private String statusMsg;
        /**
         * Money amounts are Strings, while each item's deductAmount is a double, so any sum mixing
         * them needs parsing first.
         */
        private String totalAmount;
        private int count;
        /**
         * endTime is a long, and this class does not fix whether it counts seconds or
         * milliseconds.
         */
        private long endTime;
        private List<ListBean> list;

        public String getName() { return name; }
        public int getStatus() { return status; }
        public String getStatusMsg() { return statusMsg; }
        public String getTotalAmount() { return totalAmount; }
        public int getCount() { return count; }
        public long getEndTime() { return endTime; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String name;
            private String startDate;
            private String endDate;
            private int quantity;
            private String amount;
            private double deductAmount;
            private String mainImage;

            public String getName() { return name; }
            public String getStartDate() { return startDate; }
            public String getEndDate() { return endDate; }
            public int getQuantity() { return quantity; }
            public String getAmount() { return amount; }
            public double getDeductAmount() { return deductAmount; }
            public String getMainImage() { return mainImage; }
        }
    }
}
