/*
 * Wraps each user-center server call as a static method: the caller passes request data and a
 * ResponseCallback whose type parameter names the response bean, and the method picks an endpoint
 * and hands both to a post helper inherited from ApiRequest. Calls that carry a request bean go
 * through postJsonRequest. Calls built from a few string fields fill a fresh HashMap and go
 * through postRequest, which also has an overload that takes no map. Every method is void and
 * keeps no state, so results come back only through the callback. getDeviceDetail and
 * saveDeviceAdvert are the only calls that take their endpoint from the caller instead of
 * ApiEndpoints.
 */
package com.pelvario.ttb.usercenter.api;

import com.pelvario.baselibrary.api.ApiEndpoints;
import com.pelvario.networklibrary.okgo.ApiRequest;
import com.pelvario.networklibrary.okgo.BaseRequestBean;
import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.index.bean.BalanceRequestBean;
import com.pelvario.ttb.usercenter.bean.AdMakeRequestBean;
import com.pelvario.ttb.usercenter.bean.AddAdMaterialRequestBean;
import com.pelvario.ttb.usercenter.bean.AddAdvertReponseBean;
import com.pelvario.ttb.usercenter.bean.AdvertListResponeBean;
import com.pelvario.ttb.usercenter.bean.AdvertRequestBean;
import com.pelvario.ttb.usercenter.bean.BindAlipayRequestBean;
import com.pelvario.ttb.usercenter.bean.BindRequestBean;
import com.pelvario.ttb.usercenter.bean.BindResponseBean;
import com.pelvario.ttb.usercenter.bean.ChangeAdRequestBean;
import com.pelvario.ttb.usercenter.bean.ChangePayPwdRequestBean;
import com.pelvario.ttb.usercenter.bean.CheckAuthCodeRequestBean;
import com.pelvario.ttb.usercenter.bean.DeviceDetailResponseBean;
import com.pelvario.ttb.usercenter.bean.DeviceGetPayUrlRequestBean;
import com.pelvario.ttb.usercenter.bean.DeviceGetPayUrlResponsebean;
import com.pelvario.ttb.usercenter.bean.DeviceInstallerRequestBean;
import com.pelvario.ttb.usercenter.bean.DeviceJoinRequestBean;
import com.pelvario.ttb.usercenter.bean.DeviceListResponseBean;
import com.pelvario.ttb.usercenter.bean.DeviceRequestBean;
import com.pelvario.ttb.usercenter.bean.DeviceTypeListResponseBean;
import com.pelvario.ttb.usercenter.bean.FeedBackRequestBean;
import com.pelvario.ttb.usercenter.bean.ForgetPayPwdRequest;
import com.pelvario.ttb.usercenter.bean.JoinResponseBean;
import com.pelvario.ttb.usercenter.bean.LableResponseBean;
import com.pelvario.ttb.usercenter.bean.LoginRequestBean;
import com.pelvario.ttb.usercenter.bean.LoginResponseBean;
import com.pelvario.ttb.usercenter.bean.MessageListResponse;
import com.pelvario.ttb.usercenter.bean.MessageTypeListResponseBean;
import com.pelvario.ttb.usercenter.bean.OrderDetailResponseBean;
import com.pelvario.ttb.usercenter.bean.OrderListRequestBean;
import com.pelvario.ttb.usercenter.bean.OrderListResponseBean;
import com.pelvario.ttb.usercenter.bean.ReferRequestBean;
import com.pelvario.ttb.usercenter.bean.RegisterRequestBean;
import com.pelvario.ttb.usercenter.bean.RemainDetailResponseBean;
import com.pelvario.ttb.usercenter.bean.RemaingDetailRequestBean;
import com.pelvario.ttb.usercenter.bean.SaveDeviceAdvertRequestBean;
import com.pelvario.ttb.usercenter.bean.SendSmsRequestBean;
import com.pelvario.ttb.usercenter.bean.SetPayPwdRequestBean;
import com.pelvario.ttb.usercenter.bean.TransferRequestBean;
import com.pelvario.ttb.usercenter.bean.UpdateInfoRequestBean;
import com.pelvario.ttb.usercenter.bean.UpdateMerchantRequestBean;
import com.pelvario.ttb.usercenter.bean.UpdateShareRequestBean;
import com.pelvario.ttb.usercenter.bean.UserInfoResponseBean;
import com.pelvario.ttb.usercenter.bean.UserParentResponseBean;
import com.pelvario.ttb.usercenter.bean.WxResponseBean;
import com.pelvario.ttb.wifprobe.bean.LocationInfoRequestBean;
import com.pelvario.ttb.wifprobe.bean.LocationInfoResponeBean;
import com.pelvario.ttb.wifprobe.bean.WifiConfirmResponseBean;
import com.pelvario.utillibrary.utils.AppConfigManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

/**
 * All members are static, so the class is used without creating an instance; postJsonRequest and
 * postRequest come from the ApiRequest parent.
 */
public class UserCenterApi extends ApiRequest {

    /**
     * 登录
     *
     * @param requestBean 请求体
     * @param callback    回调
     */
    public static void login(LoginRequestBean requestBean, ResponseCallback<LoginResponseBean> callback) {
        // The bean is passed through unchanged, so the caller must fill every login field before
        // calling.
        postJsonRequest(ApiEndpoints.userLogin(), requestBean, callback);
    }

    /**
     * 微信登录
     *
     * @param params
     * @param callback
     */
    public static void wxLogin(HashMap<String, String> params, ResponseCallback<WxResponseBean> callback) {
        // Unlike login, the WeChat path takes a ready-made string map, so the caller chooses the
        // parameter names and values.
        postRequest(ApiEndpoints.wxNewLogin(), params, callback);
    }

    /**
     * 发送短信验证码
     *
     * @param requestBean
     * @param callback
     */
    public static void sendSms(SendSmsRequestBean requestBean, ResponseCallback<BaseResponse> callback) {
        // The bean carries the mobile number, an int type and the randStr/ticket pair, all
        // supplied through the SendSmsRequestBean constructor.
        postJsonRequest(ApiEndpoints.sendAuthCode(), requestBean, callback);
    }

    /**
     * 验证短信验证码
     *
     * @param requestBean
     * @param callback
     */
    public static void checkAuthCode(CheckAuthCodeRequestBean requestBean, ResponseCallback<BaseResponse> callback) {
        postJsonRequest(ApiEndpoints.checkAuthCode(), requestBean, callback);
    }

    /**
     * 设置支付密码
     *
     * @param requestBean
     * @param callback
     */
    public static void setPayPwd(SetPayPwdRequestBean requestBean, ResponseCallback<BaseResponse> callback) {
        postJsonRequest(ApiEndpoints.setPayPwd(), requestBean, callback);
    }

    /**
     * 注册
     *
     * @param requestBean
     * @param callback
     */
    public static void register(RegisterRequestBean requestBean, ResponseCallback<BaseResponse> callback) {
        postJsonRequest(ApiEndpoints.register(), requestBean, callback);
    }

    /**
     * 重置密码
     */
    public static void registerMerchant(RegisterRequestBean registerRequestBean, ResponseCallback<BaseResponse> callback) {
        // Posts the RegisterRequestBean to the resetPwd endpoint, so the same bean type serves
        // both this call and register.
        postJsonRequest(ApiEndpoints.resetPwd(), registerRequestBean, callback);
    }

    /**
     * 忘记支付密码
     *
     * @param requestBean
     * @param callback
     */
    public static void forgetPayPwd(ForgetPayPwdRequest requestBean, ResponseCallback<BaseResponse> callback) {
        postJsonRequest(ApiEndpoints.forgetPayPwd(), requestBean, callback);
    }

    /**
     * 修改支付密码
     *
     * @param requestBean
     * @param callback
     */
    public static void changePayPwd(ChangePayPwdRequestBean requestBean, ResponseCallback<BaseResponse> callback) {
        postJsonRequest(ApiEndpoints.changePayPwd(), requestBean, callback);
    }


    /**
     * 获取用户信息
     *
     * @param callback
     */
    public static void getUserInfo(ResponseCallback<UserInfoResponseBean> callback) {
        // Uses the postRequest overload without a parameter map, so no parameters are supplied by
        // this method.
        postRequest(ApiEndpoints.getUser(), callback);
    }

    /**
     * 修改用户信息
     *
     * @param requestBean
     * @param callback
     */
    public static void updateInfo(UpdateInfoRequestBean requestBean, ResponseCallback<BaseResponse> callback) {
        postJsonRequest(ApiEndpoints.updateUser(), requestBean, callback);
    }

    /**
     * 修改商家信息
     *
     * @param requestBean
     * @param callback
     */
    public static void updateMerchant(UpdateMerchantRequestBean requestBean, ResponseCallback<BaseResponse> callback) {
        postJsonRequest(ApiEndpoints.updateMerchantInfo(), requestBean, callback);
    }

    /**
     * 获取标签列表
     *
     * @param callback
     */
    public static void getLabels(ResponseCallback<LableResponseBean> callback) {
        postRequest(ApiEndpoints.getMerchantLabels(), callback);
    }

    /**
     * 获取设备列表
     *
     * @param callback
     */
    public static void getDeviceList(ResponseCallback<DeviceListResponseBean> callback) {
        // getDeviceList and getOwnedDeviceList both expect DeviceListResponseBean but query
        // different endpoints, getFranchiseeList here and listMyJoinDevices below.
        postRequest(ApiEndpoints.getFranchiseeList(), callback);
    }

    /**
     * 获取设备列表
     *
     * @param callback
     */
    public static void getOwnedDeviceList(ResponseCallback<DeviceListResponseBean> callback) {
        postRequest(ApiEndpoints.listMyJoinDevices(), callback);
    }

    /**
     * 获得设备详情
     *
     * @param url
     * @param deviceId
     * @param callback
     */
    public static void getDeviceDetail(String url, String deviceId, ResponseCallback<DeviceDetailResponseBean> callback) {
        // The endpoint comes from the caller, so one method serves any URL that takes a single
        // "deviceId" parameter; the map holds just that key.
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        postRequest(url, params, callback);
    }

    /**
     * 获取订单列表
     *
     * @param requestBean
     * @param callback
     */
    public static void getOrderList(OrderListRequestBean requestBean, ResponseCallback<OrderListResponseBean> callback) {
        postJsonRequest(ApiEndpoints.getOrderList(), requestBean, callback);
    }

    /**
     * 获取订单详情
     *
     * @param id
     * @param callback
     */
    public static void getOrderDetail(String id, ResponseCallback<OrderDetailResponseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // HashMap accepts null values, so a null id is still put into the map rather than failing
        // here.
        params.put("orderId", id);
        postRequest(ApiEndpoints.getOrderDetail(), params, callback);
    }


    /**
     * 获取广告列表
     *
     * @param status
     * @param callback
     */
    public static void getAdvertList(String status, ResponseCallback<AdvertListResponeBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The status string is sent as given, with no check or conversion in this method.
        params.put("status", status);
        postRequest(ApiEndpoints.getAdByUserId(), params, callback);
    }

    /**
     * 验证密码
     *
     * @param payPwd
     * @param callback
     */
    public static void verifyPayPwd(String payPwd, ResponseCallback<BaseResponse> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The password is put into the map as given under "payPwd"; nothing here transforms it
        // before posting.
        params.put("payPwd", payPwd);
        postRequest(ApiEndpoints.checkPayPwd(), params, callback);
    }

    /**
     * 按条码添加设备
     *
     * @param requestBean
     * @param callback
     */
    public static void addDevice(DeviceRequestBean requestBean, ResponseCallback<BaseResponse> callback) {
        // The device bean is posted to the updateFranchisee endpoint.
        postJsonRequest(ApiEndpoints.updateFranchisee(), requestBean, callback);
    }

    /**
     * 更换安装师
     *
     * @param requestBean
     * @param callback
     */
    public static void setDeviceInstaller(DeviceInstallerRequestBean requestBean, ResponseCallback<BaseResponse> callback) {
        postJsonRequest(ApiEndpoints.bindInstallerDevs(), requestBean, callback);
    }

    /**
     * 解除支付宝绑定
     *
     * @param callback
     */
    public static void requestBaseAction(ResponseCallback<BaseResponse> callback) {
        // A new BaseRequestBean with no added fields is sent because this call takes no input from
        // the caller; the endpoint is unbindAlipayAccount.
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        postJsonRequest(ApiEndpoints.unbindAlipayAccount(), baseRequestBean, callback);
    }

    /**
     * 更换/投放广告
     *
     * @param url
     * @param requestBean
     * @param callback
     */
    public static void saveDeviceAdvert(String url, SaveDeviceAdvertRequestBean requestBean, ResponseCallback<BaseResponse> callback) {
        // The caller supplies the endpoint, so the same adId/devId body can go to whichever URL
        // the caller picks.
        postJsonRequest(url, requestBean, callback);
    }

    /**
     * 创建广告
     *
     * @param requestBean
     * @param callback
     */
    public static void addAdvert(AdvertRequestBean requestBean, ResponseCallback<AddAdvertReponseBean> callback) {
        // Unlike most advert calls here, the callback expects AddAdvertReponseBean rather than a
        // bare BaseResponse.
        postJsonRequest(ApiEndpoints.addAd(), requestBean, callback);
    }

    /**
     * 修改广告跳转Url
     *
     * @param id
     * @param linkUrl
     * @param callback
     */
    public static void updateAdvertUrl(String id, String linkUrl, ResponseCallback<BaseResponse> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        try {
            // URLDecoder turns percent escapes into characters and '+' into a space, so "a%20b+c"
            // is sent as "a b c"; a malformed escape such as "%zz" throws
            // IllegalArgumentException, which is not caught here and leaves the method before any
            // request is sent.
            params.put("url", URLDecoder.decode(linkUrl, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            // After the stack trace is printed, execution continues, so the request is still
            // posted with only the "id" entry and no "url".
            e.printStackTrace();
        }
        postRequest(ApiEndpoints.updateAd(), params, callback);
    }

    /**
     * 移除广告
     *
     * @param id
     * @param callback
     */
    public static void deleteAdvert(String id, ResponseCallback<BaseResponse> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The advert is selected by its id alone.
        params.put("id", id);
        postRequest(ApiEndpoints.deleteAd(), params, callback);
    }

    /**
     * 通过设备序列号添加设备
     *
     * @param id
     * @param callback
     */
    public static void bindDeviceBySerial(String id, ResponseCallback<BindResponseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("serialNum", id);
        // The coordinates are not measured here; they are read as strings from AppConfigManager
        // under the two location keys, so the request carries whatever values were last stored
        // there.
        params.put("longitude", AppConfigManager.getInstance().getString("sharedpreferences_location_longitude"));
        params.put("latitude", AppConfigManager.getInstance().getString("sharedpreferences_location_latitude"));
        postRequest(ApiEndpoints.bindFranchisee(), params, callback);
    }

    /**
     * 获取上级信息
     *
     * @param callback
     */
    public static void getUserParent(ResponseCallback<UserParentResponseBean> callback) {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        // Same pattern as requestBaseAction: an empty BaseRequestBean is posted because the call
        // takes no caller input.
        postJsonRequest(ApiEndpoints.getParentUser(), baseRequestBean, callback);
    }

    /**
     * 提交设备相关信息
     *
     * @param requestBean
     * @param callback
     */
    public static void bindDevice(BindRequestBean requestBean, ResponseCallback<BindResponseBean> callback) {
        // bindDevice and bindPartner post the same BindRequestBean type to different endpoints,
        // bindDev and bindInstallerDev; which fields are filled depends on the BindRequestBean
        // constructor the caller used.
        postJsonRequest(ApiEndpoints.bindDev(), requestBean, callback);
    }

    /**
     * 提交合作伙伴相关信息
     *
     * @param requestBean
     * @param callback
     */
    public static void bindPartner(BindRequestBean requestBean, ResponseCallback<BindResponseBean> callback) {
        postJsonRequest(ApiEndpoints.bindInstallerDev(), requestBean, callback);
    }

    /**
     * 上报附近的WiFi，匹配设备
     *
     * @param requestBean
     * @param callback
     */
    public static void reportLocation(LocationInfoRequestBean requestBean, ResponseCallback<LocationInfoResponeBean> callback) {
        // The location bean and its response type come from the wifprobe package rather than
        // usercenter.
        postJsonRequest(ApiEndpoints.reportLocation(), requestBean, callback);
    }

    /**
     * 确认匹配的设备
     *
     * @param wifiMac
     * @param requestBean
     * @param callback
     */
    public static void confirmWifi(String wifiMac, String requestBean, ResponseCallback<WifiConfirmResponseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The first argument goes out as "sensorMac" and the second, the String named requestBean,
        // as "deviceMac".
        params.put("sensorMac", wifiMac);
        params.put("deviceMac", requestBean);
        postRequest(ApiEndpoints.confirmWifi(), params, callback);
    }

    /**
     * 加盟
     *
     * @param joinRequestBean
     * @param callback
     */
    public static void joinDevice(DeviceJoinRequestBean joinRequestBean, ResponseCallback<JoinResponseBean> callback) {
        // The body carries only the device type from DeviceJoinRequestBean, and the callback
        // expects JoinResponseBean.
        postJsonRequest(ApiEndpoints.joinMerchant(), joinRequestBean, callback);
    }

    /**
     * 获取设备类型列表
     *
     * @param callback
     */
    public static void getDeviceTypes(ResponseCallback<DeviceTypeListResponseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // An empty map is passed here instead of using the map-less postRequest overload; in both
        // forms this method adds no parameters.
        postRequest(ApiEndpoints.getDeviceTypeList(), params, callback);
    }

    /**
     * 获取支付URL
     *
     * @param requestBean
     * @param callback
     */
    public static void getDevicePayUrl(DeviceGetPayUrlRequestBean requestBean, ResponseCallback<DeviceGetPayUrlResponsebean> callback) {
        // The callback expects DeviceGetPayUrlResponsebean for the merchant pay-URL endpoint.
        postJsonRequest(ApiEndpoints.getMerchantPayUrl(), requestBean, callback);
    }

    /**
     * 获取余额详情
     *
     * @param requestBean
     * @param callback
     */
    public static void getRemainDetail(RemaingDetailRequestBean requestBean, ResponseCallback<RemainDetailResponseBean> callback) {
        // getRemainDetail and getRemainDetailList post the same bean type to the same queryFund
        // endpoint and expect the same response type, so any difference between their results
        // comes only from the bean contents.
        postJsonRequest(ApiEndpoints.queryFund(), requestBean, callback);
    }

    /**
     * 绑定支付宝
     *
     * @param requestBean
     * @param callback
     */
    public static void bindAlipay(BindAlipayRequestBean requestBean, ResponseCallback<BindResponseBean> callback) {
        postJsonRequest(ApiEndpoints.setAlipayAccount(), requestBean, callback);
    }

    /**
     * 获取余额明细列表
     *
     * @param requestBean
     * @param callback
     */
    public static void getRemainDetailList(RemaingDetailRequestBean requestBean, ResponseCallback<RemainDetailResponseBean> callback) {
        postJsonRequest(ApiEndpoints.queryFund(), requestBean, callback);
    }

    /**
     * 余额支付
     *
     * @param requestBean
     * @param callback
     */
    public static void queryBalance(BalanceRequestBean requestBean, ResponseCallback<BaseResponse> callback) {
        // Posts a BalanceRequestBean from the index package to merchantBalancePay; the callback
        // gets a bare BaseResponse.
        postJsonRequest(ApiEndpoints.merchantBalancePay(), requestBean, callback);
    }

    /**
     * 转账
     *
     * @param requestBean
     * @param callback
     */
    public static void transfer(TransferRequestBean requestBean, ResponseCallback<BaseResponse> callback) {
        // The transfer bean is posted unchanged to the transfer endpoint.
        postJsonRequest(ApiEndpoints.transfer(), requestBean, callback);
    }

    /**
     * 获取消息类型列表
     *
     * @param callback
     */
    public static void getMessageTypes(ResponseCallback<MessageTypeListResponseBean> callback) {
        // No parameters are sent; the server's type list comes back as
        // MessageTypeListResponseBean.
        postRequest(ApiEndpoints.listMessageTypes(), callback);
    }

    /**
     * 获取消息列表
     *
     * @param typeId
     * @param page
     * @param limit
     * @param callback
     */
    public static void getMessages(String typeId, String page, String limit, ResponseCallback<MessageListResponse> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("typeId", typeId);
        // page and limit are Strings, so a caller holding ints converts them first, for example
        // String.valueOf(1) and String.valueOf(20).
        params.put("page", page);
        params.put("limit", limit);
        postRequest(ApiEndpoints.listMessagesByType(), params, callback);
    }

    /**
     * 绑定上级
     *
     * @param requestBean
     * @param callBack
     */
    public static void refer(ReferRequestBean requestBean, ResponseCallback<BaseResponse> callBack) {
        // The ReferRequestBean is posted to addParentUser.
        postJsonRequest(ApiEndpoints.addParentUser(), requestBean, callBack);
    }

    /**
     * 提交反馈
     *
     * @param requestBean
     * @param callBack
     */
    public static void submitFeedback(FeedBackRequestBean requestBean, ResponseCallback<BaseResponse> callBack) {
        // The body is a FeedBackRequestBean whose opinions text was set by the caller.
        postJsonRequest(ApiEndpoints.addOpinion(), requestBean, callBack);
    }

    /**
     * 更新转发
     *
     * @param requestBean
     * @param callBack
     */
    public static void updateShare(UpdateShareRequestBean requestBean, ResponseCallback<BaseResponse> callBack) {
        // The share bean is posted to updateAdShare.
        postJsonRequest(ApiEndpoints.updateAdShare(), requestBean, callBack);
    }

    /**
     * 换广告
     *
     * @param requestBean
     * @param callBack
     */
    public static void changeAd(ChangeAdRequestBean requestBean, ResponseCallback<BaseResponse> callBack) {
        // The change bean is posted to changeOrderAd.
        postJsonRequest(ApiEndpoints.changeOrderAd(), requestBean, callBack);
    }

    /**
     * 找人制作
     *
     * @param requestBean
     * @param callBack
     */
    public static void makeAd(AdMakeRequestBean requestBean, ResponseCallback<BaseResponse> callBack) {
        // The make request is posted to addAdMake.
        postJsonRequest(ApiEndpoints.addAdMake(), requestBean, callBack);
    }

    /**
     * 获取是上级介绍人
     *
     * @param name
     * @param sign
     * @param callBack
     */
    public static void bindIntroducer(String name, String sign, ResponseCallback<BaseResponse> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // The name argument is sent under the key "introducerId", alongside sign under "sign".
        params.put("introducerId", name);
        params.put("sign", sign);
        postRequest(ApiEndpoints.addIntroducer(), params, callBack);
    }

    /**
     * 添加广告素材
     *
     * @param requestBean
     * @param callBack
     */
    public static void addAdMaterial(AddAdMaterialRequestBean requestBean, ResponseCallback<BaseResponse> callBack) {
        // The material bean is posted to addAdMaterial, and the callback gets a bare BaseResponse.
        postJsonRequest(ApiEndpoints.addAdMaterial(), requestBean, callBack);
    }
}
