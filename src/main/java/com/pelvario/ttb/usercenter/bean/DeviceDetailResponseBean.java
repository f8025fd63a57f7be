/*
 * Read-only model of one device's detail reply under the data field of a BaseResponse. It holds
 * the name, address parts, business hours, images, size, price, phone and an attached ad file.
 * DataBean and AdListBean have getters only.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

import java.util.List;

public class DeviceDetailResponseBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String name;
        private String province;
        private String city;
        private String district;
        private String location;
        private String businessStart;
        private String businessEnd;
        private String mainImage;
        /**
         * Size is an int here, while the device list and device request beans hold it as a String,
         * so moving it between them needs parsing or formatting.
         */
        private int size;
        private String price;
        private String phoneNo;
        private List<String> images;
        private AdListBean adFile;

        public String getName() { return name; }
        public String getProvince() { return province; }
        public String getCity() { return city; }
        public String getDistrict() { return district; }
        public String getLocation() { return location; }
        public String getBusinessStart() { return businessStart; }
        public String getBusinessEnd() { return businessEnd; }
        public String getMainImage() { return mainImage; }
        public int getSize() { return size; }
        public String getPrice() { return price; }
        public String getPhoneNo() { return phoneNo; }
        public List<String> getImages() { return images; }
        public AdListBean getAdFile() { return adFile; }

        /**
         * Ad attached to the device. The int constructor sets only type and leaves adId and
         * shotUrl null.
         */
        public static class AdListBean {
            private int type;
            private String adId;
            private String shotUrl;

            public AdListBean() {}
            public AdListBean(int type) { this.type = type; }

            public int getType() { return type; }
            public String getAdId() { return adId; }
            public String getShotUrl() { return shotUrl; }
        }
    }
}
