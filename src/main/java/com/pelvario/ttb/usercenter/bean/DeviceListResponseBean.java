/*
 * Reply listing the user's devices as summaries under data, one DataBean per device.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class DeviceListResponseBean extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    /**
     * DataBean is Serializable, so a single entry can be put into an Intent or Bundle and handed
     * to another screen. Its fields are Strings and an int, which need no extra work to serialize.
     */
    public static class DataBean implements Serializable {
        private String devId;
        /**
         * Audit state is a raw int whose values this class does not interpret.
         */
        private int auditState;
        private String name;
        private String location;
        private String mainImage;
        private String size;
        private String businessStart;
        private String businessEnd;

        public String getDevId() { return devId; }
        public int getAuditState() { return auditState; }
        public String getName() { return name; }
        public String getLocation() { return location; }
        public String getMainImage() { return mainImage; }
        public String getSize() { return size; }
        public String getBusinessStart() { return businessStart; }
        public String getBusinessEnd() { return businessEnd; }
    }
}
