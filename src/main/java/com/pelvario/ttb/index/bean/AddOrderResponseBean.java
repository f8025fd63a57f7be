/*
 * Response to placing an order: data carries the order id, a total amount, a minutes count, and
 * one list entry per ordered device with its dates, quantity, amounts and image.
 */
package com.pelvario.ttb.index.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class AddOrderResponseBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    /**
     * BaseResponse is Serializable, so DataBean and ListBean must be Serializable too, or
     * serializing the whole response throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private int minutes;
        private String totalAmount;
        private List<ListBean> list;
        private String orderId;

        public int getMinutes() { return minutes; }
        public String getTotalAmount() { return totalAmount; }
        public List<ListBean> getList() { return list; }
        public String getOrderId() { return orderId; }

        public static class ListBean implements Serializable {
            private String name;
            private String startDate;
            private String endDate;
            private int quantity;
            private String totalAmount;
            /**
             * deductAmount is a double, while both totalAmount fields are strings, so any
             * arithmetic across them needs a parse first.
             */
            private double deductAmount;
            private String mainImage;

            public String getName() { return name; }
            public String getStartDate() { return startDate; }
            public String getEndDate() { return endDate; }
            public int getQuantity() { return quantity; }
            public String getTotalAmount() { return totalAmount; }
            public double getDeductAmount() { return deductAmount; }
            public String getMainImage() { return mainImage; }
        }
    }
}
