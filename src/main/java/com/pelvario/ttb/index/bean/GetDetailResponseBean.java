/*
 * Device detail response: data carries the address parts, size, price, business hours, an image
 * list, a phone number, a favourite value and the booking defaults.
 */
package com.pelvario.ttb.index.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

import java.util.List;

public class GetDetailResponseBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String devId;
        private String province;
        private String city;
        private String district;
        private String location;
        private String size;
        private String price;
        private String businessStart;
        private String businessEnd;
        /**
         * images is a list of strings, null if absent, while the list beans carry a single
         * mainImage.
         */
        private List<String> images;
        private String phoneNo;
        private int adCount;
        /**
         * startDate, endDate, forbiddenDateList, adCount, defaultAdCount and defaultMonths repeat
         * the fields of CollectForOrderResponseBean.DataBean, so the two beans feed an order
         * alike.
         */
        private String startDate;
        private String endDate;
        /**
         * favourite is an int, not a boolean; its meaning is not set out in this bean, and it is 0
         * when absent.
         */
        private int favourite;
        private List<String> forbiddenDateList;
        private int defaultAdCount;
        private int defaultMonths;

        public String getDevId() { return devId; }
        public String getProvince() { return province; }
        public String getCity() { return city; }
        public String getDistrict() { return district; }
        public String getLocation() { return location; }
        public String getSize() { return size; }
        public String getPrice() { return price; }
        public String getBusinessStart() { return businessStart; }
        public String getBusinessEnd() { return businessEnd; }
        public List<String> getImages() { return images; }
        public String getPhoneNo() { return phoneNo; }
        public int getAdCount() { return adCount; }
        public String getStartDate() { return startDate; }
        public String getEndDate() { return endDate; }
        public int getFavourite() { return favourite; }
        public List<String> getForbiddenDateList() { return forbiddenDateList; }
        public int getDefaultAdCount() { return defaultAdCount; }
        public int getDefaultMonths() { return defaultMonths; }
    }
}
