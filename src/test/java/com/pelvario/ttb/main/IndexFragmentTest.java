package com.pelvario.ttb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.index.ui.Orders;
import com.pelvario.ttb.index.ui.SelectCityActivity;
import com.pelvario.ttb.index.ui.SelectCityActivityTest;
import com.pelvario.ttb.usercenter.ui.BindPartnerActivity;
import com.pelvario.ttb.usercenter.ui.LoginSmsCodeActivity;
import com.pelvario.utillibrary.utils.DimenUtils;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {
	@Rule
	public Backend backend = new Backend();

	@Before
	@After
	public void fresh() {
		Orders.fresh();
	}

	static IndexFragment home(MainActivity main) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof IndexFragment) return (IndexFragment) f;
		throw new AssertionError("no home tab");
	}

	static List<String> names(MainActivity main) {
		return Screens.texts(main.findViewById(R.id.rv_advert_screen)).stream().filter(t -> t.endsWith("屏")).toList();
	}

	static void allowCameraAndLocation() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	/** Images in the home banner (the banner stand-in's pager holds them between two wrap-around pages). */
	static int banners(IndexFragment home) {
		for (int i = 0; i < home.banner.getChildCount(); i++)
			if (home.banner.getChildAt(i) instanceof ViewPager) return ((ViewPager) home.banner.getChildAt(i)).getAdapter().getCount() - 2;
		return -1;
	}

	/** Pulls the view down by 800 px and lets go. */
	static void pull(View v) {
		long t = SystemClock.uptimeMillis();
		float[] ys = {100, 300, 900};
		for (int i = 0; i < 4; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, ys[Math.min(i, 2)], 0));
	}

	/** A city picked on the city screen filters the home list and its banners; pulled down, the list reloads and pages on as it is scrolled to the end. */
	@Test
	public void cityChoiceFiltersAndPagesTheScreens() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = c.get();
		IndexFragment home = home(main);
		Backend.await(() -> home.devices.size() == 6); // the six screens of every city, not all in sight at once
		Screens.tap(main, R.id.tv_city);
		IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(SelectCityActivity.class.getName(), pick.intent.getComponent().getClassName());
		c.pause().stop().restart(); // back from the city screen, which hands its result in before onResume
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("city", "深圳市"));
		c.resume();
		List<String> shenzhen = Arrays.asList("福田中心广场屏", "南山科技园大堂屏", "罗湖东门步行街屏");
		Backend.settle();
		assertEquals(shenzhen, names(main));
		assertEquals(2, banners(home));
		assertEquals("深圳市", Screens.text(main, R.id.tv_city));
		home.pageSize = 2; // the three Shenzhen screens come in two pages
		pull(main.findViewById(R.id.refreshLayout));
		Backend.await(() -> home.page == 2 && names(main).equals(shenzhen));
	}

	/** An installer taps scan; the scanner's reading of a device QR code opens the binding screen with its serial number. */
	@Test
	public void installerScansADeviceCode() {
		Backend.login(backend, "13800000002");
		SelectCityActivityTest.locate();
		allowCameraAndLocation();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.tap(main, R.id.iv_scan);
		Backend.await(() -> shadowOf(main).peekNextStartedActivityForResult() != null); // after the permission check
		IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
		CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class,
				new Intent(scan.intent).putExtra(CodeUtils.RESULT_STRING, "{\"serialNum\":\"SN1007\"}")).setup().get();
		shadowOf(main).receiveResult(scan.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
		Intent bind = Screens.next(main);
		assertEquals(BindPartnerActivity.class.getName(), bind.getComponent().getClassName());
		assertEquals("SN1007", bind.getStringExtra("serialNum"));
	}

	/** Scanning needs a login, then the installer role, then a located city. */
	@Test
	public void scanIsRefusedWithoutLoginRoleOrLocation() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.tap(main, R.id.iv_scan);
		assertEquals(LoginSmsCodeActivity.class.getName(), Screens.next(main).getComponent().getClassName());
		Backend.login(backend, "13800000001");
		Screens.tap(main, R.id.iv_scan);
		assertEquals("设备安装人员才具备扫码权限", Screens.toast());
		Backend.settle();
		View rows = main.findViewById(R.id.rv_advert_screen);
		rows.scrollBy(0, DimenUtils.dpToPx(400)); // the gray icon shows once the rows are scrolled up
		Screens.tap(main, R.id.iv_scan_gray);
		assertEquals("设备安装人员才具备扫码权限", Screens.toast());
		assertNull(shadowOf(main).getNextStartedActivity());
		rows.scrollBy(0, -DimenUtils.dpToPx(400));
		Backend.login(backend, "13800000002");
		allowCameraAndLocation();
		Screens.tap(main, R.id.iv_scan);
		Screens.awaitToast("定位失败,请检查GPS是否已打开");
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
