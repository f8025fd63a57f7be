package com.pelvario.ttb;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import apiserver.ApiServer;
import com.pelvario.baselibrary.b.ApiEndpoints;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;

/** Test rule: the backend stand-in on loopback, with the app pointed at it; and a wait for async replies. */
public class Backend extends ExternalResource {
	public ApiServer server;

	@Override
	protected void before() throws Throwable {
		server = ApiServer.start();
		ApiEndpoints.getConfig().setApiUrl(server.url());
	}

	@Override
	protected void after() {
		server.stop();
	}

	/** Runs the main looper until the condition holds (replies of OkGo come back on it). */
	public static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) fail("condition not met in time");
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
