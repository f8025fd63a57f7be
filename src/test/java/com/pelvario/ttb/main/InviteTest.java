package com.pelvario.ttb.main;

import static com.pelvario.ttb.Screens.tap;
import static com.pelvario.ttb.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.networklibrary.okgo.ResponseCallback;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.linkme.DeepLinkTest;
import com.pelvario.ttb.WelcomeActivity;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.utillibrary.utils.AppConfigManager;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The OpenInstall wake-up binds the introducer; the "Mine" tab makes the LinkedME invite link. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
	private static final String SAVED = "sharedpreferences_share_wake_up_param";

	@Rule
	public Backend backend = new Backend();

	@Before
	public void loggedOut() {
		Screens.loggedOut();
	}

	/** The splash screen opened by an invite link from user 10001 (OpenInstall hands on the link's parameters). */
	private static void wakeUp() {
		Intent link = DeepLinkTest.link("ttb://wakeup?channel=share&ttbintroduce=10001&sign=s1");
		assertEquals(WelcomeActivity.class.getName(), link.getComponent().getClassName());
		Robolectric.buildActivity(WelcomeActivity.class, link).setup();
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		Backend.settle();
	}

	/** The backend's answer to binding the introducer once more: it holds one already when this is User1011. */
	private static String bindAgain() {
		String[] code = new String[1];
		UserCenterApi.bindIntroducer("10001", "s1", new ResponseCallback<BaseResponse>() {
			@Override
			public void onDataSuccess(BaseResponse data) {
				code[0] = data.getCode();
			}

			@Override
			public void onFailure(String c, String msg) {
				code[0] = c;
			}
		});
		Backend.await(() -> code[0] != null);
		return code[0];
	}

	/** A logged-in user woken by an invite is bound to the introducer at once. */
	@Test
	public void wakeUpBindsIntroducerWhenLoggedIn() {
		Backend.login(backend, "13800000002");
		wakeUp();
		assertEquals("User1011", bindAgain());
		assertTrue(AppConfigManager.getInstance().getString(SAVED).isEmpty());
	}

	/** Logged out, the invite is kept; after login the home tab binds it and forgets it. */
	@Test
	public void wakeUpInviteIsKeptUntilLogin() {
		wakeUp();
		assertTrue(AppConfigManager.getInstance().getString(SAVED).contains("\"ttbintroduce\":\"10001\""));
		Backend.login(backend, "13800000002");
		Screens.main(0);
		Backend.await(() -> AppConfigManager.getInstance().getString(SAVED).isEmpty());
		assertEquals("User1011", bindAgain());
	}

	/** "invite" on the "Mine" tab makes a LinkedME link that carries the user's id as introducer. */
	@Test
	public void inviteLinkCarriesUserId() {
		Backend.login(backend, "13800000001");
		MainActivity main = Screens.main(3);
		View mine = Screens.tab(main, MineFragment.class);
		Backend.await(() -> texts(mine).contains("深圳商户"));
		tap(mine, R.id.rl_invite);
		Backend.await(() -> ShadowLog.getLogsForTag("linkedme").stream().anyMatch(l -> l.msg.contains("ttb://wakeup?channel=invite&title=invite&ttbintroduce=10001")));
	}
}
