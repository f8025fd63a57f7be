package com.pelvario.ttb.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.R;
import com.pelvario.ttb.main.MainActivity;
import com.pelvario.ttb.Screens;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserDeviceListActivityTest {
	@Rule
	public Backend backend = new Backend();

	/** The venue tab lists the merchant's devices; a row opens the device's edit screen. */
	@Test
	public void venueTabListsOwnDevicesAndOpensOne() {
		Backend.login(backend, "13800000001");
		UserDeviceListActivity a = Robolectric.buildActivity(UserDeviceListActivity.class).setup().get();
		RecyclerView list = a.findViewById(R.id.rv_device_list);
		// Waits for both the loaded data (six devices for this seeded account) and laid-out rows,
		// since the tap below needs a child view at position 0.
		Backend.await(() -> a.deviceList.size() == 6 && list.getChildCount() > 0);
		List<String> shown = Screens.texts(list);
		assertTrue(shown.toString(), shown.contains("福田中心广场屏") && shown.contains("55寸"));
		Screens.tap(list.getChildAt(0).findViewById(R.id.ll_content));
		Intent edit = shadowOf(a).getNextStartedActivity();
		assertEquals(DeviceAddActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("1001", edit.getStringExtra("deviceId"));
		assertTrue(edit.getBooleanExtra("isMerchantDevice", false) && edit.getBooleanExtra("isEdit", false));
	}

	/** The device-added screen leads to the device list or back home. */
	@Test
	public void doneScreenLeadsToDeviceListOrHome() {
		// The screen is built without a login, since only the started screens are checked here.
		DeviceAddFinishActivity done = Robolectric.buildActivity(DeviceAddFinishActivity.class).setup().get();
		Screens.tap(done, R.id.btn_query);
		assertEquals(UserDeviceListActivity.class.getName(), Screens.next(done).getComponent().getClassName());
		Screens.tap(done, R.id.btn_back_main);
		assertEquals(MainActivity.class.getName(), Screens.next(done).getComponent().getClassName());
	}
}
