/*
 * Robolectric tests of the order detail screen for one unpaid order that the @Before step places
 * afresh. open() builds the screen for orderId and waits until the status text is loaded. The
 * first test pays from the balance, reopens the detail to see the paid state, then feeds back an
 * advert chosen in the library as the activity result. The second advances the main looper past
 * the pay countdown and expects the failure screen.
 */
package com.pelvario.ttb.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.Backend.Reply;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.index.ui.Orders;
import com.pelvario.ttb.index.ui.PayResultActivity;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.AddAdvertReponseBean;
import com.pelvario.ttb.usercenter.bean.AdvertListResponeBean;
import com.pelvario.ttb.usercenter.bean.AdvertRequestBean;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
	@Rule
	public Backend backend = new Backend();

	/**
	 * Set by unpaidOrder() before each test and read by open().
	 */
	String orderId;

	@Before
	public void unpaidOrder() {
		Orders.fresh();
		Backend.login(backend, "13800000001");
		Orders.balance();
		// The id of the newly placed order is kept, so open() can show its detail.
		orderId = Orders.place(1, Orders.day(0), Orders.day(1), "1001").getData().getOrderId();
	}

	OrderDetailActivity open() {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("id", orderId);
		OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, in).setup().get();
		// The status text is empty until the detail response arrives, so a non-empty status means
		// the screen is filled.
		Backend.await(() -> Screens.text(a, R.id.tv_status).length() > 0);
		return a;
	}

	/** An audited ad of the user, as the ad library lists it. */
	static AdvertListResponeBean.DataBean advert(String name) {
		AdvertRequestBean ad = new AdvertRequestBean();
		ad.setName(name);
		ad.setDuration(15);
		ad.setType("1");
		// The object key and the URL below both come from the name, e.g. "新年促销" gives
		// "img/新年促销.png".
		ad.setObjKey("img/" + name + ".png");
		Reply<AddAdvertReponseBean> added = new Reply<>(AddAdvertReponseBean.class);
		UserCenterApi.addAdvert(ad, added);
		UserCenterApi.updateAdvertUrl(added.get().getData(), "http://127.0.0.1/" + name + ".png", new Reply<BaseResponse>());
		Reply<AdvertListResponeBean> list = new Reply<>(AdvertListResponeBean.class);
		// The list is requested again on each poll until the added advert shows up.
		Backend.await(() -> {
			UserCenterApi.getAdvertList("1", list);
			return !list.get().getData().isEmpty();
		});
		// The first entry is returned, which is the right advert only while the user has no other
		// listed advert.
		return list.get().getData().get(0);
	}

	/** An unpaid order's detail is paid from the balance; the paid order's detail then takes the ad picked in the ad library. */
	@Test
	public void paysThePendingOrderThenChangesItsAd() {
		OrderDetailActivity a = open();
		assertEquals("待付款", Screens.text(a, R.id.tv_status));
		assertEquals("￥60.00", Screens.text(a, R.id.tv_total_money));
		assertEquals("共1个广告位", Screens.text(a, R.id.tv_total_num));
		// Both the pay bar and the countdown are shown only while the order is unpaid.
		assertTrue(a.findViewById(R.id.ll_pay).isShown() && a.findViewById(R.id.tv_times_clock).isShown());
		Screens.tap(a, R.id.btn_pay);
		Orders.pay(R.id.rb_balance, "123456");
		assertEquals(PayResultActivity.class.getName(), Screens.next(a).getComponent().getClassName());
		// A fresh screen is built to read the order's state after payment, rather than reusing the
		// first one.
		OrderDetailActivity paid = open();
		assertEquals("待播放", Screens.text(paid, R.id.tv_status));
		assertTrue(!paid.findViewById(R.id.ll_pay).isShown());
		AdvertListResponeBean.DataBean ad = advert("新年促销");
		Screens.tapText(paid.getWindow().getDecorView(), "设置广告");
		Intent library = Screens.next(paid);
		assertEquals(AdvertsListActivity.class.getName(), library.getComponent().getClassName());
		assertTrue(library.getBooleanExtra("isFromAdvertSet", false));
		// The library is not run; the chosen advert is handed back directly under "selectedAdvert"
		// with RESULT_OK.
		shadowOf(paid).receiveResult(library, Activity.RESULT_OK, new Intent().putExtra("selectedAdvert", ad));
		Backend.await(() -> "新年促销".equals(Screens.text(paid, R.id.tv_ad_name)));
		assertEquals("更换成功", Screens.toast());
	}

	/** When the pay time of an unpaid order runs out on its detail screen, the failure screen opens. */
	@Test
	public void payTimeRunningOutShowsFailure() {
		OrderDetailActivity a = open();
		// Moving the main looper clock 31 minutes ahead runs the detail screen's countdown past
		// its end.
		shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.MINUTES);
		Intent result = Screens.next(a);
		assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
		// The failure screen is told the outcome through the "result" extra, which is 1 here.
		assertEquals(1, result.getIntExtra("result", 0));
		assertTrue(a.isFinishing());
	}
}
