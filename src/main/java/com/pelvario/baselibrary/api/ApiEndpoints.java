/*
 * Builds the server URLs the app calls, one static method per endpoint, each joining a fixed path
 * onto a base read from a single shared UrlConfig. Most methods use getApiUrl as the base. A block
 * of web-page methods uses getTtbUrl instead. The config is created once at class load and read
 * again on every call, so no call order is required beyond that load.
 */
package com.pelvario.baselibrary.api;

/**
 * Endpoint URLs are rebuilt from the current config on every call, so a base changed through
 * getConfig().setApiUrl applies to every later call. Nothing caches a URL.
 */
public class ApiEndpoints {
    /**
     * Set once in the static block and has no setter, so the class instantiated there decides the
     * environment.
     */
    private static UrlConfig config;

    static {
        // Any call to a static method here runs class initialization first, so config is never
        // null when the endpoint methods read it. With ProdUrlConfig, the API base has no trailing
        // slash and the TTB base has one.
        config = new ProdUrlConfig();
    }

    /**
     * Returns the shared config itself, so changes made through it affect all endpoints.
     */
    public static UrlConfig getConfig() {
        // The return type is UrlConfig, which declares only setApiUrl. Callers can therefore
        // change the API base, but not the TTB base, without casting to the concrete class.
        return config;
    }

    public static String getBannerList() {
        return config.getApiUrl() + "/banner/getList";
    }

    public static String getNewBannerList() {
        // Shares the /banner prefix with getBannerList. The two paths differ only in the last
        // segment, getList versus getNewList.
        return config.getApiUrl() + "/banner/getNewList";
    }

    public static String getDeviceList() {
        return config.getApiUrl() + "/device/list";
    }

    public static String getDevice() {
        return config.getApiUrl() + "/device/get";
    }

    /**
     * Order endpoints are spread through the class rather than grouped. placeOrder, addOrder,
     * checkOrder, getOrderList, getOrderDetail, changeOrderAd and checkOrderPayResult all use the
     * /order prefix.
     */
    public static String placeOrder() {
        return config.getApiUrl() + "/order/placeOrder";
    }

    public static String getPayUrl() {
        // Order payment. Merchant payment uses getMerchantPayUrl and merchantBalancePay under
        // /merchant/info.
        return config.getApiUrl() + "/order/getPayUrl";
    }

    public static String balancePay() {
        return config.getApiUrl() + "/order/balancePay";
    }

    public static String getAdCalendar() {
        return config.getApiUrl() + "/order/getAdCalendar";
    }

    /**
     * There are three device-detail paths: this one, getDeviceDetailForFavorite under /device, and
     * getFranchiseeDeviceDetail under /franchisee. Tell them apart by prefix, because the method
     * names are close.
     */
    public static String getDeviceDetail() {
        return config.getApiUrl() + "/device/getDetail";
    }

    /**
     * The segment repeats, giving /collect/collect. The list of collected items comes from
     * getCollectList at /collect/list.
     */
    public static String collect() {
        return config.getApiUrl() + "/collect/collect";
    }

    /**
     * getCityList and getAreaList use separate paths: /area/getCityList versus /area/getList.
     */
    public static String getCityList() {
        return config.getApiUrl() + "/area/getCityList";
    }

    public static String checkOrder() {
        return config.getApiUrl() + "/order/check";
    }

    public static String addOrder() {
        return config.getApiUrl() + "/order/add";
    }

    /**
     * The cart paths add, delete, list, listCartExt and update all sit under /cart, each with its
     * own method.
     */
    public static String addCart() {
        return config.getApiUrl() + "/cart/add";
    }

    public static String deleteCart() {
        return config.getApiUrl() + "/cart/delete";
    }

    public static String getCartList() {
        return config.getApiUrl() + "/cart/list";
    }

    public static String listCartExt() {
        return config.getApiUrl() + "/cart/listCartExt";
    }

    public static String updateCart() {
        return config.getApiUrl() + "/cart/update";
    }

    public static String getCollectList() {
        return config.getApiUrl() + "/collect/list";
    }

    public static String getDeviceDetailForFavorite() {
        return config.getApiUrl() + "/device/getDetailForFavorite";
    }

    /**
     * userLogin, register, sendAuthCode, resetPwd, checkAuthCode and wxNewLogin share /login.
     * Profile reads and writes are under /user instead.
     */
    public static String userLogin() {
        return config.getApiUrl() + "/login/userLogin";
    }

    public static String getUser() {
        return config.getApiUrl() + "/user/get";
    }

    public static String register() {
        return config.getApiUrl() + "/login/register";
    }

    public static String getMemUserInfo() {
        return config.getApiUrl() + "/web_server/member/getMemUserInfo";
    }

    /**
     * This is a different path from register, which builds /login/register on the same base.
     */
    public static String userRegist() {
        return config.getApiUrl() + "/web_server/member/userRegist";
    }

    public static String getMerchantInfo() {
        return config.getApiUrl() + "/merchant/info/get";
    }

    public static String sendAuthCode() {
        return config.getApiUrl() + "/login/sendAuthCode";
    }

    public static String resetPwd() {
        return config.getApiUrl() + "/login/resetPwd";
    }

    public static String updateUser() {
        return config.getApiUrl() + "/user/update";
    }

    public static String updateMerchantInfo() {
        return config.getApiUrl() + "/merchant/info/update";
    }

    public static String getMerchantLabels() {
        return config.getApiUrl() + "/merchant/info/getLabels";
    }

    /**
     * The franchisee paths getList, listMyJoinDevices, getDeviceDetail, getDetailForPartner,
     * update, updatePartnerDeviceAd, updatePlaceDeviceAd, bind and bindDev all share /franchisee.
     */
    public static String getFranchiseeList() {
        return config.getApiUrl() + "/franchisee/getList";
    }

    public static String listMyJoinDevices() {
        return config.getApiUrl() + "/franchisee/listMyJoinDevices";
    }

    public static String getFranchiseeDeviceDetail() {
        return config.getApiUrl() + "/franchisee/getDeviceDetail";
    }

    public static String getDetailForPartner() {
        return config.getApiUrl() + "/franchisee/getDetailForPartner";
    }

    public static String getOrderList() {
        return config.getApiUrl() + "/order/getList";
    }


    public static String getOrderDetail() {
        return config.getApiUrl() + "/order/getDetail";
    }

    public static String getAdByUserId() {
        return config.getApiUrl() + "/ad/getByUserId";
    }

    public static String updateFranchisee() {
        return config.getApiUrl() + "/franchisee/update";
    }

    public static String updatePartnerDeviceAd() {
        return config.getApiUrl() + "/franchisee/updatePartnerDeviceAd";
    }

    public static String updatePlaceDeviceAd() {
        return config.getApiUrl() + "/franchisee/updatePlaceDeviceAd";
    }

    public static String addAd() {
        return config.getApiUrl() + "/ad/add";
    }

    public static String updateAd() {
        return config.getApiUrl() + "/ad/update";
    }

    public static String deleteAd() {
        return config.getApiUrl() + "/ad/delete";
    }

    public static String bindFranchisee() {
        return config.getApiUrl() + "/franchisee/bind";
    }

    public static String getParentUser() {
        return config.getApiUrl() + "/user/getParent";
    }

    public static String bindDev() {
        return config.getApiUrl() + "/franchisee/bindDev";
    }

    public static String bindInstallerDev() {
        // bindInstallerDev and bindInstallerDevs differ only by a trailing s in the path:
        // bindDevNew versus bindDevNews.
        return config.getApiUrl() + "/installer/bindDevNew";
    }

    public static String bindInstallerDevs() {
        return config.getApiUrl() + "/installer/bindDevNews";
    }

    public static String joinMerchant() {
        return config.getApiUrl() + "/merchant/info/join";
    }

    public static String reportLocation() {
        return config.getApiUrl() + "/device/reportLocation";
    }

    public static String confirmWifi() {
        return config.getApiUrl() + "/device/confirmWifi";
    }

    public static String getDeviceTypeList() {
        return config.getApiUrl() + "/device/getDeviceTypeList";
    }

    public static String getMerchantPayUrl() {
        return config.getApiUrl() + "/merchant/info/getPayUrl";
    }

    public static String merchantBalancePay() {
        return config.getApiUrl() + "/merchant/info/balancePay";
    }

    /**
     * queryFund, transfer and the Alipay and pay-password methods below all build their paths
     * under /account.
     */
    public static String queryFund() {
        return config.getApiUrl() + "/account/queryFund";
    }

    public static String checkAndroidVersion() {
        return config.getApiUrl() + "/android/check";
    }

    public static String listMessageTypes() {
        return config.getApiUrl() + "/message/listType";
    }

    public static String listMessagesByType() {
        return config.getApiUrl() + "/message/listByType";
    }

    public static String transfer() {
        return config.getApiUrl() + "/account/transfer";
    }

    public static String addParentUser() {
        return config.getApiUrl() + "/user/addParent";
    }

    public static String addOpinion() {
        return config.getApiUrl() + "/opinions/add";
    }

    public static String wxNewLogin() {
        return config.getApiUrl() + "/login/wxNewLogin";
    }

    public static String setAlipayAccount() {
        return config.getApiUrl() + "/account/setAlipayAccount";
    }

    public static String forgetPayPwd() {
        return config.getApiUrl() + "/account/forgetPayPwd";
    }

    public static String changePayPwd() {
        // The path abbreviates change as chg; the method name spells it out.
        return config.getApiUrl() + "/account/chgPayPwd";
    }

    public static String checkAuthCode() {
        return config.getApiUrl() + "/login/checkAuthCode";
    }

    public static String setPayPwd() {
        return config.getApiUrl() + "/account/setPayPwd";
    }

    public static String checkPayPwd() {
        return config.getApiUrl() + "/account/checkPayPwd";
    }

    public static String unbindAlipayAccount() {
        return config.getApiUrl() + "/account/unbindAlipayAccount";
    }

    public static String updateAdShare() {
        return config.getApiUrl() + "/ad/updateShare";
    }

    /**
     * Like changePayPwd, this path abbreviates change as chg, giving /order/chgAd.
     */
    public static String changeOrderAd() {
        return config.getApiUrl() + "/order/chgAd";
    }

    public static String addAdMake() {
        return config.getApiUrl() + "/adMake/add";
    }

    public static String addAdMaterial() {
        // The last segment starts with a capital letter, AddAdMaterial, while addAdMake uses the
        // lowercase /adMake/add.
        return config.getApiUrl() + "/adMake/AddAdMaterial";
    }

    public static String addIntroducer() {
        return config.getApiUrl() + "/introduce/addIntroducer";
    }

    /********************以下为TTB接口************************/

    public static String merchantRegisterApplyUrl() {
        return config.getTtbUrl() + "merchantRegisterApply";
    }

    /**
     * Builds the same string as aboutUsPageUrl.
     */
    public static String aboutUsUrl() {
        return config.getTtbUrl() + "/admin/protocol/aboutUs.html";
    }

    public static String feedbackUrl() {
        // No leading slash, like merchantRegisterApplyUrl. The protocol pages below add one.
        return config.getTtbUrl() + "feedbackForApp";
    }

    public static String aboutUsPageUrl() {
        return config.getTtbUrl() + "/admin/protocol/aboutUs.html";
    }

    public static String userAgreementUrl() {
        // Uses the same /admin/protocol prefix as the about-us pages, so it gets the same joining
        // onto the TTB base.
        return config.getTtbUrl() + "/admin/protocol/userAgreement.html";
    }

    public static String introduceUrl() {
        // This page sits directly under /admin, not under /admin/protocol like the pages above it.
        return config.getTtbUrl() + "/admin/introduce.html";
    }

    /**
     * The TTB block ends above. From here the paths are on the API base again.
     */
    public static String uploadFile() {
        return config.getApiUrl() + "/file/upload";
    }

    public static String getStsToken() {
        return config.getApiUrl() + "/sts/get";
    }

    public static String getParamList() {
        return config.getApiUrl() + "/param/getList";
    }

    /**
     * Pay-result polling is split the same way: orders here, merchants in checkMerchantPayResult.
     */
    public static String checkOrderPayResult() {
        return config.getApiUrl() + "/order/checkPayResult";
    }

    public static String checkMerchantPayResult() {
        // Uses the /merchant/info prefix that getMerchantPayUrl and merchantBalancePay also use.
        return config.getApiUrl() + "/merchant/info/checkPayResult";
    }

    public static String getAreaList() {
        return config.getApiUrl() + "/area/getList";
    }
}
