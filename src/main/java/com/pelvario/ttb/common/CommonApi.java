/*
 * Holds server calls shared across screens. The city list and STS token go out as form POSTs built
 * from a string map, the configuration list as a plain GET, and the pay-result check as a JSON
 * POST. Each method only builds parameters and forwards the callback, and nothing is cached.
 */
package com.pelvario.ttb.common;

import com.pelvario.baselibrary.api.ApiEndpoints;
import com.pelvario.networklibrary.okgo.ApiRequest;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.usercenter.bean.CityListResponeBean;

import java.util.HashMap;

public class CommonApi extends ApiRequest {

    /**
     * 获取城市列表
     *
     */
    public static void cityList(String type, ResponseCallback<CityListResponeBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        postRequest(ApiEndpoints.getAreaList(), params, callback);
    }

    /**
     * 获取配置列表
     *
     */
    public static void getList(ResponseCallback<ConfigResponseBean> callback) {
        getRequest(ApiEndpoints.getParamList(), callback);
    }

    /**
     * 检查支付结果
     *
     */
    public static void checkPayResult(String url, PayResultRequestBean requestBean, ResponseCallback<PayResultResponeBean> callback) {
        // The target URL comes from the caller instead of ApiEndpoints, so the caller decides
        // which result address is checked.
        postJsonRequest(url, requestBean, callback);
    }

    /**
     * ossSts
     */
    public static void ossSts(ResponseCallback<StsResponseBean> callback) {
        // An empty map is still passed, so this is a form POST with no fields rather than the
        // parameterless postRequest overload that IndexApi.getBanners uses.
        HashMap<String, String> params = new HashMap<>();
        postRequest(ApiEndpoints.getStsToken(), params, callback);
    }
}
