/*
 * Drives WithDrawActivity, where the Alipay account and name are typed on the screen rather than
 * bound beforehand, then confirms with the pay password on the dialog's pad. Afterwards it checks
 * the backend directly: the remaining balance and the newest fund row's description and amount.
 */
package com.pelvario.ttb.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvario.ttb.Backend;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.index.ui.Orders;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.RemaingDetailRequestBean;
import com.pelvario.ttb.usercenter.bean.RemainDetailResponseBean;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** On the withdraw screen: the amount typed there goes to the Alipay account typed there, confirmed with the pay password. */
@RunWith(RobolectricTestRunner.class)
public class WithDrawActivityTest {
	@Rule
	public Backend backend = new Backend();

	@Test
	public void withdrawsTheTypedAmountToTheTypedAccount() {
		Backend.login(backend, "13800000001");
		WithDrawActivity a = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
		// startsWith is used because the balance label carries more text after the amount.
		Backend.await(() -> Screens.text(a, R.id.tv_remaining_num).startsWith("账户余额￥500.00"));
		Screens.type(a, R.id.et_name, "李四");
		Screens.tap(a, R.id.btn_transfer);
		// A name alone is refused; the account is required first.
		assertEquals("请输入支付宝账号", Screens.toast());
		Screens.type(a, R.id.et_account, "lisi@example.com");
		Screens.type(a, R.id.et_money, "120.5");
		Screens.tap(a, R.id.btn_transfer);
		// The password is keyed one digit per tap on the dialog; no clearing is needed, since
		// nothing was typed there before.
		for (char c : "123456".toCharArray()) Screens.tapInDialog(String.valueOf(c));
		Screens.awaitToast("提现成功");

		// 500.00 minus 120.5 leaves 379.50, read from the backend through Orders.balance.
		assertEquals("379.50", Orders.balance());
		RemaingDetailRequestBean page = new RemaingDetailRequestBean();
		page.setLimit(10);
		page.setFundType(1);
		page.setPage(1);
		Backend.Reply<RemainDetailResponseBean> funds = new Backend.Reply<>(RemainDetailResponseBean.class);
		UserCenterApi.getRemainDetail(page, funds);
		// Row 0 of page 1 is expected to be this withdrawal, so the list must put the newest row
		// first.
		RemainDetailResponseBean.DataBean.RowsBean last = funds.get().getData().getRows().get(0);
		assertEquals("提现到支付宝(lisi@example.com)", last.getDescription());
		// contains is used rather than equals, since the amount may carry a sign, as the wallet
		// list shows with -500.00.
		assertTrue(last.getAmount(), last.getAmount().contains("120.50"));
	}
}
