/*
 * Handles install attribution data for MineFragment. When the user is not yet bound and the
 * install carries extra data, that JSON is parsed. If its ttbintroduce value is non-empty, it is
 * queried together with the sign.
 */
package com.pelvario.ttb.main;

import android.text.TextUtils;

import com.fm.openinstall.model.AppData;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.JsonUtils;
import com.pelvario.utillibrary.utils.LogUtils;
import com.pelvario.ttb.usercenter.bean.OpenInstallAppData;

class OpenInstallCallback extends com.fm.openinstall.listener.AppInstallAdapter {

	final MineFragment fragment;
	
	OpenInstallCallback(MineFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onInstall(AppData data) {
		data.getChannel();
		String extraData = data.getData();

		LogUtils.log((Object) ("=====================openinstall======================" + extraData));

		// This is skipped once isBind is true, which BindCallback sets, so attribution data is
		// acted on only before a successful bind.
		if (!TextUtils.isEmpty(extraData) && !AppConfigManager.getInstance().getBoolean("isBind")) {
			OpenInstallAppData appData = JsonUtils.fromJson(extraData, OpenInstallAppData.class);

			if (!TextUtils.isEmpty(appData.getTtbintroduce())) {
				fragment.queryShareInfo(appData.getTtbintroduce(), appData.getSign(), false);
			}
		}
	}
}
