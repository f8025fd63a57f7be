/*
 * Robolectric test of the probe tool: the WifiManager shadow is given a fixed scan list, and then
 * "匹配设备" is tapped. The test waits for the dialog naming device 1001's address. It then advances
 * the main looper one second and expects a pairing on 1001 only, with 1002 left empty.
 */
package com.pelvario.ttb.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.Screens;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The probe tool matches the access points around it against the devices' probes and confirms the one it finds. */
@RunWith(RobolectricTestRunner.class)
public class FindNearbyWifiListTest {
	@Rule
	public Backend backend = new Backend();

	/**
	 * Builds a scan entry with just SSID, BSSID and signal level set, the fields this test depends
	 * on.
	 */
	private static ScanResult ap(String ssid, String bssid, int level) {
		ScanResult r = new ScanResult();
		r.SSID = ssid;
		r.BSSID = bssid;
		r.level = level;
		return r;
	}

	@Test
	public void matchShowsTheNearbyDeviceAndConfirmsIt() {
		Backend.login(backend, "13800000002");
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		// Two access points are in range; only the second is expected to match a device probe.
		shadowOf(wifi).setScanResults(Arrays.asList(ap("cafe", "10:20:30:40:50:60", -40), ap("ttb-probe", "A4:56:02:10:01:01", -60)));
		FindNearbyWifiList a = Robolectric.buildActivity(FindNearbyWifiList.class).setup().get();
		Screens.tapText(a.getWindow().getDecorView(), "匹配设备");
		Backend.await(() -> ShadowDialog.getLatestDialog() != null && Ui.find(Ui.dialog(), "广东省深圳市福田区福华路88号福田中心广场屏") != null);
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); // the dialog confirms by itself
		Backend.await(() -> !backend.server.pairing("1001").isEmpty());
		// An unpaired device reports an empty string.
		assertEquals("", backend.server.pairing("1002"));
	}
}
