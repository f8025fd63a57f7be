// Stand-in for the OpenInstall SDK (com.fm.openinstall.OpenInstall): wake-up and install parameters come from the Intent's data Uri (query "channel" and the other query parameters as bind data); nothing is sent.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.fm.openinstall.task.SdkCore;

public final class OpenInstall {
	static SdkCore core;

	public static void init(Context context) {
		core = new SdkCore(context);
	}

	/** Answers the Intent's parameters on the main looper and keeps them as the install parameters. */
	public static void getWakeUp(Intent intent, final AppWakeUpAdapter adapter) {
		final AppData data = IntentHelper.appData(intent);
		if (data == null || adapter == null) return;
		if (core != null) core.store(data);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				adapter.onWakeUp(data);
			}
		});
	}

	/** Answers the kept install parameters (empty before any wake-up) on the main looper; needs init. */
	public static void getInstall(final AppInstallAdapter adapter) {
		if (core == null || adapter == null) return;
		final AppData data = core.stored();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				adapter.onInstall(data);
			}
		});
	}
}
