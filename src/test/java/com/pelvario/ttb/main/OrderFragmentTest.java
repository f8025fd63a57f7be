package com.pelvario.ttb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.index.ui.Orders;
import com.pelvario.ttb.usercenter.ui.OrderDetailActivity;
import com.pelvario.ttb.usercenter.ui.ViewPagerOrderStatusFragment;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {
	@Rule
	public Backend backend = new Backend();

	/** The order list of the status page ("" all, "7" waiting to play). */
	static View page(MainActivity main, String status) {
		for (Fragment f : main.getSupportFragmentManager().getFragments())
			if (f instanceof OrderFragment)
				for (Fragment p : f.getChildFragmentManager().getFragments())
					if (p instanceof ViewPagerOrderStatusFragment && status.equals(p.getArguments().getString("orderStatus"))) return p.getView().findViewById(R.id.rv_order_list);
		throw new AssertionError("no page " + status);
	}

	/** Draws the screen once, as the display does each frame: running scroll animations take their current step. */
	static void frame(MainActivity main) {
		View root = main.getWindow().getDecorView();
		root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	/** The orders tab lists all orders with their status; the "waiting to play" tab only the paid one; a row opens its detail. */
	@Test
	public void ordersAreListedByStatus() {
		Orders.fresh();
		Backend.login(backend, "13800000001");
		String unpaid = Orders.place(1, Orders.day(0), Orders.day(1), "1001").getData().getOrderId();
		String paid = Orders.place(2, Orders.day(3), Orders.day(3), "1002").getData().getOrderId();
		Orders.payFromBalance(paid, "123456");
		MainActivity main = Screens.main(2);
		Backend.settle();
		List<String> all = Screens.texts(page(main, ""));
		assertTrue(all.toString(), all.containsAll(List.of("订单号:" + unpaid, "待付款", "￥60.00", "订单号:" + paid, "待播放", "南山科技园大堂屏")));
		TabLayout tabs = main.findViewById(R.id.tl_advert);
		Screens.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1)); // the "待播放" tab
		frame(main); // the pager slides to the tab's page as the screen draws
		assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_order_status)).getCurrentItem());
		Backend.await(() -> Screens.texts(page(main, "7")).contains("订单号:" + paid));
		assertTrue(!Screens.texts(page(main, "7")).contains("订单号:" + unpaid));
		Screens.tapText(page(main, "7"), "订单号:" + paid);
		Intent detail = Screens.next(main);
		assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(paid, detail.getStringExtra("id"));
	}
}
