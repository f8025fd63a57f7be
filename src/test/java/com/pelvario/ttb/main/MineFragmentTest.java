/*
 * Robolectric tests for flows that start from the main screen's "Mine" tab, or that use the same
 * login, payment and upload paths, run against the Backend rule. mine() opens the main screen on
 * that tab and waits for the logged-in phone number, so callers log in first. newProcess() clears
 * UploadManager's static instance so that the next getInstance() builds a new one. Each test
 * follows the Intents the screens start and checks what was passed on or stored: the bound
 * device's request bean, the paid order's status, and the bytes served at an advert's preview
 * address.
 */
package com.pelvario.ttb.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.pelvario.baselibrary.activity.ViewPagerPhotoAndVideoViewActivity;
import com.pelvario.baselibrary.activity.ViewPhotoVideoMultiEntity;
import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.index.bean.AddOrderResponseBean;
import com.pelvario.ttb.index.ui.ConfirmOrderActivity;
import com.pelvario.ttb.index.ui.GoodsDetailActivity;
import com.pelvario.ttb.index.ui.Orders;
import com.pelvario.ttb.index.ui.PayResultActivity;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.AddAdvertReponseBean;
import com.pelvario.ttb.usercenter.bean.AdvertRequestBean;
import com.pelvario.ttb.usercenter.bean.DeviceRequestBean;
import com.pelvario.ttb.usercenter.ui.AdvertsListActivity;
import com.pelvario.ttb.usercenter.ui.AdvertsListActivityTest;
import com.pelvario.ttb.usercenter.ui.DeviceAddActivity;
import com.pelvario.ttb.usercenter.ui.DeviceAddActivityTest;
import com.pelvario.ttb.usercenter.ui.DeviceSetFinishActivity;
import com.pelvario.ttb.usercenter.ui.LoginSmsCodeActivity;
import com.pelvario.ttb.usercenter.ui.Ui;
import com.pelvario.ttb.util.UploadManager;
import com.pelvario.utillibrary.utils.AppConfigManager;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Jobs that start on the "Mine" tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
	/**
	 * The same rule instance is handed to Backend.login, and its server is read for the SMS code,
	 * so every step of a test talks to one backend.
	 */
	@Rule
	public Backend backend = new Backend();

	/** The main screen on the "Mine" tab once it shows the logged-in user. */
	private static MainActivity mine() {
		// Index 3 is the tab that holds MineFragment, and Screens.tab then looks up that
		// fragment's view.
		MainActivity main = Screens.main(3);
		View mine = Screens.tab(main, MineFragment.class);
		// Returning only once the phone number is shown means callers act on a tab that has
		// already loaded the profile.
		Backend.await(() -> Screens.texts(mine).contains("13800000001"));
		return main;
	}

	/** The upload manager as a new process has it: no upload client yet. */
	private static void newProcess() throws ReflectiveOperationException {
		// The singleton is reset by reflection on its static field instance. set(null, null) needs
		// no target object because the field is static.
		Field instance = UploadManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/** B: a merchant scans a device's code on the "Mine" tab; the device is bound to them and its settings open. */
	@Test
	public void scanBindsTheDeviceAndOpensItsSettings() throws Exception {
		Backend.login(backend, "13800000001");
		MainActivity main = mine();
		Screens.tap(Screens.tab(main, MineFragment.class), R.id.rl_scan_bind);
		// The for-result record keeps the request intent, which is needed to hand the scan answer
		// back. The next line checks the same start on the plain list of started activities.
		IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(CaptureActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// The capture screen is built from the scan intent with a decoded payload already in
		// RESULT_STRING, JSON naming serial SN1008. It is set up so that its result code and
		// result intent can be read.
		CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class,
				new Intent(scan.intent).putExtra(CodeUtils.RESULT_STRING, "{\"serialNum\":\"SN1008\"}")).setup().get();
		// receiveResult matches the original request intent and delivers the capture screen's
		// result to MainActivity, which must then bind the device and start its settings.
		shadowOf(main).receiveResult(scan.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
		Intent settings = Screens.next(main);
		assertEquals(DeviceAddActivity.class.getName(), settings.getComponent().getClassName());
		// The expected id 1008 is the serial SN1008 without its SN letters.
		assertEquals("1008", settings.getStringExtra("deviceId"));
		assertEquals("绑定成功", Screens.toast());
		// form() below is given the address, size, district and hours but no city, so the 深圳市
		// asserted in the bean can only come from these stored preferences.
		AppConfigManager.getInstance().putString("sharedpreferences_location_provice", "广东省"); // the last location fix
		AppConfigManager.getInstance().putString("sharedpreferences_location_city", "深圳市");
		ActivityController<DeviceAddActivity> screen = Robolectric.buildActivity(DeviceAddActivity.class, settings).setup();
		TextView next = DeviceAddActivityTest.form(screen, "人民南路3号", "43寸", "罗湖区", "09:30", "22:00");
		Screens.type(screen.get(), R.id.et_name, "东门新装屏");
		assertTrue("next is on", next.isEnabled());
		Screens.tap(next);
		Intent finish = Screens.next(screen.get());
		assertEquals(DeviceSetFinishActivity.class.getName(), finish.getComponent().getClassName());
		DeviceRequestBean bean = (DeviceRequestBean) finish.getSerializableExtra("deviceRequestBean");
		assertEquals(Arrays.asList("1008", "东门新装屏", "深圳市", "罗湖区"), Arrays.asList(bean.getDevId(), bean.getName(), bean.getCity(), bean.getDistrict()));
	}

	/** Right after a login: the heart of a screen's goods asks a logged-out user to log in; the "Mine" tab never shown, the pay sheet knows the balance, asks the pay password and pays. */
	@Test
	public void balancePayRightAfterLoginAsksThePasswordAndPays() {
		Orders.fresh();
		MainActivity main = Screens.main(0);
		// The home list must have at least one entry before the ll_content of its first row can be
		// tapped.
		Backend.await(() -> IndexFragmentTest.names(main).size() > 0);
		Screens.tap(main.findViewById(R.id.rv_advert_screen).findViewById(R.id.ll_content));
		GoodsDetailActivity goods = Screens.open(main, GoodsDetailActivity.class);
		Backend.await(() -> goods.findViewById(R.id.tv_select).isShown());
		Screens.tap(goods, R.id.tv_select);
		LoginSmsCodeActivity login = Screens.open(goods, LoginSmsCodeActivity.class);
		Screens.type(login, R.id.et_user_phone, "13800000001");
		Screens.tap(login, R.id.btn_send);
		// The code is read from the backend server once it holds one for this number. Typing it is
		// enough to finish the login and start MainActivity; no submit tap follows.
		Backend.await(() -> backend.server.lastSmsCode("13800000001") != null);
		Screens.type(login, R.id.et_verify_code, backend.server.lastSmsCode("13800000001"));
		assertEquals(MainActivity.class.getName(), Screens.next(login).getComponent().getClassName()); // back to the home tab
		Backend.settle();
		AddOrderResponseBean order = Orders.place(1, Orders.day(0), Orders.day(9), "1001"); // ten days of 30.00 against 500.00
		// The confirm screen is built straight from the placed order's reply, so nothing on the
		// Mine tab has run to load the balance first.
		Intent in = new Intent(main, ConfirmOrderActivity.class).putExtra("order", order);
		ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, in).setup().get();
		Screens.tap(confirm, R.id.btn_pay);
		Orders.pay(R.id.rb_balance, "123456");
		Screens.open(confirm, PayResultActivity.class);
		assertEquals("支付成功", Screens.toast());
		// 7 is the status that OrderFragmentTest's page() lists as waiting to play.
		assertEquals(7, Orders.status(order.getData().getOrderId()));
	}

	/** Right after the start: the thumbnail of a video advert opens the preview on a signed address that the object store serves. */
	@Test
	public void videoThumbnailRightAfterStartOpensItsSignedAddress() throws Exception {
		Backend.login(backend, "13800000001");
		File video = Ui.image("kaiye.mp4");
		// The upload runs on a new UploadManager, as right after start, so the manager must create
		// its upload client itself.
		newProcess();
		UploadManager.getInstance().uploadFile(video.getPath());
		Backend.await(() -> !UploadManager.getInstance().getUploadedFiles().isEmpty());
		String key = UploadManager.getInstance().getUploadedFiles().keySet().iterator().next();
		// Polls until the base URL plus the key answers with content, so the object exists before
		// the advert refers to it.
		Backend.await(() -> Ui.fetch(UploadManager.getInstance().getBaseUrl() + key) != null);
		AdvertRequestBean ad = new AdvertRequestBean();
		ad.setName("开业视频");
		ad.setDuration(15);
		ad.setType("2");
		ad.setObjKey(key);
		Backend.Reply<AddAdvertReponseBean> added = new Backend.Reply<>(AddAdvertReponseBean.class);
		UserCenterApi.addAdvert(ad, added);
		Backend.Reply<BaseResponse> url = new Backend.Reply<>();
		// The advert's address is set to the plain base URL plus the key. url.get() reads this
		// update's reply before the list screen opens.
		UserCenterApi.updateAdvertUrl(added.get().getData(), UploadManager.getInstance().getBaseUrl() + key, url);
		url.get();
		// Resetting again makes the list screen, not the upload above, the first user of a new
		// UploadManager.
		newProcess();

		MainActivity main = mine();
		Screens.tap(Screens.tab(main, MineFragment.class), R.id.rl_advert);
		AdvertsListActivity list = Screens.open(main, AdvertsListActivity.class);
		Backend.await(() -> Screens.texts(list.findViewById(R.id.rv_advert_list)).contains("开业视频"));
		Screens.tap(AdvertsListActivityTest.row(list, "开业视频", R.id.iv_icon));
		Intent preview = Screens.next(list);
		assertEquals(ViewPagerPhotoAndVideoViewActivity.class.getName(), preview.getComponent().getClassName());
		@SuppressWarnings("unchecked")
		ViewPhotoVideoMultiEntity shown = ((ArrayList<ViewPhotoVideoMultiEntity>) preview.getSerializableExtra("list")).get(0);
		// The key followed by a query string shows that the preview gets an address other than the
		// plain one stored in the advert.
		assertTrue(shown.getUrl(), shown.getUrl().contains(key + "?"));
		assertArrayEquals(Files.readAllBytes(video.toPath()), Ui.fetch(shown.getUrl()));
	}
}
