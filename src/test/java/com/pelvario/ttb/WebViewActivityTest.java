package com.pelvario.ttb;

import static com.pelvario.ttb.Screens.tapInDialog;
import static com.pelvario.ttb.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import com.pelvario.ttb.jsbriage.JavaInterface;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The web page with the "ttb" JS bridge, and sharing to WeChat from the page (the WeChat stand-in sends nothing). */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
	@Rule
	public Backend backend = new Backend();

	/** An address without scheme loads over http, the caller's title wins, and the page's ttb.share opens the WeChat sheet. */
	@Test
	public void pageLoadsAndSharesThroughBridge() {
		String page = backend.server.url() + "/img/banner2.png";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
				.putExtra("url", page.substring("http://".length())).putExtra("tittle", "活动详情");
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		WebView view = web.findViewById(R.id.web_view);
		assertEquals(page, shadowOf(view).getLastLoadedUrl());
		WebChromeClient chrome = shadowOf(view).getWebChromeClient();
		chrome.onReceivedTitle(view, "页面标题");
		assertEquals("活动详情", text(web, R.id.app_titlebar_title_tv));
		chrome.onProgressChanged(view, 100);
		assertEquals(View.GONE, web.findViewById(R.id.myProgressBar).getVisibility());

		((JavaInterface) shadowOf(view).getJavascriptInterface("ttb")).share("春季活动", "", page, backend.server.url() + "/img/share.png");
		Dialog sheet = ShadowDialog.getLatestDialog();
		tapInDialog("朋友圈");
		assertFalse(sheet.isShowing());
	}
}
