package com.pelvario.networklibrary.okgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.pelvario.baselibrary.api.ApiEndpoints;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.UserInfoResponseBean;
import com.pelvario.ttb.usercenter.ui.LoginSmsCodeActivity;
import com.pelvario.ttb.usercenter.ui.PayPwdValidateActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ResponseCallback's branches over real OkHttp calls on loopback, through ApiRequest and the app's Api class. */
@RunWith(RobolectricTestRunner.class)
public class ResponseCallbackTest {
	@Rule
	public Backend backend = new Backend();

	/** Records the branch a reply took: "data" or the failure's code and message. */
	static class Branch<T extends BaseResponse> extends ResponseCallback<T> {
		String got;
		T data;

		Branch(Class<T> type) {
			super(type);
		}

		@Override
		public void onDataSuccess(T data) {
			this.data = data;
			got = "data";
		}

		@Override
		public void onFailure(String code, String msg) {
			got = code + " " + msg;
		}

		String await() {
			Backend.await(() -> got != null);
			return got;
		}
	}

	@Test
	public void successBusinessFailureAndTransportErrorsReachTheirBranches() {
		Backend.login(backend, "13800000001");
		Branch<UserInfoResponseBean> user = new Branch<>(UserInfoResponseBean.class);
		UserCenterApi.getUserInfo(user);
		assertEquals("data", user.await());
		assertEquals("13800000001", user.data.getData().getMobileNo());

		Branch<BaseResponse> wrong = new Branch<>(BaseResponse.class);
		UserCenterApi.verifyPayPwd("000000", wrong);
		assertEquals("Pay1002 支付密码错误", wrong.await());
		assertEquals("支付密码错误", Screens.toast());

		Branch<BaseResponse> notJson = new Branch<>(BaseResponse.class);
		ApiRequest.getRequest(backend.server.url() + "/img/a.png", notJson);
		assertEquals(ResponseCode.ERROR_JSON + " JSON解析异常", notJson.await());

		ApiEndpoints.getConfig().setApiUrl("http://127.0.0.1:1");
		Branch<UserInfoResponseBean> down = new Branch<>(UserInfoResponseBean.class);
		UserCenterApi.getUserInfo(down);
		assertEquals(ResponseCode.ERROR_NETWORK + " 网络加载失败", down.await());
	}

	@Test
	public void anExpiredSessionOpensTheLoginScreenInsteadOfTheFailureBranch() {
		MainApplication.getInstance().setToken("expired-session");
		Activity screen = Robolectric.buildActivity(PayPwdValidateActivity.class).setup().get();
		Branch<UserInfoResponseBean> user = new Branch<>(UserInfoResponseBean.class);
		UserCenterApi.getUserInfo(user);
		Intent login = Screens.next(screen);
		assertEquals("com.ttb.intent.ACTION_LOGIN", login.getAction());
		assertTrue(login.getBooleanExtra("isFromCommLoginOut", false));
		assertEquals(LoginSmsCodeActivity.class.getName(), screen.getPackageManager().resolveActivity(login, 0).activityInfo.name);
		assertNull(user.got);
	}
}
