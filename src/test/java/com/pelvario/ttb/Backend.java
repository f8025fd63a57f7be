package com.pelvario.ttb;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import apiserver.ApiServer;
import com.lzy.okgo.OkGo;
import com.pelvario.baselibrary.api.ApiEndpoints;
import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.LoginRequestBean;
import com.pelvario.ttb.usercenter.bean.LoginResponseBean;
import com.pelvario.ttb.usercenter.bean.SendSmsRequestBean;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;
import org.simple.eventbus.EventBus;

/** Test rule: the backend stand-in on loopback, with the app pointed at it; and a wait for async replies. */
public class Backend extends ExternalResource {
	public ApiServer server;

	@Override
	protected void before() throws Throwable {
		server = ApiServer.start();
		ApiEndpoints.getConfig().setApiUrl(server.url());
	}

	@Override
	protected void after() {
		// Replies and image loads still under way would reach the next test's main looper, with this test's screens:
		// they land here, until the looper has been quiet for a while.
		settle();
		long quiet = System.currentTimeMillis(), end = quiet + 5000;
		while (System.currentTimeMillis() - quiet < 200 && System.currentTimeMillis() < end) {
			if (!shadowOf(Looper.getMainLooper()).isIdle()) {
				shadowOf(Looper.getMainLooper()).idle();
				quiet = System.currentTimeMillis();
			}
			sleep(20);
		}
		server.stop();
		forgetScreens();
	}

	/** The app's event bus lives as long as the JVM: a finished test's screens must not hear the next test's events. */
	private static void forgetScreens() {
		try {
			Field subscribers = EventBus.class.getDeclaredField("subscribers");
			subscribers.setAccessible(true);
			((Map<?, ?>) subscribers.get(EventBus.getDefault())).clear();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Logs the phone in through UserCenterApi with the stand-in's SMS code and keeps the session as the app does. */
	public static LoginResponseBean.DataBean login(Backend backend, String phone) {
		Reply<BaseResponse> sent = new Reply<>();
		UserCenterApi.sendSms(new SendSmsRequestBean(phone, 1, "r", "t"), sent);
		sent.get();
		Reply<LoginResponseBean> in = new Reply<>(LoginResponseBean.class);
		UserCenterApi.login(new LoginRequestBean(phone, "", backend.server.lastSmsCode(phone)), in);
		LoginResponseBean.DataBean data = in.get().getData();
		MainApplication.getInstance().setToken(data.getSessionId());
		MainApplication.getInstance().setUserId(data.getId());
		MainApplication.getInstance().setPhone(phone);
		MainApplication.getInstance().setPushId(data.getPushId());
		MainApplication.getInstance().setInstaller(data.getIsInstaller() == 1);
		return data;
	}

	/** A callback whose get() waits for a successful reply and fails the test on an error reply. */
	public static class Reply<T extends BaseResponse> extends ResponseCallback<T> {
		private T data;
		private String error;

		public Reply() {
			super((java.lang.reflect.Type) BaseResponse.class);
		}

		public Reply(Class<T> type) {
			super(type);
		}

		@Override
		public void onDataSuccess(T r) {
			data = r;
		}

		@Override
		public void onFailure(String code, String msg) {
			error = code + " " + msg;
		}

		public T get() {
			await(() -> data != null || error != null);
			if (error != null) fail(error);
			return data;
		}
	}

	/** Waits until no request is under way and the main looper has handled every reply. */
	public static void settle() {
		okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
		await(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds (replies of OkGo come back on it). */
	public static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) fail("condition not met in time");
			shadowOf(Looper.getMainLooper()).idle();
			sleep(5);
		}
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}
}
