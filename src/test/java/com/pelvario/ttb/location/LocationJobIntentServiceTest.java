/*
 * Tests the location job. The ttb.location system properties supply a fix, the job writes it into
 * the AppConfigManager preferences, and it posts the city on the default EventBus under the
 * location_success tag, where Heard records it. The stored city is seeded to differ from the fix,
 * so the first run counts as a change and resets isClick. A second run with the same city must
 * leave isClick alone.
 */
package com.pelvario.ttb.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.Context;
import com.pelvario.ttb.usercenter.ui.Ui;
import com.pelvario.ttb.util.ActivityNavigator;
import com.pelvario.utillibrary.utils.AppConfigManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@RunWith(RobolectricTestRunner.class)
public class LocationJobIntentServiceTest {
	/**
	 * Registered on the default EventBus; each post tagged location_success appends its city, so
	 * the list shows how often and with what the job announced.
	 */
	public static class Heard {
		final List<String> cities = new ArrayList<>();

		@Subscriber(tag = "location_success")
		public void on(String city) {
			cities.add(city);
		}
	}

	@After
	public void clear() {
		// Clears all five fix properties, since system properties outlive each test's application.
		for (String k : new String[]{"province", "city", "district", "latitude", "longitude"}) System.clearProperty("ttb.location." + k);
	}

	/** The scheduled location job stores the fix, tells the app, and resets the city choice only when the city changed. */
	@Test
	public void locationFixIsStoredAndAnnounced() {
		Context app = RuntimeEnvironment.getApplication();
		System.setProperty("ttb.location.province", "浙江省");
		System.setProperty("ttb.location.city", "杭州市");
		System.setProperty("ttb.location.district", "西湖区");
		System.setProperty("ttb.location.latitude", "30.2592");
		System.setProperty("ttb.location.longitude", "120.1300");
		AppConfigManager prefs = AppConfigManager.getInstance();
		// This differs from the fix's city, so the first run counts as a city change.
		prefs.putString("sharedpreferences_location_city", "深圳市");
		// Set to true so that a reset to false can be seen.
		prefs.putBoolean("isClick", true);
		Heard heard = new Heard();
		// Registered before the job runs so that the first announcement is caught; it is
		// unregistered at the end because the default bus is shared.
		EventBus.getDefault().register(heard);

		ActivityNavigator.scheduleLocationService(app);
		JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
		// Scheduling registers job id 10001 for this service class.
		assertEquals(LocationJobIntentService.class.getName(), jobs.getPendingJob(10001).getService().getClassName());
		LocationJobIntentService job = Robolectric.buildService(LocationJobIntentService.class).create().get();
		// A true result from onStartJob means the work carries on after the call returns.
		assertTrue("work goes on after start", job.onStartJob(null));
		Ui.idle();
		// The longitude given as 120.1300 is stored as 120.13, so it passes through a numeric
		// conversion; 30.2592 is unchanged by that conversion. The misspelt province key is used
		// as it stands.
		assertEquals(Arrays.asList("浙江省", "杭州市", "西湖区", "30.2592", "120.13"),
				Arrays.asList(prefs.getString("sharedpreferences_location_provice"), prefs.getString("sharedpreferences_location_city"),
						prefs.getString("sharedpreferences_location_area"), prefs.getString("sharedpreferences_location_latitude"),
						prefs.getString("sharedpreferences_location_longitude")));
		assertFalse("a new city resets the choice", prefs.getBoolean("isClick", true));
		// Set back to true so that the second run shows whether the unchanged city keeps it.
		prefs.putBoolean("isClick", true);
		job.onStartJob(null);
		Ui.idle();
		// A default of false means a missing key would also fail this check.
		assertTrue("the same city keeps it", prefs.getBoolean("isClick", false));
		// One announcement per run, including the run where the city did not change.
		assertEquals(Arrays.asList("杭州市", "杭州市"), heard.cities);
		EventBus.getDefault().unregister(heard);
	}
}
