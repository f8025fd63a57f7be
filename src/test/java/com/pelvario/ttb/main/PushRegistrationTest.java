/*
 * Checks that the push account stored in the "xg_push" preferences follows the login session.
 * MainActivity gets a token while logged out but stores no account. When the screen is started
 * again after a login, it binds the push id that the login returned. Logging out from
 * UserInfoActivity then clears the account.
 */
package com.pelvario.ttb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.usercenter.ui.UserInfoActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {
	@Rule
	public Backend backend = new Backend();

	/** O: the main screen registers for push; a logged-in user's push account is bound, and unbound when he logs out from his profile. */
	@Test
	public void pushAccountFollowsTheSession() {
		SharedPreferences xg = RuntimeEnvironment.getApplication().getSharedPreferences("xg_push", Context.MODE_PRIVATE);
		Screens.loggedOut();
		Robolectric.buildActivity(MainActivity.class).setup();
		// The token showing up proves that registration ran; only then does the missing account
		// mean anything.
		Backend.await(() -> xg.getString("token", null) != null);
		assertNull("no account while logged out", xg.getString("account", null));

		String pushId = Backend.login(backend, "13800000001").getPushId();
		Robolectric.buildActivity(MainActivity.class).setup();
		// The main screen is started a second time after the login, and the stored account must
		// equal the push id from the login reply.
		Backend.await(() -> pushId.equals(xg.getString("account", null)));

		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		Screens.tap(info, R.id.tv_login_out);
		Screens.tapInDialog("确认");
		assertNull("unbound after logout", xg.getString("account", null));
	}
}
