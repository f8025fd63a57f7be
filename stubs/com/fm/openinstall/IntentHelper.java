// Stand-in for the OpenInstall SDK (com.fm.openinstall.IntentHelper): reads AppData from an Intent's data Uri.
package com.fm.openinstall;

import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.listener.IntentHandler;
import com.fm.openinstall.model.AppData;

import org.json.JSONException;
import org.json.JSONObject;

public class IntentHelper {
	/** Hands the Intent's parameters on, except for intents the app's own activities started. */
	public static void handleIntent(Intent intent, IntentHandler handler) {
		if (intent == null || handler == null || intent.getBooleanExtra("openinstall_intent", false)) return;
		AppData data = appData(intent);
		if (data != null) handler.onAppData(data);
	}

	/** Query "channel" as channel, the other query parameters as a JSON object of bind data; null without a hierarchical data Uri. */
	public static AppData appData(Intent intent) {
		Uri uri = intent == null ? null : intent.getData();
		if (uri == null || uri.isOpaque()) return null;
		JSONObject json = new JSONObject();
		try {
			for (String name : uri.getQueryParameterNames()) {
				if (!"channel".equals(name)) json.put(name, uri.getQueryParameter(name));
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		String channel = uri.getQueryParameter("channel");
		return new AppData(channel == null ? "" : channel, json.length() == 0 ? "" : json.toString());
	}
}
