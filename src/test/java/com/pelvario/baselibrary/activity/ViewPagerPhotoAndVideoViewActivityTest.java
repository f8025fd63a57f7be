package com.pelvario.baselibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.usercenter.ui.AdvertsListActivity;
import com.pelvario.ttb.usercenter.ui.AdvertsListActivityTest;
import com.pelvario.ttb.usercenter.ui.Ui;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerPhotoAndVideoViewActivityTest {
	@Rule
	public Backend backend = new Backend();

	/** A thumbnail opens the preview on that advert; "select" there hands it back through the library to the caller. */
	@Test
	public void previewShowsTheTappedAdvertAndSelectsIt() {
		Backend.login(backend, "13800000001");
		String chosen = Ui.seedAd(backend, "夏季新品");
		Ui.seedAd(backend, "会员日");
		AdvertsListActivity list = AdvertsListActivityTest.open(true);
		Screens.tap(AdvertsListActivityTest.row(list, "夏季新品", R.id.iv_icon));
		Intent preview = Screens.next(list);
		ViewPagerPhotoAndVideoViewActivity p = Robolectric.buildActivity(ViewPagerPhotoAndVideoViewActivity.class, preview).setup().get();
		assertEquals("2/2", Screens.text(p, R.id.tv_indicator));
		assertTrue(p.findViewById(R.id.btn_select).isShown());
		Screens.tap(p, R.id.btn_select);
		assertTrue(p.isFinishing() && list.isFinishing());
		assertEquals(chosen, shadowOf(list).getResultIntent().getStringExtra("adId"));
	}
}
