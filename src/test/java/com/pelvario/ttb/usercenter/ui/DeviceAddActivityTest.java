/*
 * Robolectric tests drive the device form as a merchant editing device 1001. Helpers find the
 * NumberPicker wheels in a dialog's view tree, set them by their displayed label and confirm.
 * form() chains these helpers to fill the address, screen size, district, hours and main image.
 * The first test checks that the name gates "next" and that every field reaches the bean handed to
 * DeviceSetFinishActivity. The second follows the advert tile into the advert library in select
 * mode and back. Each test logs in through the Backend rule before building the screen.
 */
package com.pelvario.ttb.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.usercenter.bean.DeviceRequestBean;
import com.pelvario.viewlibrary.views.MBaseEditTextView;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DeviceAddActivityTest {
	@Rule
	public Backend backend = new Backend();

	/** Sets the wheel of the latest dialog at index to the value shown as label, then taps OK. */
	static void wheel(int index, String label) {
		View root = Ui.dialog();
		// The index counts pickers in depth-first view order; in the area dialog, index 2 is the
		// wheel that sets the district.
		NumberPicker w = nth(root, index);
		// The label's position in the displayed values becomes the wheel value, which matches only
		// while the wheel's values start at 0. For example, with 32寸 and 43寸 shown, 43寸 gives
		// value 1.
		w.setValue(Arrays.asList(w.getDisplayedValues()).indexOf(label));
		Screens.tapText(root, root.getContext().getString(android.R.string.ok));
	}

	private static NumberPicker nth(View root, int index) {
		java.util.List<NumberPicker> all = new java.util.ArrayList<>();
		collect(root, all);
		// Throws IndexOutOfBoundsException when the tree holds fewer pickers than index + 1.
		return all.get(index);
	}

	private static void collect(View v, java.util.List<NumberPicker> out) {
		// A NumberPicker is itself a ViewGroup, so it is matched first and its inner children are
		// not searched.
		if (v instanceof NumberPicker) out.add((NumberPicker) v);
		else if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
	}

	/** Fills all of the device form but its name (address, size, district, hours, main image) as a merchant does; returns "next". */
	public static TextView form(ActivityController<DeviceAddActivity> screen, String address, String size, String district, String start, String end) throws Exception {
		DeviceAddActivity a = screen.get();
		// Waits until the city picker has parsed at least one province, so the area dialog opened
		// below has entries to choose from.
		Backend.await(() -> a.cityPickerView.getParseHelper().getProvinceBeanArrayList().size() > 0);
		Screens.type(a, R.id.et_address_detail, address);
		Screens.tap(a.findViewById(R.id.tv_screen_size));
		wheel(0, size);
		Screens.tap(a.findViewById(R.id.tv_area));
		wheel(2, district);
		time(a, R.id.tv_start_time, start);
		time(a, R.id.tv_end_time, end);
		Screens.tap(a.findViewById(R.id.iv_icon));
		Screens.tapText(Ui.dialog(), "从相册中选取");
		Ui.pick(screen, Ui.image("front.jpg"));
		// The upload is finished only when the stored key holds the "/ttb-ad/img/" path.
		Backend.await(() -> a.mainImageKey != null && a.mainImageKey.contains("/ttb-ad/img/"));
		assertNotNull("the main image is in the object store", Ui.fetch(a.mainImageKey));
		return a.findViewById(R.id.app_titlebar_right);
	}

	/** Picks hh:mm in the hours dialog of the time view. */
	private static void time(DeviceAddActivity a, int id, String time) {
		Screens.tap(a.findViewById(id));
		// The minutes wheel is set first without confirming; the OK tap inside wheel() then
		// commits hours and minutes together.
		NumberPicker minutes = nth(Ui.dialog(), 1);
		minutes.setValue(Arrays.asList(minutes.getDisplayedValues()).indexOf(time.substring(3)));
		// For "07:30", substring(0, 2) gives the hour "07" and substring(3) above gave the minutes
		// "30".
		wheel(0, time.substring(0, 2));
		assertEquals(time, ((TextView) a.findViewById(id)).getText().toString());
	}

	/** The merchant edits name, address, size, district, hours and main image of a device; "next" carries them on. */
	@Test
	public void editDeviceCarriesTheFormToTheCarouselStep() throws Exception {
		Backend.login(backend, "13800000001");
		// These three extras open the screen in edit mode for merchant device 1001.
		Intent in = new Intent().putExtra("deviceId", "1001").putExtra("isEdit", true).putExtra("isMerchantDevice", true);
		ActivityController<DeviceAddActivity> screen = Robolectric.buildActivity(DeviceAddActivity.class, in).setup();
		DeviceAddActivity a = screen.get();
		MBaseEditTextView name = a.findViewById(R.id.et_name);
		// The name arrives from the server asynchronously, so the form is filled only after it
		// shows.
		Backend.await(() -> "福田中心广场屏".equals(name.getMBaseEditText()));
		TextView next = form(screen, "福华路99号", "43寸", "南山区", "07:30", "22:00");
		assertTrue("next is enabled", next.isEnabled());
		Screens.type(a, R.id.et_name, "");
		assertFalse("next is off without a name", next.isEnabled());
		Screens.type(a, R.id.et_name, "福田新店屏");
		Screens.tap(next);
		Intent finish = shadowOf(a).getNextStartedActivity();
		assertEquals(DeviceSetFinishActivity.class.getName(), finish.getComponent().getClassName());
		DeviceRequestBean bean = (DeviceRequestBean) finish.getSerializableExtra("deviceRequestBean");
		// Province and city are never picked; the expected values are those the area wheels hold
		// when only the district wheel is moved.
		assertEquals(Arrays.asList("1001", "福田新店屏", "福华路99号", "43寸", "广东省", "深圳市", "南山区", "07:30", "22:00", a.mainImageKey),
				Arrays.asList(bean.getDevId(), bean.getName(), bean.getLocation(), bean.getSize(), bean.getProvince(), bean.getCity(),
						bean.getDistrict(), bean.getBusinessStart(), bean.getBusinessEnd(), bean.getMainImage()));
	}

	/** The device's advert tile opens the library in select mode; the chosen advert is saved for the device. */
	@Test
	public void advertChosenForTheDeviceIsSaved() {
		Backend.login(backend, "13800000001");
		// chosen holds the advert id that the device must carry at the end of the test.
		String chosen = Ui.seedAd(backend, "会员日");
		Intent in = new Intent().putExtra("deviceId", "1001").putExtra("isEdit", true).putExtra("isMerchantDevice", true);
		DeviceAddActivity a = Robolectric.buildActivity(DeviceAddActivity.class, in).setup().get();
		RecyclerView ads = a.findViewById(R.id.rv_advert);
		// Waits for the device's single advert tile to be bound before tapping it.
		Backend.await(() -> ads.getChildCount() == 1);
		Screens.tap(ads.getChildAt(0).findViewById(R.id.iv_icon));
		ShadowActivity.IntentForResult pick = Ui.forResult(a);
		assertTrue(pick.intent.getBooleanExtra("isFromAdvertSet", false));
		// Robolectric does not run the started activity, so the test builds the library screen
		// from the captured intent.
		AdvertsListActivity list = Robolectric.buildActivity(AdvertsListActivity.class, pick.intent).setup().get();
		Backend.await(() -> Screens.texts(AdvertsListActivityTest.list(list)).contains("会员日"));
		Screens.tap(AdvertsListActivityTest.row(list, "会员日", R.id.ll_content));
		Screens.tap(list, R.id.app_titlebar_right);
		// Hands the library's result code and intent back to the device screen as if the library
		// had finished.
		shadowOf(a).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		Backend.await(() -> a.deviceDetail.getData().getAdFile() != null); // the screen reloads the device after saving
		assertEquals(chosen, a.deviceDetail.getData().getAdFile().getAdId());
	}
}
