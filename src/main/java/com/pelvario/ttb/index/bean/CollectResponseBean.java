/*
 * Response with one int, state, inside data; CollectCancelCallback checks only isSuccess and never
 * reads it.
 */
package com.pelvario.ttb.index.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

public class CollectResponseBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int state;

        public int getState() { return state; }
    }
}
