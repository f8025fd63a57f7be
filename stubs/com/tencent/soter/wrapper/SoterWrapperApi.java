// Stand-in for Tencent Soter (com.tencent.soter.wrapper.SoterWrapperApi): a device whose support and authentication follow System property "ttb.soter.supported" (default false); init answers whether the device supports Soter; results reach the callbacks on the main looper; nothing is sent.
package com.tencent.soter.wrapper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.soter.wrapper.wrap_biometric.SoterBiometricStateCallback;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessAuthenticationResult;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessCallback;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessKeyPreparationResult;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessNoExtResult;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessResultBase;
import com.tencent.soter.wrapper.wrap_net.IWrapUploadKeyNet;
import com.tencent.soter.wrapper.wrap_task.AuthenticationParam;
import com.tencent.soter.wrapper.wrap_task.InitializeParam;

import java.util.UUID;

public class SoterWrapperApi {
	public static final int ERR_NOT_SUPPORTED = 2;
	public static final int ERR_CANCELLED = 24;
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static boolean initialized;

	private static <T extends SoterProcessResultBase> void answer(final SoterProcessCallback<T> callback, final T result) {
		if (callback != null) handler.post(new Runnable() {
			@Override
			public void run() {
				callback.onResult(result);
			}
		});
	}

	private static int supportCode() {
		return initialized && Boolean.getBoolean("ttb.soter.supported") ? 0 : ERR_NOT_SUPPORTED;
	}

	/**
	 * Context and param are ignored here; the real init queries support through the param's
	 * support-query wrapper.
	 */
	public static void init(Context context, SoterProcessCallback<SoterProcessNoExtResult> callback, InitializeParam param) {
		initialized = true;
		int code = supportCode();
		answer(callback, new SoterProcessNoExtResult(code, code == 0 ? "OK" : "soter not supported"));
	}

	/** Whether the device supports Soter (after init). */
	public static boolean isSupportSoter() {
		return supportCode() == 0;
	}

	public static void prepareAuthKey(SoterProcessCallback<SoterProcessKeyPreparationResult> callback, boolean autoDelete, boolean autoPrepareAsk, int scene, IWrapUploadKeyNet authKeyNet, IWrapUploadKeyNet askNet) {
		int code = supportCode();
		answer(callback, new SoterProcessKeyPreparationResult(code, code == 0 ? "key prepared for scene " + scene : "soter not supported"));
	}

	/** Starts, then succeeds unless cancelled first through the param's canceller. */
	public static void requestAuthorizeAndSign(final SoterProcessCallback<SoterProcessAuthenticationResult> callback, final AuthenticationParam param) {
		if (!isSupportSoter()) {
			answer(callback, new SoterProcessAuthenticationResult(ERR_NOT_SUPPORTED, "soter not supported", null));
			return;
		}
		// No sensor is read: start and success are simply posted in turn, whereas the real SDK
		// waits for the user's biometric.
		final SoterBiometricStateCallback state = param.stateCallback;
		final Runnable start = new Runnable() {
			@Override
			public void run() {
				if (state != null) state.onStartAuthentication();
			}
		};
		final Runnable succeed = new Runnable() {
			@Override
			public void run() {
				if (param.canceller != null) param.canceller.setOnCancel(null);
				if (state != null) state.onAuthenticationSucceed();
				// The extra data is a string of the scene and a random UUID, not the key-signed
				// result the real SDK returns.
				if (callback != null) callback.onResult(new SoterProcessAuthenticationResult(0, "OK", "scene=" + param.scene + ";signature=" + UUID.randomUUID()));
			}
		};
		if (param.canceller != null) param.canceller.setOnCancel(new Runnable() {
			@Override
			public void run() {
				handler.removeCallbacks(start);
				handler.removeCallbacks(succeed);
				if (state != null) state.onAuthenticationCancelled();
				if (callback != null) callback.onResult(new SoterProcessAuthenticationResult(ERR_CANCELLED, "user cancelled", null));
			}
		});
		handler.post(start);
		handler.post(succeed);
	}

	/** Stops the pending tasks without further callbacks. */
	public static void tryStopAllSoterTask() {
		handler.removeCallbacksAndMessages(null);
	}
}
