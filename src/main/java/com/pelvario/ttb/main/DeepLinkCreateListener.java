/*
 * Logs the outcome of deep link creation under the linkedme tag. A null error means success and
 * the created URL is logged; otherwise the error's message is logged.
 */
package com.pelvario.ttb.main;

import android.util.Log;

import com.microquation.linkedme.android.callback.LMLinkCreateListener;
import com.microquation.linkedme.android.referral.LMError;

class DeepLinkCreateListener implements LMLinkCreateListener {

	final MineFragment fragment;
	
	DeepLinkCreateListener(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLinkCreate(String url, LMError error) {
		if (error == null) {
			Log.i("linkedme","创建深度链接成功！创建的深度链接为："+url);
		} else {
			Log.i("linkedme","创建深度链接失败！失败原因："+error.getMessage());
		}
	}
}
