/*
 * User profile reply: data holds identity, referee, merchant and installer flags, an unread count
 * and nested account info.
 */
package com.pelvario.ttb.usercenter.bean;

import com.pelvario.networklibrary.okgo.BaseResponse;

import java.io.Serializable;

public class UserInfoResponseBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    /**
     * DataBean and AccountInfoBean both implement Serializable. The nested one must too, because
     * serializing DataBean would throw on a non-serializable accountInfo.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String image;
        private String mobileNo;
        private String referee;
        /**
         * The is* flags are ints, and this class leaves the meaning of each value to callers.
         */
        private int isMerchant;
        private int isMerchantUsable;
        private int isInstaller;
        private int unreadMsg;
        private AccountInfoBean accountInfo;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getImage() { return image; }
        public String getMobileNo() { return mobileNo; }
        public String getReferee() { return referee; }
        public int getIsMerchant() { return isMerchant; }
        public int getIsMerchantUsable() { return isMerchantUsable; }
        public int getIsInstaller() { return isInstaller; }
        public int getUnreadMsg() { return unreadMsg; }
        public AccountInfoBean getAccountInfo() { return accountInfo; }

        public static class AccountInfoBean implements Serializable {
            private String account;
            private String alipayAccount;
            private String realName;

            public String getAccount() { return account; }
            public String getAlipayAccount() { return alipayAccount; }
            public String getRealName() { return realName; }
        }
    }
}
