/*
 * Common base for the screens. On create it injects BackgroundLibrary, locks portrait orientation,
 * registers the activity with ActivityHelper, caches the BaseApplication instance and creates one
 * LoadingDialog for the activity. showLoading and dismissLoading drive that dialog and do nothing
 * once the activity is finishing; onDestroy closes a dialog that is still showing. Keyboard
 * visibility reported through onKeyboardChange is kept so that onDestroy can hide the keyboard.
 */
package com.pelvario.baselibrary.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewTreeObserver;

import com.pelvario.baselibrary.BaseApplication;
import com.pelvario.utillibrary.utils.ActivityHelper;
import com.pelvario.utillibrary.utils.KeyboardObserver;
import com.pelvario.viewlibrary.dialogs.LoadingDialog;
import com.noober.background.BackgroundLibrary;

public class MBaseActivity extends PermissionEventActivity implements KeyboardObserver.KeyboardListener{

	private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
	protected BaseApplication application;
	private LoadingDialog loadingDialog = null;

	private void initApplication(){
		if (application == null) {

			application  = BaseApplication.getInstance();
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// Called before super.onCreate, ahead of any view inflation in this activity.
		BackgroundLibrary.inject(this);
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		ActivityHelper.addActivity(this);
		initApplication();
		loadingDialog = new LoadingDialog(this);
	}

	@Override
	protected void onDestroy() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		super.onDestroy();

		if(keyboardVisible == true){
			KeyboardObserver.hideSoftInput();
		}
	}

	public static void preloadContext(Context context) {

	}

	public static void preloadWithTag(Context context, String tag) {

	}

	public void onReady() {

	}

	public void showLoading() {
		showLoadingMessage(null);
	}

	public void showLoadingMessage(String message) {
		if (isFinishing()) {
			return;
		}

		// Skipped while already showing, so repeated calls keep a single dialog. showLoading
		// passes a null message.
		if (loadingDialog != null && !loadingDialog.isShowing()) {
			loadingDialog.showMessage((CharSequence) message);
		}
	}

	public void dismissLoading() {
		// Also skipped while finishing, so a showing dialog is left for onDestroy to close.
		if (isFinishing()) {
			return;
		}

		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	public boolean keyboardVisible = false;
	@Override
	public void onKeyboardChange(int keyboardHeight, boolean isShow) {
		keyboardVisible = isShow;
	}
}
