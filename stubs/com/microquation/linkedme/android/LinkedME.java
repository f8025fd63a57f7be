// Stand-in for LinkedME deep links (com.microquation.linkedme.android.LinkedME): keeps the settings made by the app; nothing is sent.
package com.microquation.linkedme.android;

import android.content.Context;

public class LinkedME {
	public static final String TAG = "LinkedME";
	private static LinkedME instance;

	boolean debug;
	boolean immediate = true;
	String handleActivity;

	public static LinkedME getInstance(Context context) {
		if (instance == null) instance = new LinkedME();
		return instance;
	}

	public static LinkedME getInstance() {
		return instance;
	}

	public LinkedME setDebug() {
		debug = true;
		return this;
	}

	public LinkedME setImmediate(boolean immediate) {
		this.immediate = immediate;
		return this;
	}

	public LinkedME setHandleActivity(String activityName) {
		handleActivity = activityName;
		return this;
	}
}
