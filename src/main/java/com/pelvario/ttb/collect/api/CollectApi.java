/*
 * Wraps three collect-screen server calls. Each one posts its request bean as a JSON body through
 * the inherited postJsonRequest and hands the reply to the caller's ResponseCallback. Nothing is
 * stored, and the endpoint is looked up from ApiEndpoints on every call.
 */
package com.pelvario.ttb.collect.api;

import com.pelvario.baselibrary.api.ApiEndpoints;
import com.pelvario.networklibrary.okgo.ApiRequest;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.collect.bean.CollectForOrderRequestBean;
import com.pelvario.ttb.collect.bean.CollectForOrderResponseBean;
import com.pelvario.ttb.collect.bean.CollectListRequestBean;
import com.pelvario.ttb.collect.bean.CollectListResponseBean;
import com.pelvario.ttb.index.bean.CheckOrderRequestBean;
import com.pelvario.ttb.index.bean.CheckOrderResponseBean;

public class CollectApi extends ApiRequest {

    /**
     * 获取收藏广告
     *
     */
    public static void getCollectList(CollectListRequestBean requestBean, ResponseCallback<CollectListResponseBean> callback) {
        postJsonRequest(ApiEndpoints.getCollectList(), requestBean, callback);
    }

    /**
     * Posts to the same ApiEndpoints.getDeviceDetailForFavorite() endpoint as checkOrder below;
     * only the request and response bean types differ between the two.
     */
    public static void collectForOrder(CollectForOrderRequestBean requestBean, ResponseCallback<CollectForOrderResponseBean> callback) {
        postJsonRequest(ApiEndpoints.getDeviceDetailForFavorite(), requestBean, callback);
    }

    public static void checkOrder(CheckOrderRequestBean requestBean, ResponseCallback<CheckOrderResponseBean> callback) {
        postJsonRequest(ApiEndpoints.getDeviceDetailForFavorite(), requestBean, callback);
    }

}
