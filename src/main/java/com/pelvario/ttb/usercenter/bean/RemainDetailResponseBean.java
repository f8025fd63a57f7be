/*
 * One page of balance history: data holds a total, the rows for the page, and a param block with
 * the account and its balance.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

import java.util.List;

public class RemainDetailResponseBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int total;
        private List<RowsBean> rows;
        private ParamBean param;

        public int getTotal() { return total; }
        public List<RowsBean> getRows() { return rows; }
        public ParamBean getParam() { return param; }

        public static class ParamBean {
            private String account;
            private String balance;

            public String getAccount() { return account; }
            public String getBalance() { return balance; }
        }

        /**
         * Each row carries its own balance next to its amount, both as Strings and separate from
         * the param balance. paymentType is a raw int and createTime is a long.
         */
        public static class RowsBean {
            private String description;
            private String amount;
            private String balance;
            private int paymentType;
            private long createTime;

            public String getDescription() { return description; }
            public String getAmount() { return amount; }
            public String getBalance() { return balance; }
            public int getPaymentType() { return paymentType; }
            public long getCreateTime() { return createTime; }
        }
    }
}
