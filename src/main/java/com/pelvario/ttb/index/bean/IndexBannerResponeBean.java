/*
 * Banner list response: each item pairs an image URL string with a jump URL string, and data is
 * null when the JSON has none.
 */
package com.pelvario.ttb.index.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

import java.util.List;

public class IndexBannerResponeBean extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String imgUrl;
        private String jumpUrl;

        public String getImgUrl() { return imgUrl; }
        public String getJumpUrl() { return jumpUrl; }
    }
}
