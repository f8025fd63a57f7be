package com.pelvario.ttb.linkme;

import static com.pelvario.ttb.Screens.next;
import static com.pelvario.ttb.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import com.microquation.linkedme.android.util.LinkProperties;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.WelcomeActivity;
import com.pelvario.ttb.index.ui.GoodsDetailActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The LinkedME hand-over, the URI scheme relaunch and the goods detail opened by URI data. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
	@Rule
	public Backend backend = new Backend();

	private static Intent to(Class<? extends Activity> type) {
		return new Intent(RuntimeEnvironment.getApplication(), type);
	}

	/** The screen that the manifest picks for a link tapped in a browser. */
	public static Intent link(String uri) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
		ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		assertNotNull("no screen opens " + uri, screen);
		return intent.setClassName(screen.activityInfo.packageName, screen.activityInfo.name);
	}

	/** The goods detail screen shows the seeded screen 1001 from the backend. */
	private static void showsDevice1001(Intent intent) {
		GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
		Backend.await(() -> texts(detail.getWindow().getDecorView()).contains("广东省深圳市福田区福华路88号"));
	}

	/** A LinkedME link whose control parameters ask for the goods detail opens it for that screen; any other link just closes. */
	@Test
	public void linkedMeLinkOpensGoodsDetail() {
		LinkProperties goods = new LinkProperties().setChannel("share").addControlParameter("View", "goodsDetail").addControlParameter("id", "1001");
		MiddleActivity middle = Robolectric.buildActivity(MiddleActivity.class, to(MiddleActivity.class).putExtra("lmLinkProperties", goods)).setup().get();
		Intent detail = next(middle);
		assertEquals("1001", detail.getStringExtra("deviceId"));
		assertTrue(middle.isFinishing());
		showsDevice1001(detail);
		LinkProperties other = new LinkProperties().addControlParameter("View", "home");
		assertTrue(Robolectric.buildActivity(MiddleActivity.class, to(MiddleActivity.class).putExtra("lmLinkProperties", other)).setup().get().isFinishing());
	}

	/** A URI scheme start relaunches the app through its launcher screen, keeping the flags, and closes once shown. */
	@Test
	public void uriSchemeRelaunchesApp() {
		Intent link = link("ttb://open").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		assertEquals(UriSchemeProcessActivity.class.getName(), link.getComponent().getClassName());
		ActivityController<UriSchemeProcessActivity> c = Robolectric.buildActivity(UriSchemeProcessActivity.class, link).setup();
		Intent launch = next(c.get());
		assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, launch.getFlags());
		assertTrue(c.get().isFinishing());
	}

	/** A goods link opens the goods detail of its screen; the query key the screen reads is empty, so the link carries "?=id". */
	@Test
	public void uriDataOpensGoodsDetail() {
		Screens.loggedOut();
		Intent goods = link("ttb://goodsDetail?=1001");
		assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
		showsDevice1001(goods);
	}
}
