/*
 * Tests the favourites tab against the backend. After a login, three devices are hearted through
 * IndexApi, then MainActivity opens on tab 1 and the list is awaited. One row is deleted by swipe
 * and tap, and the backend's remaining favourites are checked through Orders. Selecting all and
 * tapping buy opens the goods screen in batch mode, whose balance button leads to
 * ConfirmOrderActivity with the placed order as an extra.
 */
package com.pelvario.ttb.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.Backend.Reply;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.index.api.IndexApi;
import com.pelvario.ttb.index.bean.AddOrderResponseBean;
import com.pelvario.ttb.index.bean.CollectResponseBean;
import com.pelvario.ttb.index.ui.ConfirmOrderActivity;
import com.pelvario.ttb.index.ui.GoodsDetailActivity;
import com.pelvario.ttb.index.ui.Orders;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectFragmentTest {
	@Rule
	public Backend backend = new Backend();

	/**
	 * Keeps only texts ending in the screen suffix, in list order.
	 */
	static List<String> names(View list) {
		return Screens.texts(list).stream().filter(t -> t.endsWith("屏")).toList();
	}

	/** The favourites tab lists the hearted screens; one is removed; with all the rest selected, "buy" orders them together. */
	@Test
	public void favouritesAreListedRemovedAndBoughtTogether() {
		// Reset before logging in, so that the login is not cleared.
		Orders.fresh();
		Backend.login(backend, "13800000002");
		for (String devId : new String[]{"1001", "1002", "1004"}) { // hearted one after the other, as on the home tab
			Reply<CollectResponseBean> hearted = new Reply<>(CollectResponseBean.class);
			IndexApi.getCollect(devId, hearted);
			// Each reply is read before the next heart is sent, keeping the three hearts in
			// sequence for the newest-first list below.
			hearted.get();
		}
		MainActivity main = Screens.main(1);
		ViewGroup list = main.findViewById(R.id.rv_collect);
		// Newest first: 1004, 1002 and 1001 appear in reverse order of hearting.
		Backend.await(() -> names(list).equals(Arrays.asList("天河城商场屏", "南山科技园大堂屏", "福田中心广场屏")));
		for (int i = 0; i < list.getChildCount(); i++)
			if (Screens.texts(list.getChildAt(i)).contains("南山科技园大堂屏")) {
				// The swipe exposes the row's delete button before it is tapped.
				Screens.swipeLeft(list.getChildAt(i));
				Screens.tap(list.getChildAt(i), R.id.tv_del);
			}
		Backend.await(() -> names(list).equals(Arrays.asList("天河城商场屏", "福田中心广场屏")));
		// The backend confirms the removal: the two remaining ids, still newest first.
		assertEquals(Arrays.asList("1004", "1001"), Orders.favourites());
		Screens.tap(main, R.id.btn_buy);
		// With nothing selected, buy only shows a toast.
		assertEquals("请选择要购买的设备", Screens.toast());
		Screens.tap(main, R.id.ck_all);
		Screens.tap(main, R.id.btn_buy);
		GoodsDetailActivity goods = Screens.open(main, GoodsDetailActivity.class);
		Backend.await(() -> Screens.text(goods, R.id.tv_desc).length() > 0);
		assertEquals("批量下单", Screens.text(goods, R.id.tv_tittle));
		assertEquals("天河城商场屏", Screens.text(goods, R.id.tv_name));
		// The description counts the two favourites selected together.
		assertEquals("等2个店铺", Screens.text(goods, R.id.tv_desc));
		Screens.tap(goods, R.id.btn_blance);
		Intent confirm = Screens.next(goods);
		assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
		// The order extra is a serialized AddOrderResponseBean, and its lines keep the favourites'
		// order.
		List<AddOrderResponseBean.DataBean.ListBean> lines = ((AddOrderResponseBean) confirm.getSerializableExtra("order")).getData().getList();
		assertEquals(Arrays.asList("天河城商场屏", "福田中心广场屏"), lines.stream().map(AddOrderResponseBean.DataBean.ListBean::getName).toList());
	}
}
