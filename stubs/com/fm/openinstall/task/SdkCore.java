// Stand-in for the OpenInstall SDK core (com.fm.openinstall.task.SdkCore): keeps parameters in preferences; its API client sends nothing and answers FAIL.
package com.fm.openinstall.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.net.ResultCode;
import com.fm.openinstall.net.TaskResult;
import com.fm.openinstall.params.InstallParams;

import java.util.HashMap;
import java.util.Map;

public class SdkCore {
	public final Context context;
	public final Settings settings = new Settings();
	private final ApiClient apiClient = new ApiClient();

	public SdkCore(Context context) {
		this.context = context == null ? null : context.getApplicationContext();
	}

	SharedPreferences prefs() {
		return context.getSharedPreferences("openinstall", Context.MODE_PRIVATE);
	}

	public TaskResult beforeExecute(long beginAt) {
		if (context != null) return null;
		TaskResult result = new TaskResult(ResultCode.ERROR, -1);
		result.setMessage("not initialized");
		return result;
	}

	public void storeData(String data) {
		if (!TextUtils.isEmpty(data)) prefs().edit().putString("data", data).apply();
	}

	public void store(AppData data) {
		if (!TextUtils.isEmpty(data.getData())) prefs().edit().putString("channel", data.getChannel()).putString("data", data.getData()).apply();
	}

	public AppData stored() {
		SharedPreferences sp = prefs();
		return new AppData(sp.getString("channel", ""), sp.getString("data", ""));
	}

	public ApiClient getApiClient() {
		return apiClient;
	}

	public String buildUrl(String path) {
		return "/" + path;
	}

	public Map<String, String> commonParams(Context context) {
		Map<String, String> params = new HashMap<>();
		params.put("pkg", context.getPackageName());
		return params;
	}

	public void setParams(Map<String, String> params, InstallParams installParams) {
		if (installParams != null) params.putAll(installParams.values);
	}

	public static class Settings {
		boolean registerStats;
		boolean wakeupStats;

		public boolean isRegisterStatsEnabled() {
			return registerStats;
		}

		public boolean isWakeupStatsEnabled() {
			return wakeupStats;
		}
	}

	public static class ApiClient {
		/** No server here: nothing is sent, the answer is FAIL. */
		public TaskResult request(String url, Map<String, String> common, Map<String, String> params) {
			TaskResult result = new TaskResult(ResultCode.FAIL, -12);
			result.setMessage("no server for " + url);
			return result;
		}
	}
}
