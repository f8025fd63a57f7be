/*
 * Drives the version check by lowering the versionCode in Robolectric's package manager. At 0, the
 * main screen shows a prompt that can be cancelled and marks today as asked. At -1, the check from
 * the settings screen shows a prompt that cannot be cancelled and offers no "以后再说" button. Both
 * paths wait for the latest AlertDialog and check its title.
 */
package com.pelvario.ttb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.usercenter.ui.UserSettingActivity;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.utillibrary.utils.TimeUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
	@Rule
	public Backend backend = new Backend();

	/**
	 * Writes into the mutable package info that Robolectric keeps for the app, so any code reading
	 * the installed versionCode sees this value.
	 */
	private static void installedVersion(int code) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = code;
	}

	private static AlertDialog awaitPrompt() {
		Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本 1.0", shadowOf(prompt).getTitle().toString());
		return prompt;
	}

	/** N: an older build is offered the new version once a day on the main screen; below the minimum version the settings check insists. */
	@Test
	public void olderBuildIsOfferedTheUpdate() {
		// The once-a-day flag is keyed by today's date. Setting it to false lets the prompt show,
		// and it must read true once the prompt is dismissed.
		AppConfigManager.getInstance().putBoolean(TimeUtil.getCurrentDate(), false); // the preferences outlive a test
		installedVersion(0);
		Robolectric.buildActivity(MainActivity.class).setup();
		AlertDialog later = awaitPrompt();
		assertTrue("may be put off", shadowOf(later).isCancelable());
		Screens.tapText(later.getWindow().getDecorView(), "以后再说");
		assertFalse(MainApplication.getInstance().isForceUpdate());
		assertTrue("asked once today", AppConfigManager.getInstance().getBoolean(TimeUtil.getCurrentDate()));

		// Lowered further so the build falls below the minimum named in the test's doc. The check
		// from settings must then show a prompt that cannot be dismissed.
		installedVersion(-1);
		UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
		Screens.tap(settings, R.id.rl_check_update);
		AlertDialog must = awaitPrompt();
		assertFalse("must be installed", shadowOf(must).isCancelable());
		assertFalse(Screens.texts(must.getWindow().getDecorView()).contains("以后再说"));
	}
}
