package com.pelvario.utillibrary.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Activities in creation order (weakly held), fed by ActivityHelper.addActivity. */
public final class ActivityStackManager {
	private static final List<WeakReference<Activity>> STACK = new ArrayList<>();

	static synchronized void add(Activity activity) {
		for (WeakReference<Activity> ref : STACK) {
			if (ref.get() == activity) return;
		}
		STACK.add(new WeakReference<>(activity));
	}

	/** The most recently added activity that is not finishing, or null. */
	public static synchronized Activity getCurrentActivity() {
		for (int i = STACK.size() - 1; i >= 0; i--) {
			Activity activity = STACK.get(i).get();
			if (activity == null || activity.isDestroyed()) STACK.remove(i);
			else if (!activity.isFinishing()) return activity;
		}
		return null;
	}
}
