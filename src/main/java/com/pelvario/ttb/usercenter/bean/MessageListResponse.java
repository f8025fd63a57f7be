/*
 * One page of messages: data holds a total and the rows for that page.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

import java.util.List;

public class MessageListResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    /**
     * Total and rows arrive in the same reply, so a pager can compare the size of rows with total
     * to tell whether more pages remain.
     */
    public static class DataBean {
        private int total;
        private List<RowsBean> rows;

        public int getTotal() { return total; }
        public List<RowsBean> getRows() { return rows; }

        public static class RowsBean {
            private String title;
            private String content;
            private String timeStr;
            /**
             * linkType and link are held as sent. Which kind of target a given type opens is
             * decided by the reader, not here.
             */
            private int linkType;
            private String link;

            public String getTitle() { return title; }
            public String getContent() { return content; }
            public String getTimeStr() { return timeStr; }
            public int getLinkType() { return linkType; }
            public String getLink() { return link; }
        }
    }
}
