/*
 * Adapter that lets the update library send its HTTP traffic through OkGo. checkUpdate builds an
 * UpdateAppManager that is set to POST a parameter map and uses a new instance of this class as
 * its HttpManager. Each request method turns OkGo's StringCallback into the library's Callback:
 * the raw body is passed on success, and the fixed text "异常" is passed on error. The JSON post
 * variant first re-parses the body into a request bean and signs it. Downloads are handed to the
 * UploadManager singleton.
 */
package com.pelvario.ttb.checkupdate;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.pelvario.networklibrary.okgo.JsonHelper;
import com.pelvario.baselibrary.api.ApiEndpoints;
import com.pelvario.networklibrary.okgo.SignUtil;
import com.pelvario.ttb.usercenter.bean.CheckUpdateRequestBean;
import com.pelvario.utillibrary.utils.AppUtils;
import com.pelvario.utillibrary.utils.DeviceUtils;
import com.pelvario.utillibrary.utils.ParamUtils;
import com.pelvario.ttb.util.UploadManager;
import com.pelvario.utillibrary.utils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.vector.update_app.HttpManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.util.Map;

/**
 * 版本更新http请求
 */
public class OkGoUpdateHttpUtil implements HttpManager {
    /**
     * Asks the version check for this build; the settings screen and the main screen pass their own
     * listeners.
     */
    public static void checkUpdate(Activity activity, ExceptionHandler errorHandler,
            IUpdateDialogFragmentListener dialogListener, UpdateCallback callback) {
        // The update request carries version code, OS version and device model, with the app id
        // fixed to "ttb-android".
        CheckUpdateRequestBean requestBean = new CheckUpdateRequestBean(AppUtils.getVersionCode(),
                DeviceUtils.getOsVersion(), DeviceUtils.getDeviceModel());
        // The app id is set after construction because it is not a constructor argument.
        requestBean.setAppId("ttb-android");
        // setPost(true) together with setParams means the check is sent as a POST of the flattened
        // bean fields, not as JSON.
        new com.vector.update_app.UpdateAppManager.Builder().setActivity(activity)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl(ApiEndpoints.checkAndroidVersion())
                .handleException(errorHandler)
                .setPost(true)
                .setParams(ParamUtils.toParams(requestBean))
                .setUpdateDialogFragmentListener(dialogListener)
                .build()
                .checkNewApp(callback);
    }

    /**
     * 异步get请求
     *
     * @param url      地址
     * @param params   请求参数
     * @param callback 回调
     */
    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callback) {
        // The parameter map goes through OkGo's params, so for a GET it ends up in the query
        // string.
        GetRequest request = OkGo.get(url).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is passed on unparsed. Reading the version data is left to the update
                // library.
                callback.onResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                // super.onError runs first, and then the caller gets only the fixed message. The
                // status code and body of the failed response are not forwarded.
                super.onError(response);
                callback.onError("异常");
            }
        });
    }


    /**
     * 异步POST请求
     *
     * @param url      地址
     * @param params   请求参数
     * @param callback 回调
     */
    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callback) {
        // For a POST, the same params call sends the map as form fields.
        PostRequest request = OkGo.post(url).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                callback.onResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError("异常");
            }
        });
    }

    /**
     * 异步POST请求
     *
     * @param url      地址
     * @param json     请求参数
     * @param callback 回调
     */
    @Override
    public void asyncPost(@NonNull String url, @NonNull String json, @NonNull final Callback callback) {

        // The incoming JSON is turned back into a bean so that a signature can be added before the
        // body is sent.
        CheckUpdateRequestBean requestBean = com.alibaba.fastjson.JSONObject.parseObject(json, CheckUpdateRequestBean.class);
        // The bean is logged in the same serialized form that is about to be signed, before the
        // signature is attached.
        LogUtils.log((Object) (url + "==============sign before===================" + JsonHelper.toJson(requestBean, true)));
        // The signature is computed over the serialization made with the true flag, which does not
        // yet contain the new signature. It must be set before the next line serializes the bean,
        // or the sent body would go without it.
        requestBean.setSignature(SignUtil.sign(JsonHelper.toJson(requestBean, true)));
        // The body is serialized again with the false flag, so the text sent can differ in form
        // from the text that was signed.
        PostRequest request = OkGo.post(url).upJson(JsonHelper.toJson(requestBean, false));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                callback.onResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError("异常");
            }
        });
    }

    /**
     * 下载
     *
     * @param downLoadUrl 下载链接
     * @param savePath    保存路径
     * @param fileName    文件名
     * @param callback    下载回调
     */
    @Override
    public void download(Handler hander,
                         String apkName,
                         @NonNull String md5,
                         @NonNull String fileName,
                         @NonNull String savePath,
                         @NonNull String downLoadUrl,
                         @NonNull FileCallback callback) {
        // The download is delegated with the arguments reordered to URL, save path and file name,
        // and the handler and callback are passed through unchanged.
        UploadManager.getInstance().downloadFile(hander, downLoadUrl, savePath, fileName, callback);
    }
}
