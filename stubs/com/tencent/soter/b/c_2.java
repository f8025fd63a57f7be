// Stand-in for Tencent Soter (com.tencent.soter.b.c_2, obfuscated SoterWrapperApi): a device whose support and authentication follow System property "ttb.soter.supported" (default false); results reach the callbacks on the main looper; nothing is sent.
package com.tencent.soter.b;

import android.os.Handler;
import android.os.Looper;

import com.tencent.soter.b.b.b;
import com.tencent.soter.b.b.c;
import com.tencent.soter.wrapper.wrap_net.IWrapUploadKeyNet;

import java.util.UUID;

public class c_2 {
	public static final int ERR_NOT_SUPPORTED = 2;
	public static final int ERR_CANCELLED = 24;
	protected static final Handler handler = new Handler(Looper.getMainLooper());
	protected static boolean initialized;

	protected static <T> void answer(final b<T> callback, final T result) {
		if (callback != null) handler.post(new Runnable() {
			@Override
			public void run() {
				callback.a(result);
			}
		});
	}

	protected static int supportCode() {
		return initialized && Boolean.getBoolean("ttb.soter.supported") ? 0 : ERR_NOT_SUPPORTED;
	}

	/** isSupportSoter (after init) */
	public static boolean a() {
		return supportCode() == 0;
	}

	/** prepareAuthKey */
	public static void a(b<c> callback, boolean autoDelete, boolean autoPrepareAsk, int scene, IWrapUploadKeyNet authKeyNet, IWrapUploadKeyNet askNet) {
		int code = supportCode();
		answer(callback, new c(code, code == 0 ? "key prepared for scene " + scene : "soter not supported"));
	}

	/** requestAuthorizeAndSign: starts, then succeeds unless cancelled first through the param's canceller. */
	public static void a(final b<com.tencent.soter.b.b.a> callback, final com.tencent.soter.b.g.b param) {
		if (!a()) {
			answer(callback, new com.tencent.soter.b.b.a(ERR_NOT_SUPPORTED, "soter not supported", null));
			return;
		}
		final com.tencent.soter.b.d.e state = param.stateCallback;
		final Runnable start = new Runnable() {
			@Override
			public void run() {
				if (state != null) state.a();
			}
		};
		final Runnable succeed = new Runnable() {
			@Override
			public void run() {
				if (param.canceller != null) param.canceller.a((Runnable) null);
				if (state != null) state.b();
				if (callback != null) callback.a(new com.tencent.soter.b.b.a(0, "OK", "scene=" + param.scene + ";signature=" + UUID.randomUUID()));
			}
		};
		if (param.canceller != null) param.canceller.a(new Runnable() {
			@Override
			public void run() {
				handler.removeCallbacks(start);
				handler.removeCallbacks(succeed);
				if (state != null) state.d();
				if (callback != null) callback.a(new com.tencent.soter.b.b.a(ERR_CANCELLED, "user cancelled", null));
			}
		});
		handler.post(start);
		handler.post(succeed);
	}

	/** Stops the pending tasks without further callbacks. */
	public static void d() {
		handler.removeCallbacksAndMessages(null);
	}
}
