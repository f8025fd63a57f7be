// Stand-in for UpdateAppUtils (obfuscated com.vector.update_app.d, the update manager, with its builder d.a).
package com.vector.update_app;

import android.app.Activity;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.util.Map;

public class d extends UpdateAppManager {
	public static class a {
		private final d manager = new d();

		public a a(Activity activity) {
			manager.activity = activity;
			return this;
		}

		public a a(HttpManager httpManager) {
			manager.httpManager = httpManager;
			return this;
		}

		/** The update check URL. */
		public a d(String updateUrl) {
			manager.updateUrl = updateUrl;
			return this;
		}

		public a a(ExceptionHandler handler) {
			manager.exceptionHandler = handler;
			return this;
		}

		/** true: the check is a POST of the params as JSON, else a GET with them. */
		public a b(boolean post) {
			manager.post = post;
			return this;
		}

		public a a(Map<String, String> params) {
			manager.params = params;
			return this;
		}

		public a a(IUpdateDialogFragmentListener listener) {
			manager.dialogListener = listener;
			return this;
		}

		/** Builds the manager. */
		public d m() {
			return manager;
		}
	}
}
