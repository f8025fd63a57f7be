/*
 * Applies the user-info response to MineFragment and MainApplication. A successful response with
 * data stores the user. For a scan bind it then opens device adding for merchants and stops.
 * Otherwise it fills in the profile views, balance and merchant state. A failed or empty response
 * clears the token and shows the login prompt. Except in the scan-bind case, it then records the
 * user id and runs the open-install and wake-up steps.
 */
package com.pelvario.ttb.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.usercenter.bean.UserInfoResponseBean;
import com.pelvario.ttb.usercenter.ui.DeviceAddActivity;

class UserInfoCallback extends ResponseCallback<UserInfoResponseBean> {

	final MineFragment fragment;
	final boolean isScanBind;
	final String deviceId;

	UserInfoCallback(MineFragment fragment, boolean isScanBind, String deviceId) {
		this.fragment = fragment;
		this.isScanBind = isScanBind;
		this.deviceId = deviceId;
	}

	@Override
	public void onDataSuccess(UserInfoResponseBean baseResponse) {
		if (baseResponse.isSuccess() && baseResponse.getData() != null) {
			fragment.userInfo = baseResponse.getData();
			MainApplication.getInstance().setPhone(fragment.userInfo.getMobileNo());
			MainApplication.getInstance().setInstaller(fragment.userInfo.getIsInstaller() == 1);
			
			if (isScanBind) {				
				if (fragment.userInfo.getIsMerchant() == 1) {
					Intent intent = new Intent(fragment.getActivity(), DeviceAddActivity.class);
					intent.putExtra("deviceId", deviceId);
					intent.putExtra("isFromScanBind", true);
					intent.putExtra("isMerchantDevice", true);
					fragment.startActivity(intent);
				}
				// This return skips the profile views, the user id and the open-install and
				// wake-up calls. A non-merchant scan bind opens no screen at all.
				return;
			}
			else {
				if (TextUtils.equals(fragment.userInfo.getName(), fragment.userInfo.getMobileNo())) {
					fragment.phoneText.setVisibility(View.GONE);
				}
				else {
					fragment.phoneText.setVisibility(View.VISIBLE);
				}
				
				fragment.nameText.setText(fragment.userInfo.getMobileNo());
				fragment.phoneText.setText(fragment.userInfo.getName());
				
				// 显示消息提示
				if (fragment.userInfo.getUnreadMsg() > 0) {
					// The tip is only made visible here, never hidden, so a later count of 0
					// leaves an earlier tip showing.
					fragment.tipText.setVisibility(View.VISIBLE);
				}
				
				if (fragment.getActivity() != null && !TextUtils.isEmpty(fragment.userInfo.getImage())) {
					Glide.with(fragment.getActivity()).load(fragment.userInfo.getImage()).into(fragment.headImage);
				}
				
				// 显示商户信息
				MainApplication.getInstance().setMerchantState(fragment.userInfo.getIsMerchant());

				if (null != fragment.userInfo.getAccountInfo()) {
					MainApplication.getInstance().setMoney(fragment.userInfo.getAccountInfo().getAccount());
				}

				if (fragment.userInfo.getIsMerchant() == 1) {
					fragment.deviceLayout.setVisibility(View.VISIBLE);

					// hasLoaded is false only when isMerchantUsable is 0; any other value gives
					// true.
					fragment.hasLoaded = fragment.userInfo.getIsMerchantUsable() == 0 ? false : true ;
				}
			}
		}
		else {
			MainApplication.getInstance().setToken("");
			fragment.nameText.setText("立即登陆");
			fragment.phoneText.setVisibility(View.GONE);
		}

		if (baseResponse.getData() != null) {
			fragment.userId = baseResponse.getData().getId() + "";
		}

		fragment.fetchOpenInstallData();

		fragment.handleWakeUpParam();
	}

	/**
	 * Unlike the no-data path, this also hides headRightImage. It does not go on to fetch
	 * open-install data or handle the wake-up parameter.
	 */
	@Override
	public void onFailure(String code, String desc) {
		MainApplication.getInstance().setToken("");
		fragment.nameText.setText("立即登陆");
		fragment.phoneText.setVisibility(View.GONE);
		fragment.headRightImage.setVisibility(View.GONE);
	}

}
