package com.pelvario.ttb.index.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.index.bean.AddOrderResponseBean;
import com.pelvario.ttb.main.MainActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {
	@Rule
	public Backend backend = new Backend();

	@Before
	public void fresh() {
		Orders.fresh();
	}

	/** The confirm screen of a new order of the screen 1001, from tomorrow for the given days. */
	static ConfirmOrderActivity confirm(int days) {
		AddOrderResponseBean order = Orders.place(1, Orders.day(0), Orders.day(days - 1), "1001");
		Intent in = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("order", order);
		return Robolectric.buildActivity(ConfirmOrderActivity.class, in).setup().get();
	}

	/** Taps pay on the confirm screen and pays as given; returns the result screen that opens. */
	static PayResultActivity pay(ConfirmOrderActivity a, int payType, String password) {
		Screens.tap(a, R.id.btn_pay);
		Orders.pay(payType, password);
		return Screens.open(a, PayResultActivity.class);
	}

	/** The order paid from the balance with the pay password shows the success screen; its button leads to the orders tab. */
	@Test
	public void balancePayShowsSuccess() {
		Backend.login(backend, "13800000001");
		Orders.balance();
		ConfirmOrderActivity a = confirm(2);
		assertEquals("￥60.00", Screens.text(a, R.id.tv_total_money));
		assertEquals("订单将在30分钟后关闭,请尽快付款", Screens.text(a, R.id.tv_minutes));
		assertTrue(Screens.texts(a.findViewById(R.id.rv_confirm_list)).contains("福田中心广场屏"));
		PayResultActivity result = pay(a, R.id.rb_balance, "123456");
		assertEquals("支付成功", Screens.toast());
		assertEquals(a.orderResponse.getData().getOrderId(), Screens.text(result, R.id.tv_order_num));
		assertTrue(result.findViewById(R.id.tv_buy).isShown());
		assertEquals(7, Orders.status(a.orderResponse.getData().getOrderId()));
		Backend.await(() -> "440.00".equals(MainApplication.getInstance().getMoney())); // the screen reloads the balance
		Screens.tap(result, R.id.tv_order);
		Intent orders = Screens.next(result);
		assertEquals(MainActivity.class.getName(), orders.getComponent().getClassName());
		assertEquals(2, orders.getIntExtra("position", -1));
	}

	/** A balance below the amount is refused before the password; a wrong pay password is refused by the backend and nothing is paid. */
	@Test
	public void balancePayRefusals() {
		Backend.login(backend, "13800000001");
		Orders.balance();
		ConfirmOrderActivity big = confirm(20); // 600.00 against 500.00
		Screens.tap(big, R.id.btn_pay);
		Orders.pay(R.id.rb_balance, null);
		assertEquals("余额不足", Screens.toast());
		ConfirmOrderActivity a = confirm(2);
		Screens.tap(a, R.id.btn_pay);
		Orders.pay(R.id.rb_balance, "654321");
		Screens.awaitToast("支付密码错误");
		assertNull(shadowOf(a).peekNextStartedActivity());
		assertEquals(0, Orders.status(a.orderResponse.getData().getOrderId()));
		assertEquals("500.00", Orders.balance());
	}

	/** The Alipay stand-in answers unpaid, so the failure screen shows and the order stays unpaid; without WeChat there is no WeChat Pay. */
	@Test
	public void walletAppsLeaveTheOrderUnpaid() {
		Backend.login(backend, "13800000002");
		ConfirmOrderActivity a = confirm(2);
		PayResultActivity result = pay(a, R.id.rb_alipay, null);
		assertEquals("支付失败", Screens.toast());
		assertFalse(result.findViewById(R.id.tv_buy).isShown());
		assertTrue(a.isFinishing());
		assertEquals(0, Orders.status(a.orderResponse.getData().getOrderId()));
		ConfirmOrderActivity b = confirm(2);
		Screens.tap(b, R.id.btn_pay);
		Orders.pay(R.id.rb_wechat, null);
		assertEquals("请先安装微信", Screens.toast());
		assertNull(shadowOf(b).peekNextStartedActivity());
	}
}
