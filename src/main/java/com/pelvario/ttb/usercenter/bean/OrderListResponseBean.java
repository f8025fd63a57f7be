/*
 * One page of orders under data: a total and rows, each row an order summary with id, title,
 * remark, amount, image, status code and status message.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

import java.util.List;

public class OrderListResponseBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int total;
        private List<RowsBean> rows;

        public int getTotal() { return total; }
        public List<RowsBean> getRows() { return rows; }

        public static class RowsBean {
            private String id;
            private String title;
            private String remark;
            private String amount;
            private String imgUrl;
            /**
             * status is a numeric code and statusMsg is display text. Both come from the reply,
             * and this class does not keep them in step.
             */
            private int status;
            private String statusMsg;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getRemark() { return remark; }
            public String getAmount() { return amount; }
            public String getImgUrl() { return imgUrl; }
            public int getStatus() { return status; }
            public String getStatusMsg() { return statusMsg; }
        }
    }
}
