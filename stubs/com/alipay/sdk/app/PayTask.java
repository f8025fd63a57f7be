// Stand-in for Alipay (com.alipay.sdk.app.PayTask), a billing service: pay() answers unpaid, as if the user cancelled (resultStatus 6001); nothing is sent.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo, boolean showLoading) {
		return "resultStatus={6001};memo={user cancelled};result={}";
	}
}
