/*
 * Robolectric tests of the search screen against the backend rule's data. Each test builds
 * SearchActivity, types into the search view and polls with Backend.await until the result list
 * holds the expected rows. The shared names helper reads those rows, and the @Before reset clears
 * login and saved city keys so that no earlier test's state shapes the results.
 */
package com.pelvario.ttb.index.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
	@Rule
	public Backend backend = new Backend();

	@Before
	public void fresh() {
		// Runs before each test, so no city or selection stored by an earlier test is still in
		// place when the screen starts.
		Orders.fresh();
	}

	/**
	 * Keeps only the texts that end in the screen suffix, dropping the other texts in each row, in
	 * on-screen order.
	 */
	static List<String> names(SearchActivity a) {
		return Screens.texts(a.findViewById(R.id.rv_result)).stream().filter(t -> t.endsWith("屏")).toList();
	}

	/** A word typed on the search screen of the home tab's city lists that city's matching screens; a row opens its goods screen. */
	@Test
	public void searchListsTheCitysMatchesAndOpensOne() {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("city", "深圳市");
		SearchActivity a = Robolectric.buildActivity(SearchActivity.class, in).setup().get();
		Screens.type(a, R.id.search_view, "屏");
		Backend.await(() -> names(a).size() > 0);
		// The await passes as soon as one row shows; settling first lets any later replies land,
		// so the full three-row list is compared and not a partial one.
		Backend.settle();
		assertEquals(Arrays.asList("福田中心广场屏", "南山科技园大堂屏", "罗湖东门步行街屏"), names(a));
		Screens.type(a, R.id.search_view, "南山");
		Backend.await(() -> names(a).equals(Arrays.asList("南山科技园大堂屏")));
		// After the narrower search only one row is left, so the first ll_content found belongs to
		// it.
		Screens.tap(a.findViewById(R.id.rv_result).findViewById(R.id.ll_content));
		Intent goods = Screens.next(a);
		assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals("1002", goods.getStringExtra("deviceId"));
		// A delta of 0 means the price must be exactly 30.0, and a missing extra reads as the
		// default 0 and fails.
		assertEquals(30.0, goods.getDoubleExtra("price", 0), 0);
	}

	/** A word that matches nothing shows the empty page; clearing the box clears the list. */
	@Test
	public void noMatchShowsTheEmptyPage() {
		// Built with no city extra, unlike the first test.
		SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
		Screens.type(a, R.id.search_view, "大堂");
		Backend.await(() -> names(a).size() == 1);
		Screens.type(a, R.id.search_view, "");
		Backend.await(() -> names(a).isEmpty());
		Screens.type(a, R.id.search_view, "火星");
		// The null check is needed because the empty view may not exist until the empty page is
		// shown.
		Backend.await(() -> a.findViewById(R.id.tv_msg_empty) != null && a.findViewById(R.id.tv_msg_empty).isShown());
	}
}
