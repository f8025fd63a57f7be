/*
 * Response callback for MineFragment requests whose outcome is ignored. Both onDataSuccess and
 * onFailure have empty bodies, so neither result has any effect.
 */
package com.pelvario.ttb.main;

import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;

class SilentResponseCallback extends ResponseCallback<BaseResponse> {

	final MineFragment fragment;

	SilentResponseCallback(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDataSuccess(BaseResponse baseResponse) {
		
	}

	@Override
	public void onFailure(String code, String desc) {

	}

}
