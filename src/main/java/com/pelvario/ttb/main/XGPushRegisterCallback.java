/*
 * Handles the push service registration result. On success it logs the device token and, when both
 * the login token and the push id are non-empty, binds that push id as the account. On failure it
 * logs the error code and message.
 */
package com.pelvario.ttb.main;

import android.text.TextUtils;

import com.pelvario.ttb.MainApplication;
import com.pelvario.utillibrary.utils.LogUtils;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

// 信鸽注册回调
class XGPushRegisterCallback implements XGIOperateCallback {
	
	final MainActivity activity;

	XGPushRegisterCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data, int flag) {
		LogUtils.log((Object) ("注册成功，设备token为：" + data));
		
		if (!TextUtils.isEmpty(MainApplication.getInstance().getToken()) && !TextUtils.isEmpty(MainApplication.getInstance().getPushId())) {
			XGPushManager.bindAccount(activity, MainApplication.getInstance().getPushId());
		}
	}

	@Override
	public void onFail(Object data, int errCode, String msg) {
		LogUtils.log((Object) ("注册失败，错误码：" + errCode + ",错误信息：" + msg));
	}

}
