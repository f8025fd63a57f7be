/*
 * Follows an installer through binding a scanned device. BindPartnerActivity checks the merchant
 * and partner phone numbers and needs a licence photo. DeviceAddInstallerActivity then takes a
 * main image, a name, an address, a size and a district. DeviceSetInstallerFinishActivity receives
 * a request bean holding all of these plus the serial number and business hours. After a carousel
 * image is added and the finish screen returns to MainActivity, the partner logs in and finds the
 * device under the member tab of his device list. follow() turns each started Intent into a
 * running screen after checking its target.
 */
package com.pelvario.ttb.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.main.MainActivity;
import com.pelvario.ttb.usercenter.bean.DeviceInstallerRequestBean;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.pelvario.viewlibrary.views.MBaseEditTextView;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BindPartnerActivityTest {
	@Rule
	public Backend backend = new Backend();

	/**
	 * Reads the next Intent the screen started, checks that it targets type, and builds that
	 * screen from it. Each step therefore receives exactly the extras the previous one sent.
	 */
	private static <T extends android.app.Activity> ActivityController<T> follow(android.app.Activity from, Class<T> type) {
		Intent next = Screens.next(from);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup();
	}

	/**
	 * The installer binds a scanned device to a merchant and a partner with a licence photo, sets it up and adds a
	 * carousel image; the partner then finds it on the member tab of his devices.
	 */
	@Test
	public void installerBindsScannedDeviceForMerchantAndPartner() throws Exception {
		Backend.login(backend, "13800000002");
		String[][] fix = {{"provice", "广东省"}, {"city", "深圳市"}, {"area", "南山区"}, {"latitude", "22.6253"}, {"longitude", "113.8107"}};
		// Each key is the prefix plus the suffix, for example "sharedpreferences_location_city"
		// set to 深圳市, the same key MineFragmentTest writes.
		for (String[] f : fix) AppConfigManager.getInstance().putString("sharedpreferences_location_" + f[0], f[1]); // the installer's last location fix
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		ActivityController<BindPartnerActivity> bindScreen = Robolectric.buildActivity(BindPartnerActivity.class,
				new Intent().putExtra("serialNum", "SN1007")).setup();
		BindPartnerActivity bind = bindScreen.get();
		Screens.tap(bind, R.id.btn_bind);
		assertEquals("请输入加盟商手机号", Screens.toast());
		Screens.type(bind, R.id.et_merchant_phone, "13800000001");
		// The seven-digit 1390000 must be refused with the partner-phone toast before the
		// eleven-digit number is typed.
		Screens.type(bind, R.id.et_account, "1390000");
		Screens.tap(bind, R.id.btn_bind);
		assertEquals("请输入正确的合伙人手机号", Screens.toast());
		Screens.type(bind, R.id.et_account, "13900000003");
		Screens.tap(bind, R.id.iv_business_license);
		Screens.tapInDialog("从相册中选取");
		Ui.pick(bindScreen, Ui.image("licence.jpg"));
		// The bind tap waits until the picked licence image has an address in the request bean.
		Backend.await(() -> bind.requestBean.getBusinessLicenseUrl() != null);
		Screens.tap(bind, R.id.btn_bind);

		ActivityController<DeviceAddInstallerActivity> addScreen = follow(bind, DeviceAddInstallerActivity.class);
		DeviceAddInstallerActivity add = addScreen.get();
		// The city picker's province data must be loaded before the area wheel can offer 福田区.
		Backend.await(() -> add.cityPicker.getParseHelper().getProvinceBeanArrayList().size() > 0);
		Screens.tap(add, R.id.iv_icon);
		Screens.tapInDialog("从相册中选取");
		Ui.pick(addScreen, Ui.image("screen.jpg"));
		Backend.await(() -> add.mainImageUrl != null);
		((MBaseEditTextView) add.findViewById(R.id.et_name)).setMBaseEditText("宝安机场屏");
		((MBaseEditTextView) add.findViewById(R.id.et_address_detail)).setMBaseEditText("航站楼2号门");
		Screens.tap(add, R.id.tv_screen_size);
		DeviceAddActivityTest.wheel(0, "55寸");
		Screens.tap(add, R.id.tv_area);
		DeviceAddActivityTest.wheel(2, "福田区");
		View next = add.findViewById(R.id.app_titlebar_right);
		assertTrue("next is enabled", next.isEnabled());
		Screens.tap(add, R.id.app_titlebar_right);

		ActivityController<DeviceSetInstallerFinishActivity> finishScreen = follow(add, DeviceSetInstallerFinishActivity.class);
		DeviceSetInstallerFinishActivity finish = finishScreen.get();
		DeviceInstallerRequestBean bean = finish.requestBean;
		// 09:00 and 18:00 were never entered, so they are the hours this screen starts with. The
		// district is 福田区, picked on the wheel, not 南山区 from the stored location.
		assertEquals(Arrays.asList("SN1007", "13800000001", "13900000003", "宝安机场屏", "福田区", "航站楼2号门", "55寸", "09:00", "18:00"),
				Arrays.asList(bean.getSerialNum(), bean.getMerchantPhone(), bean.getPartnerPhone(), bean.getName(), bean.getDistrict(), bean.getLocation(),
						bean.getSize(), bean.getBusinessStart(), bean.getBusinessEnd()));
		// The licence address set on the bind screen travels in the bean and must be fetchable
		// from the store.
		assertNotNull("the licence is in the object store", Ui.fetch(bean.getBusinessLicenseUrl()));
		assertEquals("13800000001", ((MBaseEditTextView) finish.findViewById(R.id.et_phone)).getMBaseEditText());
		// Slot 0, the first carousel slot, gets the one image picked below before saving.
		DeviceSetFinishActivityTest.tapSlot(finish, 0);
		Screens.tapInDialog("从相册中选取");
		Ui.pick(finishScreen, Ui.image("hall.jpg"));
		Screens.tap(finish, R.id.app_titlebar_right);
		assertEquals(MainActivity.class.getName(), Screens.next(finish).getComponent().getClassName());

		// Logs in as the partner number given on the bind screen. The device list is built
		// afterwards, so it loads that user's devices.
		Backend.login(backend, "13900000003");
		UserDeviceListActivity mine = Robolectric.buildActivity(UserDeviceListActivity.class).setup().get();
		Backend.await(() -> mine.adapter.getItemCount() == 1); // the venue tab is empty for him
		Screens.tapText(mine.tabLayout, "会员");
		// The name the installer gave must be listed for the partner once the member tab is
		// chosen.
		Backend.await(() -> Screens.texts(mine.findViewById(R.id.rv_device_list)).contains("宝安机场屏"));
	}
}
