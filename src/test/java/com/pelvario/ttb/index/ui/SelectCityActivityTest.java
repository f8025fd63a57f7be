/*
 * Tests the city picker. open grants the location permissions, builds the activity and waits for
 * its four-city list. locate runs the scheduled location job by hand and drains the main looper so
 * that the fix reaches the screen. The located city comes from the ttb.location.city system
 * property, which is cleared after each test together with the Orders reset. The screen's answer
 * is read from its shadow's result code and result intent.
 */
package com.pelvario.ttb.index.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.Context;
import android.widget.TextView;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.R;
import com.pelvario.ttb.location.LocationJobIntentService;
import com.pelvario.ttb.Screens;
import java.util.Arrays;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectCityActivityTest {
	@Rule
	public Backend backend = new Backend();

	@After
	public void forgetPlace() {
		// System properties outlive the per-test application, so a leftover city would feed every
		// later location job.
		System.clearProperty("ttb.location.city");
		Orders.fresh();
	}

	/** Runs the location job the app has scheduled, as the system would; the location stand-in then answers on the main looper. */
	public static void locate() {
		JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
		// Job id 10001 must match the id the app schedules with; if no job is pending, the
		// assertion fails with a message before the service is run.
		assertNotNull("no location job scheduled", shadowOf(jobs).getPendingJob(10001));
		Robolectric.buildService(LocationJobIntentService.class).create().get().onStartJob(null);
		// Idling runs the callbacks the job posted, which is when the fix is delivered.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static SelectCityActivity open() {
		// Permissions are granted before setup so that the screen's location check passes from the
		// start.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		SelectCityActivity a = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
		// Waits for exactly four texts, one per city row, so that a partly loaded list is never
		// asserted.
		Backend.await(() -> Screens.texts(a.findViewById(R.id.rv_city)).size() == 4);
		return a;
	}

	/** The cities with screens are listed; tapping one hands it back to the home tab. */
	@Test
	public void pickedCityIsHandedBack() {
		SelectCityActivity a = open();
		assertEquals(Arrays.asList("北京市", "杭州市", "广州市", "深圳市"), Screens.texts(a.findViewById(R.id.rv_city)));
		Screens.tapText(a.findViewById(R.id.rv_city), "广州市");
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals("广州市", shadowOf(a).getResultIntent().getStringExtra("city"));
	}

	/** "locate me" waits for the location fix and hands the located city back. */
	@Test
	public void locateMeHandsBackTheLocatedCity() {
		System.setProperty("ttb.location.city", "杭州市");
		SelectCityActivity a = open();
		// Tapped before locate runs, so the screen is already waiting for the fix when it arrives.
		Screens.tap(a, R.id.tv_location);
		locate();
		// The label shows its prefix followed by the city taken from the fix.
		assertEquals("当前定位城市:杭州市", ((TextView) a.findViewById(R.id.tv_city)).getText().toString());
		assertTrue(a.isFinishing());
		assertEquals("杭州市", shadowOf(a).getResultIntent().getStringExtra("city"));
	}
}
