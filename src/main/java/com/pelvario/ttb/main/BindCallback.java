/*
 * Handles the result of a bind request for MineFragment. On success it records isBind in
 * AppConfigManager, and for wake-up binds it also empties the stored wake-up parameter.
 */
package com.pelvario.ttb.main;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.utillibrary.utils.AppConfigManager;

class BindCallback extends ResponseCallback<BaseResponse> {
	
	final MineFragment fragment;
	final boolean isWakeUp;

	BindCallback(MineFragment fragment, boolean isWakeUp) {
		this.fragment = fragment;
		this.isWakeUp = isWakeUp;
	}

	@Override
	public void onDataSuccess(BaseResponse baseResponse) {
		AppConfigManager.getInstance().putBoolean("isBind", true);
		
		if (isWakeUp) {
			AppConfigManager.getInstance().putString("sharedpreferences_share_wake_up_param", "");
		}
	}

	/**
	 * Failures are ignored and shouldShowToast returns false, so a failed bind leaves isBind
	 * unchanged.
	 */
	@Override
	public void onFailure(String code, String desc) {
	}

	@Override
	public boolean shouldShowToast() {
		return false;
	}
}
