/*
 * Bridges OkGo responses to the two abstract callbacks. convertResponse decodes the body with Gson
 * into T. onSuccess sends a null or unsuccessful body to onFailure, or to the login screen when
 * the code is User1013. onError turns transport and parse exceptions into local error codes from
 * ResponseCode. Subclasses supply T through a constructor argument or as the concrete type
 * argument of an anonymous subclass.
 */
package com.pelvario.networklibrary.okgo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.pelvario.utillibrary.utils.ActivityStackManager;
import com.pelvario.utillibrary.utils.ContextHolder;
import com.pelvario.utillibrary.utils.ToastUtils;
import com.logging.core.LogHelper;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.StorageException;
import com.lzy.okgo.model.Progress;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ResponseCallback<T extends BaseResponse> extends AbsCallback {
    @Override
    public Object convertResponse(Response response) throws Throwable {
        return parseResponse(response);
    }

    /**
     * When set, this takes priority over responseClass.
     */
    private Type responseType;

    private Class<T> responseClass;

    public ResponseCallback() {
    }

    public ResponseCallback(Type type) {
        this.responseType = type;
    }

    public ResponseCallback(Class<T> clazz) {
        this.responseClass = clazz;
    }

    /**
     * Picks the type in order: the explicit Type, then the Class, then the generic superclass. For
     * example, new ResponseCallback<LoginResp>(){...} yields LoginResp. A subclass that does not
     * fix T directly fails the ParameterizedType cast. A missing body yields null, which onSuccess
     * reports as a failure with a null code and message.
     */
    public T parseResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        T returnData;
        Gson gson = new Gson();
        JsonReader jsonReader = new JsonReader(body.charStream());
        if (responseType != null) returnData = gson.fromJson(jsonReader, responseType);
        else if (responseClass != null) returnData = gson.fromJson(jsonReader, responseClass);
        else {
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            returnData = gson.fromJson(jsonReader, type);
        }
        return returnData;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response response) {
        // This is an unchecked cast, and the object comes from convertResponse.
        T body = (T) response.body();
        if (body == null || !body.isSuccess()) {
            // The server message is toasted before the failure is routed, unless the subclass opts
            // out.
            if (shouldShowToast() && body != null) {
                ToastUtils.showShort(body.msg);
            }
            // Code User1013 opens the login screen and skips onFailure.
            if (body != null && !TextUtils.isEmpty(body.code) && "User1013".equals(body.code)) {
                redirectToLogin();

            } else onFailure(body != null ? body.code : null, body != null ? body.msg : null);
            return;
        }
        onDataSuccess(body);
    }

    @Override
    public void onError(com.lzy.okgo.model.Response response) {
        // Exceptions thrown while parsing, such as Gson syntax errors, are classified here. Codes
        // reach onFailure as strings, such as "101".
        super.onError(response);
        Throwable throwable = response.getException();
        // When no exception is attached, no failure callback is made.
        if (throwable == null) return;
        LogHelper.printThrowable(throwable, "");
        if (throwable instanceof JsonParseException
                || throwable instanceof JsonSyntaxException
                || throwable instanceof JsonIOException) {
            onFailure(ResponseCode.ERROR_JSON + "", "JSON解析异常");
        } else if (throwable instanceof StorageException) {
            onFailure(ResponseCode.ERROR_STORAGE + "", "SD卡不存在或者没有权限");
        } else {
            onFailure(ResponseCode.ERROR_NETWORK + "", "网络加载失败");
        }
    }

    @Override
    public void uploadProgress(Progress progress) {
        super.uploadProgress(progress);
    }

    /**
     * 功能描述：跳转登录页面
     */
    private void redirectToLogin() {
        // Starting from the current Activity keeps its task. The fallback starts from a
        // non-Activity context, which Android only allows with FLAG_ACTIVITY_NEW_TASK.
        Activity mcurrActivity = ActivityStackManager.getCurrentActivity();
        Intent intent = new Intent();
        intent.setAction("com.ttb.intent.ACTION_LOGIN");
        intent.putExtra("isFromCommLoginOut", true);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (mcurrActivity != null) {
            mcurrActivity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ContextHolder.getContext().startActivity(intent);


        }
    }

    private void handleMessage(String message) {
    }

    public abstract void onDataSuccess(T data);

    public abstract void onFailure(String code, String msg);

    //请求失败时是否需要弹出toast【true 需要弹出  false 不需要弹出】，子类Callback如果不需要，可以复写此方法并返回false即可，默认弹出toast。
    public boolean shouldShowToast() {
        // Returning false only suppresses the toast, and onFailure still runs.
        return true;
    }

    /**
     * 功能描述：当接口返回对应的响应码时,是否拦截当前结果的传递 默认不拦截
     */
    public boolean isSessionCode(int rspCode) {
        // Every branch returns false, so no response code is intercepted.
        if (rspCode == ResponseCode.SERVER_CODE_601) {
            return false;
        }
        if (rspCode == ResponseCode.SERVER_CODE_601) {
            return false;
        }
        if (rspCode == ResponseCode.SERVER_CODE_602) {
            return false;
        }
        if (rspCode == ResponseCode.SERVER_CODE_603) {
            return false;
        }
        if (rspCode == ResponseCode.SERVER_CODE_604) {
            return false;
        }
        if (rspCode == ResponseCode.SERVER_CODE_605) {
            return false;
        }
        return false;
    }

    public void prepare() {
    }

}
