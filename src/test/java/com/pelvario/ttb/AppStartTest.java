package com.pelvario.ttb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import com.pelvario.ttb.main.MainActivity;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Rule
	public Backend backend = new Backend();

	/** Launcher, splash, then the main screen's home tab lists the ad screens of the current city. */
	public static MainActivity start() {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		RecyclerView list = main.findViewById(R.id.rv_advert_screen);
		Backend.await(() -> Screens.texts(list).size() > 0);
		shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); // a few frames
		return main;
	}

	@Test
	public void launcherReachesHomeTabWithTheCitysDevices() {
		MainActivity main = start();
		List<String> shown = Screens.texts(main.findViewById(R.id.rv_advert_screen));
		// No city is picked or located yet, so the list asks for every city: the seed's first screen leads.
		assertTrue(shown.toString(), shown.contains("福田中心广场屏") && shown.contains("￥30.00"));
	}
}
