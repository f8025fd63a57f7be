/*
 * Gathers the server calls for banners, city lists, device info and detail, favourites, order
 * placement and checking, payment URL, balance payment and the ad calendar. Methods that take
 * loose strings build a HashMap and send a form POST, while those that take a request bean send it
 * as a JSON body. Each method passes the callback through untouched. No method depends on another
 * or keeps state, so calls can be made in any order.
 */
package com.pelvario.ttb.index.api;

import android.text.TextUtils;

import com.pelvario.baselibrary.api.ApiEndpoints;
import com.pelvario.networklibrary.okgo.ApiRequest;
import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.index.bean.AddOrderRequestBean;
import com.pelvario.ttb.index.bean.AddOrderResponseBean;
import com.pelvario.ttb.index.bean.BalanceRequestBean;
import com.pelvario.ttb.index.bean.CheckOrderRequestBean;
import com.pelvario.ttb.index.bean.CheckOrderResponseBean;
import com.pelvario.ttb.index.bean.CityListResponseBean;
import com.pelvario.ttb.index.bean.CollectResponseBean;
import com.pelvario.ttb.index.bean.DeviceInfoRequestBean;
import com.pelvario.ttb.index.bean.DeviceInfoResponseBean;
import com.pelvario.ttb.index.bean.GetDetailResponseBean;
import com.pelvario.ttb.index.bean.GoodsDetailResponseBean;
import com.pelvario.ttb.index.bean.IndexBannerResponeBean;
import com.pelvario.ttb.index.bean.PayUrlRequestBean;
import com.pelvario.ttb.index.bean.PayUrlResponeBean;
import com.pelvario.ttb.index.bean.RemainingNumRequestBean;
import com.pelvario.ttb.index.bean.RemainingTwoMonthResponseBean;

import java.util.HashMap;

public class IndexApi extends ApiRequest {

    /**
     * Uses the parameterless postRequest overload, so no area filter is sent; getBannersByArea is
     * the filtered variant.
     */
    public static void getBanners(ResponseCallback<IndexBannerResponeBean> callback) {
        postRequest(ApiEndpoints.getBannerList(), callback);
    }

    public static void getBannersByArea(String area, ResponseCallback<IndexBannerResponeBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // A null or empty area leaves the map empty, so the server gets no areaCode field at all
        // rather than a blank one; for example, area null posts a request with no fields.
        if (!TextUtils.isEmpty(area)) {
            params.put("areaCode", area);
        }
        postRequest(ApiEndpoints.getNewBannerList(), params, callback);
    }

    public static void getCityList(String code, ResponseCallback<CityListResponseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // Follows the same rule as the banner lookup: a null or empty code leaves out the type
        // field instead of sending it blank.
        if (!TextUtils.isEmpty(code)) {
            params.put("type", code);
        }
        postRequest(ApiEndpoints.getCityList(), params, callback);
    }

    public static void uploadDeviceInfo(DeviceInfoRequestBean bean, ResponseCallback<DeviceInfoResponseBean> callback) {
        postJsonRequest(ApiEndpoints.getDeviceList(), bean, callback);
    }

    public static void getGoodsDetail(String deviceId, ResponseCallback<GoodsDetailResponseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("", deviceId);
        postRequest(ApiEndpoints.getDevice(), params, callback);
    }

    public static void getCollect(String ddctId, ResponseCallback<CollectResponseBean> callback){
        HashMap<String,String> params = new HashMap<>();
        // Unlike the area and code lookups, devId is put without any check, so a null id still
        // goes into the map.
        params.put("devId",ddctId);
        postRequest(ApiEndpoints.collect(),params,callback);
    }

    /**
     * Sends the bean to ApiEndpoints.placeOrder(). The placeOrder method below takes the same bean
     * type but posts to ApiEndpoints.addOrder(), so callers pick the endpoint by choosing which of
     * the two methods to call.
     */
    public static void addOrder(AddOrderRequestBean bean, ResponseCallback<AddOrderResponseBean> callback) {
        postJsonRequest(ApiEndpoints.placeOrder(), bean, callback);
    }

    public static void getPayUrl(PayUrlRequestBean requestBean, ResponseCallback<PayUrlResponeBean> callback) {
        postJsonRequest(ApiEndpoints.getPayUrl(), requestBean, callback);
    }

    /**
     * Despite the get prefix, this posts a balance payment request, and the reply is typed only as
     * the generic BaseResponse.
     */
    public static void getBalance(BalanceRequestBean requestBean, ResponseCallback<BaseResponse> callback) {
        postJsonRequest(ApiEndpoints.balancePay(), requestBean, callback);
    }

    public static void getRemainingNum(RemainingNumRequestBean requestBean, ResponseCallback<RemainingTwoMonthResponseBean> callback) {
        postJsonRequest(ApiEndpoints.getAdCalendar(), requestBean, callback);
    }

    public static void getDetail(String ddtId, ResponseCallback<GetDetailResponseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("", ddtId);
        postRequest(ApiEndpoints.getDeviceDetail(), params, callback);
    }

    /**
     * Takes the same bean types as CollectApi.checkOrder, but this one posts to
     * ApiEndpoints.checkOrder().
     */
    public static void checkOrder(CheckOrderRequestBean requestBean, ResponseCallback<CheckOrderResponseBean> callback) {
        postJsonRequest(ApiEndpoints.checkOrder(), requestBean, callback);
    }

    public static void placeOrder(AddOrderRequestBean requestBean, ResponseCallback<AddOrderResponseBean> callback) {
        postJsonRequest(ApiEndpoints.addOrder(), requestBean, callback);
    }
}
