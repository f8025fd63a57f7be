package com.pelvario.ttb.usercenter.ui;

import static com.pelvario.ttb.Screens.awaitToast;
import static com.pelvario.ttb.Screens.next;
import static com.pelvario.ttb.Screens.open;
import static com.pelvario.ttb.Screens.tap;
import static com.pelvario.ttb.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.main.MainActivity;
import com.pelvario.ttb.main.MineFragment;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.LoginRequestBean;
import com.pelvario.ttb.usercenter.bean.LoginResponseBean;
import com.pelvario.ttb.usercenter.bean.UserInfoResponseBean;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SMS login and registration, password login, password reset, WeChat bind, expired session, logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
	@Rule
	public Backend backend = new Backend();

	@Before
	public void loggedOut() {
		Screens.loggedOut();
	}

	/** Types the phone, taps "send" (the captcha stand-in answers a ticket) and returns the SMS code the backend sent. */
	private String sms(Activity screen, String phone) {
		type(screen, R.id.et_user_phone, phone);
		tap(screen, R.id.btn_send);
		Backend.await(() -> backend.server.lastSmsCode(phone) != null);
		View send = screen.findViewById(R.id.btn_send);
		Backend.await(() -> !send.isEnabled()); // the countdown runs once the server took the request
		return backend.server.lastSmsCode(phone);
	}

	private static String token() {
		return MainApplication.getInstance().getToken();
	}

	private static void assertMain(Intent intent, int position) {
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(position, intent.getIntExtra("position", -1));
		assertFalse(token().isEmpty());
	}

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private void passwordLoginWorks(String phone, String password) {
		Backend.Reply<LoginResponseBean> reply = new Backend.Reply<>(LoginResponseBean.class);
		UserCenterApi.login(new LoginRequestBean(phone, password), reply);
		assertEquals(phone, reply.get().getData().getMobileNo());
	}

	/** From the logged-out "Mine" tab a new number asks for a code (after the captcha), sets a password and is registered with it. */
	@Test
	public void smsLoginRegistersNewNumberWithPassword() {
		MainActivity main = Screens.main(3);
		View mine = Screens.tab(main, MineFragment.class);
		Backend.await(() -> Screens.texts(mine).contains("立即登陆"));
		tap(mine, R.id.ll_user_head);
		LoginSmsCodeActivity login = open(main, LoginSmsCodeActivity.class);
		assertTrue(login.getIntent().getBooleanExtra("isFromMine", false));
		type(login, R.id.et_verify_code, sms(login, "13900000001")); // a full code submits by itself
		LoginSetPasswordActivity set = open(login, LoginSetPasswordActivity.class);
		type(set, R.id.et_password, "abc123");
		type(set, R.id.et_confirm_password, "abc123");
		tap(set, R.id.ck_agree);
		tap(set, R.id.btn_login);
		assertMain(next(set), 0);
		passwordLoginWorks("13900000001", "abc123");
	}

	/** A bad number is refused before the captcha; a wrong code shows the server's message and logs nobody in. */
	@Test
	public void smsLoginRefusesBadNumberAndWrongCode() {
		LoginSmsCodeActivity login = start(LoginSmsCodeActivity.class, null);
		type(login, R.id.et_user_phone, "12345678901");
		tap(login, R.id.btn_send);
		assertEquals("请输入正确的手机号", Screens.toast());
		assertNull(backend.server.lastSmsCode("12345678901"));
		String code = sms(login, "13800000002");
		type(login, R.id.et_verify_code, code.equals("0000") ? "1111" : "0000");
		awaitToast("验证码错误或已过期");
		assertTrue(token().isEmpty());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	/** The two entries must match and the agreement must be ticked before anything is sent. */
	@Test
	public void setPasswordNeedsMatchingEntriesAndAgreement() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginSetPasswordActivity.class)
				.putExtra("userPhone", "13900000002").putExtra("smsCode", "123456");
		LoginSetPasswordActivity set = start(LoginSetPasswordActivity.class, intent);
		type(set, R.id.et_password, "abc123");
		type(set, R.id.et_confirm_password, "abc124");
		tap(set, R.id.btn_login);
		assertEquals("两次密码不一样", Screens.toast());
		type(set, R.id.et_confirm_password, "abc123");
		tap(set, R.id.btn_login);
		assertEquals("请勾选同意按钮", Screens.toast());
		assertNull(shadowOf(set).getNextStartedActivity());
	}

	/** From the SMS screen to password login; a wrong password is refused, the right one opens the main screen. */
	@Test
	public void passwordLogin() {
		LoginSmsCodeActivity sms = start(LoginSmsCodeActivity.class, null);
		tap(sms, R.id.tv_login);
		assertTrue(sms.isFinishing());
		LoginActivity login = open(sms, LoginActivity.class);
		type(login, R.id.et_user_phone, "13800000001");
		type(login, R.id.et_password, "654321");
		tap(login, R.id.btn_login);
		awaitToast("账号或密码错误");
		assertTrue(token().isEmpty());
		// A new screen: the typed number was kept, the right password logs in.
		login = start(LoginActivity.class, null);
		type(login, R.id.et_password, "123456");
		tap(login, R.id.btn_login);
		Intent main = next(login);
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals("10001", MainApplication.getInstance().getSessionUserId());
		assertFalse(token().isEmpty());
	}

	/** "forgot password" on the login screen resets the password by SMS code and logs in with the new one. */
	@Test
	public void forgotPasswordResetsBySms() {
		LoginActivity login = start(LoginActivity.class, null);
		tap(login, R.id.tv_forget_password);
		ForgetActivity forget = open(login, ForgetActivity.class);
		type(forget, R.id.et_verify_code, sms(forget, "13800000002"));
		type(forget, R.id.et_password, "newpass1");
		tap(forget, R.id.btn_register);
		assertMain(next(forget), 0);
		passwordLoginWorks("13800000002", "newpass1");
	}

	/** A reset that cannot reach the server says so, and the screen stays. */
	@Test
	public void failedResetIsShown() {
		ForgetActivity forget = start(ForgetActivity.class, null);
		type(forget, R.id.et_verify_code, sms(forget, "13800000002"));
		type(forget, R.id.et_password, "newpass1");
		backend.server.stop();
		tap(forget, R.id.btn_register);
		awaitToast("网络加载失败");
		assertFalse(forget.isFinishing());
	}

	/** Without the WeChat app the icon only hints; the code WeChat hands on is bound to a phone by SMS and logs in. */
	@Test
	public void wechatLoginBindsPhone() {
		LoginSmsCodeActivity login = start(LoginSmsCodeActivity.class, null);
		tap(login, R.id.iv_wechat_login);
		assertEquals("请先安装微信", Screens.toast());
		Intent handedOn = new Intent(RuntimeEnvironment.getApplication(), WechatBindPhoneActivity.class).putExtra("code", "wx-auth-1");
		WechatBindPhoneActivity bind = start(WechatBindPhoneActivity.class, handedOn);
		tap(bind, R.id.tv_login); // or log in with the password instead
		assertEquals(LoginActivity.class.getName(), next(bind).getComponent().getClassName());
		type(bind, R.id.et_verify_code, sms(bind, "13900000003"));
		assertMain(next(bind), 3);
		Backend.Reply<UserInfoResponseBean> me = new Backend.Reply<>(UserInfoResponseBean.class);
		UserCenterApi.getUserInfo(me);
		assertEquals("13900000003", me.get().getData().getMobileNo());
	}

	/** A request with an expired session sends the user to the SMS login screen, which drops the session. */
	@Test
	public void expiredSessionOpensLogin() {
		MainApplication.getInstance().setToken("expired");
		MainActivity main = Screens.main(3);
		Backend.await(() -> {
			Intent i = shadowOf(main).getNextStartedActivity();
			return i != null && "com.ttb.intent.ACTION_LOGIN".equals(i.getAction()) && handle(main, i);
		});
		assertTrue(token().isEmpty());
	}

	private static boolean handle(Activity from, Intent intent) {
		String target = from.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
		assertEquals(LoginSmsCodeActivity.class.getName(), target);
		start(LoginSmsCodeActivity.class, new Intent(intent).setClassName(from, target));
		return true;
	}
}
