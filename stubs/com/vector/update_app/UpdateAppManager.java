// Stand-in for AppUpdate by WVector (com.vector.update_app.UpdateAppManager): checks for a new version through the app's HttpManager, prompts, downloads and opens the APK installer.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.vector.update_app.view.NumberProgressBar;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** Made by its Builder; the installer gets the APK through the FileProvider "<package>.fileprovider". */
public class UpdateAppManager {
	Activity activity;
	HttpManager httpManager;
	String updateUrl;
	ExceptionHandler exceptionHandler;
	boolean post;
	Map<String, String> params;
	IUpdateDialogFragmentListener dialogListener;
	private UpdateAppBean bean;

	/** Checks for a new version: the callback parses the response and hears the outcome. */
	public void checkNewApp(final UpdateCallback callback) {
		callback.onBefore();
		HttpManager.Callback result = new HttpManager.Callback() {
			@Override
			public void onResponse(String response) {
				callback.onAfter();
				try {
					bean = callback.parseJson(response);
				} catch (Exception e) {
					report(e);
					bean = null;
				}
				if (bean != null && bean.update) callback.hasNewApp(bean, UpdateAppManager.this);
				else callback.noNewApp(bean == null ? "bad response" : "no new version");
			}

			@Override
			public void onError(String error) {
				callback.onAfter();
				callback.noNewApp(error);
			}
		};
		if (post) httpManager.asyncPost(updateUrl, new JSONObject(params != null ? params : new HashMap<String, String>()).toString(), result);
		else httpManager.asyncGet(updateUrl, params, result);
	}

	/** Shows the update prompt for the last checked version; a forced update has no cancel. */
	public void showDialogFragment() {
		// A plain AlertDialog stands in for the library's dialog fragment. The dialog listener
		// hears only a cancel, whether by back press or by the negative button.
		if (bean == null || activity == null || activity.isFinishing()) return;
		Prompt prompt = new Prompt();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
				.setTitle("发现新版本 " + bean.newVersion)
				.setMessage((TextUtils.isEmpty(bean.targetSize) ? "" : "大小: " + bean.targetSize + "\n") + (bean.updateLog == null ? "" : bean.updateLog))
				.setCancelable(!bean.constraint)
				.setOnCancelListener(prompt)
				.setPositiveButton("立即更新", prompt);
		if (!bean.constraint) builder.setNegativeButton("以后再说", prompt);
		builder.show();
	}

	/**
	 * The download runs in this activity behind a progress dialog, not in the library's background
	 * download service with a notification.
	 */
	private void download() {
		final UpdateAppBean app = bean;
		final NumberProgressBar bar = new NumberProgressBar(activity);
		int pad = Math.round(16 * activity.getResources().getDisplayMetrics().density);
		bar.setPadding(pad, pad, pad, pad);
		final AlertDialog progress = new AlertDialog.Builder(activity).setTitle("正在下载").setView(bar).setCancelable(!app.constraint).show();
		File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
		String name = activity.getPackageName() + "_" + app.newVersion + ".apk";
		// The md5 argument is always empty, so no checksum from the update answer reaches the
		// download, unlike the library, whose bean carries one.
		httpManager.download(new Handler(Looper.getMainLooper()), name, "", name, dir.getAbsolutePath(), app.apkFileUrl, new HttpManager.FileCallback() {
			@Override
			public void onBefore() {
				bar.setProgress(0);
			}

			@Override
			public void onProgress(float fraction, long totalSize) {
				bar.setProgress(Math.round(fraction * 100));
			}

			@Override
			public void onError(String error) {
				progress.dismiss();
				report(new Exception(error));
				if (app.constraint) showDialogFragment();
			}

			@Override
			public void onResponse(File file) {
				progress.dismiss();
				install(file);
			}
		});
	}

	private void install(File apk) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk) : Uri.fromFile(apk);
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
			activity.startActivity(intent);
		} catch (Exception e) {
			report(e);
		}
	}

	private void report(Exception e) {
		if (exceptionHandler != null) exceptionHandler.onException(e);
	}

	private class Prompt implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (which == DialogInterface.BUTTON_POSITIVE) download();
			else onCancel(dialog);
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			if (dialogListener != null) dialogListener.onUpdateNotifyDialogCancel(bean);
		}
	}

	public static class Builder {
		private final UpdateAppManager manager = new UpdateAppManager();

		public Builder setActivity(Activity activity) {
			manager.activity = activity;
			return this;
		}

		public Builder setHttpManager(HttpManager httpManager) {
			manager.httpManager = httpManager;
			return this;
		}

		/** The update check URL. */
		public Builder setUpdateUrl(String updateUrl) {
			manager.updateUrl = updateUrl;
			return this;
		}

		public Builder handleException(ExceptionHandler handler) {
			manager.exceptionHandler = handler;
			return this;
		}

		/** true: the check is a POST of the params as JSON, else a GET with them. */
		public Builder setPost(boolean post) {
			manager.post = post;
			return this;
		}

		public Builder setParams(Map<String, String> params) {
			manager.params = params;
			return this;
		}

		public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
			manager.dialogListener = listener;
			return this;
		}

		/** Builds the manager. */
		public UpdateAppManager build() {
			return manager;
		}
	}
}
