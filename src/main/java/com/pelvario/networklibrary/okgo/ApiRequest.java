/*
 * Sends signed POST and GET calls through OkGo. Each request's parameters, or its bean, are
 * serialized by JsonHelper in signing mode and hashed by SignUtil, and the hash is attached as
 * signature. The request is then queued with device headers and handed to a ResponseCallback. The
 * form variants write into the caller's map, so the same map gains appId and signature. Requests
 * are tagged, by default with the URL, so OkGo can cancel them by that tag.
 */
package com.pelvario.networklibrary.okgo;

import android.text.TextUtils;

import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.AppUtils;
import com.pelvario.utillibrary.utils.DeviceUtils;
import com.pelvario.utillibrary.utils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

public class ApiRequest {


    /**
     * Builds a fresh map, so the only fields sent are appId and signature.
     */
    protected static <T extends BaseResponse> void postRequest(String fullURL, ResponseCallback<T> callback) {
        postRequest(fullURL, new HashMap<String, String>(), callback, fullURL);
    }

    protected static <T extends BaseResponse> void postRequest(String fullURL, Map<String, String> params, ResponseCallback<T> callback) {
        postRequest(fullURL, params, callback, fullURL);
    }

    /**
     * Posts a bean as a JSON body. The bean is signed first and then serialized again without the
     * signing filters, so the body carries the new signature field.
     */
    protected static <T extends BaseResponse, E extends BaseRequestBean> void postJsonRequest(String fullURL, E bean, final ResponseCallback<T> callback) {

        LogUtils.d(fullURL + "==============sign before===================" + JsonHelper.toJson(bean, true));
        // The signing view excludes the signature property, so any value set on the bean earlier
        // has no effect on the hash.
        bean.setSignature(SignUtil.sign(JsonHelper.toJson(bean, true)));
        String params = JsonHelper.toJson(bean, false);

        // A bean with no fields serializes to "{}", whose length is 2, so it takes the else branch
        // and posts an empty body typed as JSON.
        if (!TextUtils.isEmpty(params) && params.length() > 2) {
            OkGo
                    .post(fullURL)
                    .headers("Authorization", AppConfigManager.getInstance().getString("token"))
                    .headers("appVer", AppUtils.getVersionName())
                    .headers("model", DeviceUtils.getModel())
                    .headers("osVer", DeviceUtils.getOsVersion())
                    .headers("osType", "Android")
                    .headers("rom", DeviceUtils.getRom())
                    .tag(fullURL)
                    .upJson(params)
                    .execute(callback);
        } else {
            OkGo
                    .post(fullURL)
                    .headers("Authorization", AppConfigManager.getInstance().getString("token"))
                    .headers("appVer", AppUtils.getVersionName())
                    .headers("model", DeviceUtils.getModel())
                    .headers("osVer", DeviceUtils.getOsVersion())
                    .headers("osType", "Android")
                    .headers("rom", DeviceUtils.getRom())
                    .tag(fullURL)
                    .upString("", HttpParams.MEDIA_TYPE_JSON)
                    .execute(callback);

        }
    }

    /**
     * @param fullURL       完整路径
     * @param params        添加参数
     * @param callback      回调
     * @param tag           可以作为这个请求的唯一标识，取消时候可以直接用
     * @param <T>           返回解析的数据类型
     */
    protected static <T extends BaseResponse> void postRequest(String fullURL, Map<String, String> params, ResponseCallback<T> callback, Object tag) {
        // appId is added before signing so the hash covers it. The signature is added last, and
        // the signing filter leaves it out of the signed JSON in any case.
        params.put("appId", "YOUR_APP_ID");
        LogUtils.d(fullURL + "==============sign before===================" + JsonHelper.toJson(params, true));
        params.put("signature", SignUtil.sign(JsonHelper.toJson(params, true)));

        OkGo
                .post(fullURL)
                .headers("Authorization", AppConfigManager.getInstance().getString("token"))
                .headers("appVer", AppUtils.getVersionName())
                .headers("model", DeviceUtils.getModel())
                .headers("osVer", DeviceUtils.getOsVersion())
                .headers("osType", "Android")
                .headers("rom", DeviceUtils.getRom())
                .tag(tag != null ? tag : fullURL)
                .params(params)
                .execute(callback);

    }

    /**
     * A null tag makes the four-argument form fall back to the URL as the tag.
     */
    protected static <T extends BaseResponse> void getRequest(String fullURL, ResponseCallback<T> callback) {
        getRequest(fullURL, new HashMap<String, String>(), callback, null);
    }

    protected static <T extends BaseResponse> void getRequest(String fullURL, Map<String, String> params, ResponseCallback<T> callback) {
        getRequest(fullURL, params, callback, null);
    }

    /**
     *
     * @param fullURL       完整路径
     * @param params        添加参数
     * @param callback      回调
     * @param <T>           返回解析的数据类型
     */
    protected static <T extends BaseResponse> void getRequest(String fullURL, Map<String, String> params, final ResponseCallback<T> callback, Object tag) {
        // Follows the same signing order as POST, but no Authorization header is added to GET
        // requests.
        params.put("appId", "YOUR_APP_ID");
        params.put("signature", SignUtil.sign(JsonHelper.toJson(params, true)));

        OkGo
                .get(fullURL)
                .headers("appVer", AppUtils.getVersionName())
                .headers("model", DeviceUtils.getModel())
                .headers("osVer", DeviceUtils.getOsVersion())
                .headers("osType", "Android")
                .headers("rom", DeviceUtils.getRom())
                .tag(tag != null ? tag : fullURL)
                .params(params)
                .execute(callback);
    }
}
