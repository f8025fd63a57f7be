/*
 * Runs a fixed startup order for subclass screens: restoreState (only when recreated), then
 * initViews, then a data Bundle is resolved and passed to initData. On a fresh start or a new
 * intent, the Bundle is the Intent's extras. When recreated, it is the Bundle that
 * onSaveInstanceState stored under SAVED_BUNDLE_KEY. Resume and pause are reported to
 * MobclickAgent.
 */
package com.pelvario.baselibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.pelvario.baselibrary.R;
import com.umeng.analytics.MobclickAgent;

public class ConsumerActivity extends MBaseActivity {
	private static final String SAVED_BUNDLE_KEY = "key_mbasesavedatabundle";
	protected Bundle activityBundle = null;


	@Override
	@Deprecated
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) restoreState(savedInstanceState); // 恢复用户数据的地方
		// Views are built before the data is resolved, so initData can fill them.
		initViews(savedInstanceState);
		resolveBundle(savedInstanceState);

		getWindow().getDecorView().setBackgroundColor(
				getResources().getColor(R.color.white));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// 保存最新的intent
		setIntent(intent);
		// Null makes resolveBundle read the intent just set, so initData runs again with the new
		// extras.
		resolveBundle(null);
	}

	protected void initViews(@Nullable Bundle savedInstanceState) {
	}

	public void restoreState(Bundle savedInstanceState) {

	}

	private void resolveBundle(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			Intent intent = getIntent();
			if (intent != null) {
				activityBundle = intent.getExtras();
			}
		} else {
			activityBundle = savedInstanceState.getBundle(SAVED_BUNDLE_KEY);
		}

		// Missing extras or missing saved data yield an empty Bundle, so initData never receives
		// null.
		if (activityBundle == null) {
			activityBundle = new Bundle();
		}
		initData(activityBundle);
	}

	/**
	 * 初始化数据,参数<code>activityBundle</code>为{@link Intent}中传递过来的数据或保存的状态数据。
	 */
	protected void initData(Bundle activityBundle) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// 保存用户数据的地方
		outState.putBundle(SAVED_BUNDLE_KEY, activityBundle);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
}
