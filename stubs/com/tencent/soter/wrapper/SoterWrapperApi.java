// Stand-in for Tencent Soter (com.tencent.soter.wrapper.SoterWrapperApi): init answers whether the device supports Soter; the rest is its obfuscated twin c_2.
package com.tencent.soter.wrapper;

import android.content.Context;

import com.tencent.soter.b.c_2;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessCallback;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessNoExtResult;
import com.tencent.soter.wrapper.wrap_task.InitializeParam;

public class SoterWrapperApi extends c_2 {
	public static void init(Context context, SoterProcessCallback<SoterProcessNoExtResult> callback, InitializeParam param) {
		initialized = true;
		int code = supportCode();
		answer(callback, new SoterProcessNoExtResult(code, code == 0 ? "OK" : "soter not supported"));
	}
}
