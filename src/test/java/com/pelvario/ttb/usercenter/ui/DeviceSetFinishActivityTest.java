/*
 * Robolectric tests for the carousel and phone step that follows the device form. Each test builds
 * a DeviceRequestBean by hand, passes it in the intent and acts on the screen through tapSlot().
 * tapSlot() brings one carousel page on screen and taps it, which opens the slot's dialog. The
 * first test submits and then reads the device back from the franchisee detail endpoint to compare
 * name, place, size, phone and images. The second checks that submitting is refused without a
 * phone or without images.
 */
package com.pelvario.ttb.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import com.pelvario.baselibrary.api.ApiEndpoints;
import com.pelvario.ttb.AppStartTest;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.DeviceDetailResponseBean;
import com.pelvario.ttb.usercenter.bean.DeviceRequestBean;
import com.pelvario.viewlibrary.views.MBaseEditTextView;
import com.youth.banner.Banner;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DeviceSetFinishActivityTest {
	@Rule
	public Backend backend = new Backend();

	/** Taps the carousel slot (0-based) as the user would after swiping to it. */
	static void tapSlot(Activity a, int slot) {
		ViewPager pager = Ui.find(a.findViewById(R.id.banner), ViewPager.class);
		// Pager positions run one ahead of slots: slot 0 is position 1 and slot 2 is position 3.
		// Passing false switches pages without smooth scrolling.
		pager.setCurrentItem(slot + 1, false);
		Ui.idle();
		// Of the pager's children, only the page whose left edge equals the scroll offset is on
		// screen, and only that page gets the tap.
		for (int i = 0; i < pager.getChildCount(); i++)
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) Screens.tap(pager.getChildAt(i));
		Ui.idle();
	}

	static DeviceDetailResponseBean.DataBean detail(String url, String devId) {
		Backend.Reply<DeviceDetailResponseBean> r = new Backend.Reply<>(DeviceDetailResponseBean.class);
		// Fetches the detail of devId from the given endpoint; the returned data comes from the
		// reply filled by this call.
		UserCenterApi.getDeviceDetail(url, devId, r);
		return r.get().getData();
	}

	/** The carousel has the configured number of slots; drop one image, add a picked one, set the phone and submit. */
	@Test
	public void carouselAndPhoneAreSubmittedWithTheDevice() throws Exception {
		Backend.login(backend, "13800000001");
		AppStartTest.start(); // the main screen loads the app's settings, among them the carousel size (5)
		// The stored detail supplies the images and phone the bean starts with, and the test later
		// compares against it.
		DeviceDetailResponseBean.DataBean old = detail(ApiEndpoints.getFranchiseeDeviceDetail(), "1001");
		DeviceRequestBean bean = new DeviceRequestBean();
		bean.setDevId("1001");
		bean.setName("福田新店屏");
		bean.setProvince("广东省");
		bean.setCity("深圳市");
		bean.setDistrict("南山区");
		bean.setLocation("福华路99号");
		bean.setBusinessStart("07:30");
		bean.setBusinessEnd("22:00");
		bean.setMainImage(old.getImages().get(0));
		bean.setSize("43寸");
		bean.setPhoneNo(old.getPhoneNo());
		// A new ArrayList is passed, so changes the screen makes to the bean's list leave
		// old.getImages() as fetched.
		bean.setImages(new ArrayList<>(old.getImages()));
		Intent in = new Intent().putExtra("deviceRequestBean", bean).putExtra("price", "￥30.00");
		ActivityController<DeviceSetFinishActivity> screen = Robolectric.buildActivity(DeviceSetFinishActivity.class, in).setup();
		DeviceSetFinishActivity a = screen.get();
		// The carousel indicator reads "1/5" for the five configured slots; the message lists the
		// texts found.
		assertTrue(Screens.texts(a.banner).toString(), Screens.texts(a.banner).contains("1/5"));

		tapSlot(a, 0);
		Screens.tapText(Ui.dialog(), "删除");
		tapSlot(a, 2);
		Screens.tapText(Ui.dialog(), "从相册中选取");
		Ui.pick(screen, Ui.image("shop.jpg"));
		((MBaseEditTextView) a.findViewById(R.id.et_phone)).setMBaseEditText("13912345678");
		// Submitting is enabled only once the upload and phone are in place, so the test waits for
		// it.
		Backend.await(() -> a.findViewById(R.id.app_titlebar_right).isEnabled());
		Screens.tap(a.findViewById(R.id.app_titlebar_right));
		Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
		assertEquals(UserDeviceListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		DeviceDetailResponseBean.DataBean now = detail(ApiEndpoints.getFranchiseeDeviceDetail(), "1001");
		// The size goes in as the text "43寸" and comes back as the number 43.
		assertEquals(Arrays.asList("福田新店屏", "南山区", "福华路99号", 43, "13912345678"),
				Arrays.asList(now.getName(), now.getDistrict(), now.getLocation(), now.getSize(), now.getPhoneNo()));
		List<String> images = now.getImages();
		assertEquals(2, images.size());
		// After slot 0 is dropped, the old second image moves to the front and the picked image
		// follows it, giving two images.
		assertEquals(old.getImages().get(1), images.get(0));
		assertTrue(images.get(1), images.get(1).contains("/ttb-ad/img/") && Ui.fetch(images.get(1)) != null);
	}

	/** Nothing is sent without a phone number or without any carousel image. */
	@Test
	public void phoneAndOneImageAreRequired() {
		Screens.loggedOut();
		DeviceRequestBean bean = new DeviceRequestBean();
		bean.setDevId("1001");
		bean.setSize("43寸");
		// A single carousel image, so deleting slot 0 below leaves the carousel empty.
		bean.setImages(new ArrayList<>(Arrays.asList(backend.server.url() + "/img/d1001.png")));
		DeviceSetFinishActivity a = Robolectric.buildActivity(DeviceSetFinishActivity.class, new Intent().putExtra("deviceRequestBean", bean)).setup().get();
		// The phone field is still empty, so the phone check fires first.
		Screens.tap(a, R.id.app_titlebar_right);
		assertEquals("请输入电话号码", Screens.toast());
		((MBaseEditTextView) a.findViewById(R.id.et_phone)).setMBaseEditText("13912345678");
		tapSlot(a, 0);
		Screens.tapText(Ui.dialog(), "删除");
		Screens.tap(a, R.id.app_titlebar_right);
		assertEquals("请设置轮播图", Screens.toast());
		// Neither refusal started another screen.
		assertEquals(null, shadowOf(a).getNextStartedActivity());
	}
}
