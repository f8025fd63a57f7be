package com.pelvario.ttb.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.pelvario.baselibrary.activity.ViewPagerPhotoAndVideoViewActivity;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.usercenter.bean.AdvertListResponeBean;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertsListActivityTest {
	@Rule
	public Backend backend = new Backend();

	/** Opens the library (in select mode when asked) once both seeded adverts are listed. */
	public static AdvertsListActivity open(boolean select) {
		Intent in = new Intent().putExtra("isFromAdvertSet", select).putExtra("orderStatus", "1");
		AdvertsListActivity a = Robolectric.buildActivity(AdvertsListActivity.class, in).setup().get();
		Backend.await(() -> Screens.texts(list(a)).containsAll(Arrays.asList("夏季新品", "会员日")));
		return a;
	}

	static RecyclerView list(Activity a) {
		return a.findViewById(R.id.rv_advert_list);
	}

	/** The view with id in the list row that shows the advert name. */
	public static View row(Activity a, String name, int id) {
		RecyclerView rv = list(a);
		for (int i = 0; i < rv.getChildCount(); i++) {
			TextView n = rv.getChildAt(i).findViewById(R.id.tv_name);
			if (n != null && name.contentEquals(n.getText())) return rv.getChildAt(i).findViewById(id);
		}
		throw new AssertionError("no row " + name + " in " + Screens.texts(rv));
	}

	/** Swipes the row holding the view from right to left, as a finger does, so its menu slides out; returns the view. */
	static View swipeOpen(View inRow) {
		View menu = inRow;
		while (menu.getId() != R.id.menu) menu = (View) menu.getParent();
		Screens.swipeLeft(menu);
		return inRow;
	}

	/** The library lists the user's adverts; delete one after confirming, share or preview another, add a new one. */
	@Test
	public void libraryListsDeletesSharesPreviewsAndAdds() {
		Backend.login(backend, "13800000001");
		String kept = Ui.seedAd(backend, "夏季新品");
		Ui.seedAd(backend, "会员日");
		AdvertsListActivity a = open(false);
		assertTrue(Screens.texts(list(a)).containsAll(Arrays.asList("时长:10", "审核通过")));

		Screens.tap(swipeOpen(row(a, "会员日", R.id.tv_del)));
		Screens.tapInDialog("确认");
		Backend.await(() -> !Screens.texts(list(a)).contains("会员日"));
		List<AdvertListResponeBean.DataBean> left = Ui.ads();
		assertEquals(1, left.size());
		assertEquals(kept, left.get(0).getId());

		Screens.tap(row(a, "夏季新品", R.id.iv_icon));
		assertEquals(ViewPagerPhotoAndVideoViewActivity.class.getName(), Screens.next(a).getComponent().getClassName());
		Screens.tap(swipeOpen(row(a, "夏季新品", R.id.tv_share)));
		Intent share = Screens.next(a);
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals(kept, ((AdvertListResponeBean.DataBean) share.getSerializableExtra("dataBean")).getId());

		Screens.tap(a, R.id.app_titlebar_right);
		Screens.tap(Ui.dialog().findViewById(R.id.ll_ad_upload));
		assertEquals(AdvertAddActivity.class.getName(), Screens.next(a).getComponent().getClassName());
	}

	/** For an order or a device: "确定" needs a choice; the chosen advert goes back to the caller. */
	@Test
	public void selectModeReturnsTheChosenAdvert() {
		Backend.login(backend, "13800000001");
		Ui.seedAd(backend, "夏季新品");
		String chosen = Ui.seedAd(backend, "会员日");
		AdvertsListActivity a = open(true);
		Screens.tap(a, R.id.app_titlebar_right);
		assertEquals("请选择广告", Screens.toast());
		Screens.tap(row(a, "会员日", R.id.ll_content));
		Ui.idle();
		Screens.tap(a, R.id.app_titlebar_right);
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(chosen, shadowOf(a).getResultIntent().getStringExtra("adId"));
	}
}
