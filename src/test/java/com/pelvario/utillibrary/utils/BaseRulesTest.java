package com.pelvario.utillibrary.utils;

import com.pelvario.ttb.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import com.pelvario.ttb.R;
import com.pelvario.ttb.usercenter.ui.PayPwdValidateActivity;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Rules of the utility library the screens rest on: the click aspect's guard and the kept settings. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

	@Test
	public void aWovenClickRunsOnceAndAQuickSecondClickOnTheSameViewIsDropped() {
		PayPwdValidateActivity gate = Robolectric.buildActivity(PayPwdValidateActivity.class).setup().get();
		View forgot = gate.findViewById(R.id.tv_forget_password);
		ShadowActivity started = shadowOf(gate);
		Screens.reach(forgot);
		forgot.performClick();
		forgot.performClick();
		assertNotNull(started.getNextStartedActivity());
		assertNull(started.getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		forgot.performClick();
		assertNotNull(started.getNextStartedActivity());
	}

	@Test
	public void aFreshInstanceReadsWhatAnotherWrote() throws Exception {
		AppConfigManager.getInstance().put("baseRulesTest.text", "s1");
		AppConfigManager.getInstance().putBoolean("baseRulesTest.flag", true);
		Field instance = AppConfigManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		AppConfigManager fresh = AppConfigManager.getInstance();
		assertEquals("s1", fresh.getString("baseRulesTest.text"));
		assertTrue(fresh.getBoolean("baseRulesTest.flag"));
	}
}
