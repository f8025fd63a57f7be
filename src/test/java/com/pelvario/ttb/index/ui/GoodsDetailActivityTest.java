package com.pelvario.ttb.index.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.index.bean.AddOrderResponseBean;
import com.pelvario.ttb.usercenter.ui.LoginSmsCodeActivity;
import com.pelvario.ttb.view.calendar.CalendarList;
import com.pelvario.ttb.view.calendar.Days;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {
	@Rule
	public Backend backend = new Backend();

	@Before
	public void fresh() {
		Orders.fresh();
	}

	/** The goods screen of a home-list row, loaded. */
	static GoodsDetailActivity open(String devId, String name) {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("deviceId", devId)
				.putExtra("price", 30.0).putExtra("name", name).putExtra("isFromIndex", true).putExtra("isSelf", false);
		GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, in).setup().get();
		// Lets the device details load and reach the views before any assertion reads them.
		Backend.settle();
		return a;
	}

	/** The order the confirm screen was opened with. */
	static AddOrderResponseBean.DataBean confirmed(GoodsDetailActivity a) {
		Intent confirm = Screens.next(a);
		assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
		return ((AddOrderResponseBean) confirm.getSerializableExtra("order")).getData();
	}

	/** The screen's details, the heart, dates picked in the calendar and a count make an order that opens the confirm screen. */
	@Test
	public void ordersTheScreenForPickedDates() {
		Backend.login(backend, "13800000002");
		GoodsDetailActivity a = open("1001", "福田中心广场屏");
		assertEquals("福田中心广场屏", Screens.text(a, R.id.tv_tittle));
		assertEquals("广东省深圳市福田区福华路88号", Screens.text(a, R.id.tv_address));
		assertEquals("08:00 ~ 22:00", Screens.text(a, R.id.tv_time));
		Screens.tap(a, R.id.tv_select);
		// The heart's favourite call is answered later, so the test waits until the backend lists
		// exactly this one device.
		Backend.await(() -> Orders.favourites().equals(Arrays.asList("1001")));
		Screens.tap(a, R.id.rl_date);
		Intent pick = Screens.next(a);
		CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, pick).setup().get();
		CalendarList days = calendar.findViewById(R.id.calendarList);
		Days.tap(days, Orders.day(2));
		Days.tap(days, Orders.day(4));
		Screens.tap(calendar, R.id.btn_blance);
		// Robolectric does not carry a result from one activity to another, so the calendar's
		// result code and intent are handed to the goods screen here.
		shadowOf(a).receiveResult(pick, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
		Screens.type(a, R.id.et_num, "2");
		Screens.tap(a, R.id.btn_blance);
		AddOrderResponseBean.DataBean order = confirmed(a);
		// Day 2 through day 4 is three days, and 3 days × 2 × 30.00 gives 180.00.
		assertEquals("180.00", order.getTotalAmount());
		AddOrderResponseBean.DataBean.ListBean line = order.getList().get(0);
		assertEquals(Arrays.asList("福田中心广场屏", Orders.day(2), Orders.day(4), 2),
				Arrays.asList(line.getName(), line.getStartDate(), line.getEndDate(), line.getQuantity()));
	}

	/** Ordering needs a login; the count is capped at the screen's slots; days short of slots are listed and ordered only after the user confirms. */
	@Test
	public void orderRules() {
		GoodsDetailActivity out = open("1001", "福田中心广场屏");
		Screens.tap(out, R.id.btn_blance);
		// No login has happened yet in this test, so ordering starts the SMS login screen instead.
		assertEquals(LoginSmsCodeActivity.class.getName(), Screens.next(out).getComponent().getClassName());
		Backend.login(backend, "13800000002");
		Orders.place(6, Orders.day(0), Orders.day(1), "1001"); // six of the ten daily slots of the first two days
		GoodsDetailActivity a = open("1001", "福田中心广场屏");
		// This number is too large for an int, yet it gets the same cap toast as an in-range
		// excess such as 12.
		Screens.type(a, R.id.et_num, "99999999999");
		assertEquals("最大可输入数量:10", Screens.toast());
		Screens.type(a, R.id.et_num, "12");
		assertEquals("最大可输入数量:10", Screens.toast());
		Screens.tap(a, R.id.btn_blance);
		Backend.await(() -> a.findViewById(R.id.ll_unselect).isShown());
		// Each of the first two days has 10 − 6 = 4 slots left.
		assertTrue(Screens.texts(a.findViewById(R.id.rv_unselect_date)).containsAll(Arrays.asList(Orders.day(0), Orders.day(1), "当日仅剩4次")));
		// No confirm screen opens until the user accepts the short days.
		assertEquals(null, shadowOf(a).peekNextStartedActivity());
		Screens.tap(a, R.id.btn_order);
		AddOrderResponseBean.DataBean.ListBean line = confirmed(a).getList().get(0);
		// The typed 12 was capped to 10.
		assertEquals(10, line.getQuantity());
		assertEquals(360.0, line.getDeductAmount(), 0); // 2 days x 6 slots x 30.00 not sold
	}
}
