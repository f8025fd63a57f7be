package com.pelvario.ttb.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.main.MainActivity;
import com.pelvario.ttb.main.MineFragment;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.BindAlipayRequestBean;
import com.pelvario.ttb.usercenter.bean.BindResponseBean;
import com.pelvario.utillibrary.utils.AppConfigManager;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Wallet and pay password / fingerprint pay, driven on the screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
	@Rule
	public Backend backend = new Backend();

	/** A phone without fingerprint and with fingerprint pay off for the user (the stored flag outlives a test's application). */
	@After
	public void plainDevice() {
		// Clearing the property means a later test sees no fingerprint support unless it calls
		// fingerprintDevice itself.
		System.clearProperty("ttb.soter.supported");
		// Only the session user's flag is reset, which is the user the finished test logged in.
		AppConfigManager.getInstance().putBoolean(MainApplication.getInstance().getSessionUserId(), false);
	}

	/** Logs in; fingerprint pay is off for this user on this phone. */
	private String login(String phone) {
		String id = Backend.login(backend, phone).getId();
		// The flag is keyed by the user id itself, so it can only be set once login has returned
		// that id.
		AppConfigManager.getInstance().putBoolean(id, false);
		return id;
	}

	/** A fingerprint phone: the Soter stand-in supports it and the app's start-up Soter check is run again. */
	private static void fingerprintDevice() throws Exception {
		System.setProperty("ttb.soter.supported", "true");
		// initSoter is private, so reflection runs it again now that the property reports support;
		// otherwise the application keeps the result of the check made before the property was
		// set.
		Method init = MainApplication.class.getDeclaredMethod("initSoter");
		init.setAccessible(true);
		init.invoke(MainApplication.getInstance());
		// The main looper is advanced before the ready check, so work the start-up check leaves on
		// it can complete.
		idle();
		assertTrue(MainApplication.getInstance().isAppReady());
	}

	/** The main screen at the Mine tab, after tapping one of its entries. */
	private static MainActivity mine(int entry) {
		MainActivity main = Screens.main(3);
		Screens.tap(Screens.tab(main, MineFragment.class), entry);
		return main;
	}

	/** Types digits into a code view as the soft keyboard does, clearing it first. */
	private static void enter(View codeView, String digits) {
		// A fresh EditorInfo is passed, as a keyboard attaching to the view would do.
		InputConnection input = codeView.onCreateInputConnection(new EditorInfo());
		// Six single deletions empty a six-digit code view, so an entry after a rejected code
		// replaces it instead of appending to it.
		for (int i = 0; i < 6; i++) input.deleteSurroundingText(1, 0);
		input.commitText(digits, 1);
		idle();
	}

	/** Keys a pay password into the pay-password dialog's number pad, clearing it first. */
	private static void pay(View pad, String digits) {
		// Six presses of the pad's delete key clear any earlier six-digit attempt, which the
		// second pay call after a wrong password needs.
		for (int i = 0; i < 6; i++) Screens.tapText(pad, "\u232B");
		for (char c : digits.toCharArray()) Screens.tapText(pad, String.valueOf(c));
	}

	/** Touches a view that reacts to touches rather than clicks (the fingerprint switch): reached as Screens does, then pressed and let go. */
	private static void touch(View v) {
		Screens.reach(v);
		long now = SystemClock.uptimeMillis();
		// The events land at the view's centre, taken from its laid-out size; for example, a 200
		// by 60 switch is pressed at 100, 30.
		float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
		// Down and up share one timestamp, so the gesture is a tap with no movement or hold.
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	/**
	 * Always the most recent dialog, so callers fetch it again after each step that opens a new
	 * one, as the withdraw test does for the sheet and then the pad.
	 */
	private static View dialog() {
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	/**
	 * Advancing a full second lets a tap that follows another within the click guard's window
	 * register.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
	}

	/** The backend holds this pay password (the app's own check call accepts it). */
	private static void payPasswordIs(String pwd) {
		// The check uses the same Api call the app uses, so passing means the backend itself holds
		// pwd, not just that a screen reported success.
		Backend.Reply<BaseResponse> check = new Backend.Reply<>();
		UserCenterApi.verifyPayPwd(pwd, check);
		check.get();
	}

	private String newSmsCode(String phone, String before) {
		Backend.await(() -> !before.equals(backend.server.lastSmsCode(phone)));
		return backend.server.lastSmsCode(phone);
	}

	@Test
	public void walletOpensBehindThePayPasswordAndShowsTheBalance() {
		// This account's seeded pay password is 123456, as the accepted second attempt shows. The
		// wrong code tried first must leave the gate open with no screen started.
		login("13800000001");
		PayPwdValidateActivity gate = Screens.open(mine(R.id.rl_wallet), PayPwdValidateActivity.class);
		// The forgotten-password link is checked first, while the gate is still the foreground
		// screen.
		Screens.tap(gate, R.id.tv_forget_password);
		assertEquals(ForgetPayPasswordActivity.class.getName(), Screens.next(gate).getComponent().getClassName());
		enter(gate.codeView, "654321");
		Screens.tap(gate, R.id.btn_login);
		Screens.awaitToast("支付密码错误");
		assertNull(shadowOf(gate).getNextStartedActivity());
		enter(gate.codeView, "123456");
		Screens.tap(gate, R.id.btn_login);
		RemainingActivity wallet = Screens.open(gate, RemainingActivity.class);
		// The gate finishes on success, so backing out of the wallet does not return to the
		// password prompt.
		assertTrue(gate.isFinishing());
		Backend.await(() -> Screens.text(wallet, R.id.tv_remaining_num).equals("￥500.00"));
		assertEquals("暂不可提现金额0.00元", Screens.text(wallet, R.id.tv_unable_num));
	}

	@Test
	public void withdrawTheBalanceToAlipayAfterBindingTheAccount() {
		login("13800000001");
		// The controller is kept so the wallet can be paused and resumed later, which the test
		// relies on to get the user info again after binding.
		ActivityController<RemainingActivity> controller = Robolectric.buildActivity(RemainingActivity.class).setup();
		RemainingActivity wallet = controller.get();
		Backend.await(() -> wallet.userInfo != null && Screens.text(wallet, R.id.tv_remaining_num).equals("￥500.00"));
		Screens.tap(wallet, R.id.tv_withdraw);
		// With no Alipay account bound yet, the sheet's confirm button starts disabled.
		assertFalse("no account to withdraw to", dialog().findViewById(R.id.btn_login).isEnabled());
		Screens.tap(dialog(), R.id.rl_alipay);
		AlipayBindActivity bind = Screens.open(wallet, AlipayBindActivity.class);
		Screens.type(bind, R.id.et_account, "zhang@example.com");
		Screens.tap(bind, R.id.btn_bind);
		// An account alone is refused, and the toast asks for the real name before binding.
		assertEquals("请输入真实姓名", Screens.toast());
		Screens.type(bind, R.id.et_name, "张三");
		Screens.tap(bind, R.id.btn_bind);
		Backend.await(bind::isFinishing);

		// Pausing and resuming the wallet, as coming back from the bind screen would, is what
		// brings the new account into its user info.
		controller.pause().resume();
		Backend.await(() -> wallet.userInfo != null && !wallet.userInfo.getAccountInfo().getAlipayAccount().isEmpty());
		Screens.tap(wallet, R.id.tv_withdraw);
		View sheet = dialog();
		assertTrue(Screens.texts(sheet).toString(), Screens.texts(sheet).contains("支付宝(张三)"));
		Screens.tap(sheet, R.id.btn_login);
		View pad = dialog();
		// A wrong password goes in first; pay clears the pad itself before the right one is keyed.
		pay(pad, "111111");
		Screens.awaitToast("支付密码错误");
		pay(pad, "123456");
		Screens.awaitToast("提现成功");
		// Withdrawing the whole 500.00 leaves ￥0.00 and adds a -500.00 row to the order list.
		Backend.await(() -> Screens.text(wallet, R.id.tv_remaining_num).equals("￥0.00"));
		Backend.await(() -> Screens.texts(wallet.findViewById(R.id.rv_order_list)).contains("提现到支付宝(zhang@example.com)"));
		assertTrue(Screens.texts(wallet.findViewById(R.id.rv_order_list)).contains("-500.00"));
	}

	@Test
	public void setPayPasswordBySmsThenFingerprintPayOpensTheWallet() throws Exception {
		// A second account is used, and before holds its last SMS code so that newSmsCode can tell
		// the code sent by the btn_send tap.
		String phone = "13800000002", id = login(phone), before = backend.server.lastSmsCode(phone);
		fingerprintDevice();
		PayPwdSmsActivity sms = Screens.open(mine(R.id.rl_pay_pwd), PayPwdSmsActivity.class);
		assertEquals(phone, Screens.text(sms, R.id.tv_phone));
		Screens.tap(sms, R.id.btn_send);
		enter(sms.codeView, newSmsCode(phone, before));
		PayPwdActivity first = Screens.open(sms, PayPwdActivity.class);
		enter(first.codeView, "246810");
		Screens.tap(first, R.id.btn_login);
		PayPwdConfirmActivity confirm = Screens.open(first, PayPwdConfirmActivity.class);
		// A mismatching confirmation must raise the mismatch toast and keep the screen open before
		// the matching code moves on.
		enter(confirm.codeView, "246811");
		Screens.tap(confirm, R.id.btn_login);
		assertEquals("两次密码不一致,请重新输入", Screens.toast());
		enter(confirm.codeView, "246810");
		Screens.tap(confirm, R.id.btn_login);
		PayFingerActivity finger = Screens.open(confirm, PayFingerActivity.class);
		// The password is checked against the backend before the fingerprint choice, so the
		// confirm step must already have saved it.
		payPasswordIs("246810");

		Screens.tap(finger, R.id.btn_setting);
		Intent home = Screens.next(finger);
		assertEquals(3, home.getIntExtra("position", -1));
		// Accepting fingerprint pay stores true for this user, and the wallet entry then opens the
		// fingerprint gate, whereas the first test, with the flag false, got the password gate.
		assertTrue(AppConfigManager.getInstance().getBoolean(id));
		WalletFingerActivity gate = Screens.open(mine(R.id.rl_wallet), WalletFingerActivity.class);
		Screens.tap(gate, R.id.btn_setting);
		Screens.open(gate, RemainingActivity.class);
	}

	@Test
	public void paySettingsUnbindAlipayAndSwitchFingerprintPayOn() throws Exception {
		String id = login("13800000001");
		fingerprintDevice();
		// The account is bound directly through the Api, so the settings screen starts in the
		// bound state.
		Backend.Reply<BindResponseBean> bound = new Backend.Reply<>(BindResponseBean.class);
		UserCenterApi.bindAlipay(new BindAlipayRequestBean("zhang@example.com", "张三"), bound);
		bound.get();
		RemainingActivity wallet = Robolectric.buildActivity(RemainingActivity.class).setup().get();
		Screens.tap(wallet, R.id.iv_more);
		PaySettingActivity settings = Screens.open(wallet, PaySettingActivity.class);
		Backend.await(() -> Screens.text(settings, R.id.tv_status).equals("已绑定"));
		Screens.tap(settings, R.id.rl_alipay);
		// Unbinding goes through a confirmation dialog; once unbound, the same row starts the bind
		// screen instead.
		Screens.tap(dialog(), R.id.btn_unbind);
		Backend.await(() -> Screens.text(settings, R.id.tv_status).equals("未绑定"));
		Screens.tap(settings, R.id.rl_alipay);
		assertEquals(AlipayBindActivity.class.getName(), Screens.next(settings).getComponent().getClassName());

		// The fingerprint row shows here after fingerprintDevice, while changePayPassword, which
		// skips it, finds the switch hidden.
		assertTrue(settings.findViewById(R.id.rl_finger).isShown());
		assertFalse(settings.fingerSwitch.isChecked());
		// Turning the switch on writes true to the same per-user flag that login cleared, so the
		// flag is awaited before the switch state is checked.
		touch(settings.findViewById(R.id.sb_finger));
		Backend.await(() -> AppConfigManager.getInstance().getBoolean(id));
		assertTrue(settings.fingerSwitch.isChecked());
	}

	@Test
	public void changePayPassword() {
		login("13800000001");
		PaySettingActivity settings = Robolectric.buildActivity(PaySettingActivity.class).setup().get();
		assertFalse("no fingerprint on this phone", settings.findViewById(R.id.sb_finger).isShown());
		Screens.tap(settings, R.id.rl_modify_pwd);
		ModifyPayPasswordActivity modify = Screens.open(settings, ModifyPayPasswordActivity.class);
		Screens.type(modify, R.id.et_pwd, "111111");
		Screens.type(modify, R.id.et_new_pwd, "654321");
		// A five-digit confirmation keeps the submit button disabled; six digits that differ
		// enable it, and the mismatch is then reported by a toast.
		Screens.type(modify, R.id.et_confirm_pwd, "65432");
		assertFalse(modify.findViewById(R.id.btn_register).isEnabled());
		Screens.type(modify, R.id.et_confirm_pwd, "654322");
		Screens.tap(modify, R.id.btn_register);
		assertEquals("两次密码输入不一样", Screens.toast());
		Screens.type(modify, R.id.et_confirm_pwd, "654321");
		Screens.tap(modify, R.id.btn_register);
		// With matching new passwords, the old one is checked by the backend: 111111 is refused
		// and the seeded 123456 is accepted next.
		Screens.awaitToast("支付密码错误");
		Screens.type(modify, R.id.et_pwd, "123456");
		Screens.tap(modify, R.id.btn_register);
		Backend.await(modify::isFinishing);
		assertEquals("修改成功", Screens.toast());
		payPasswordIs("654321");
	}

	@Test
	public void resetAForgottenPayPasswordBySmsCode() {
		String phone = "13800000001";
		login(phone);
		String before = backend.server.lastSmsCode(phone);
		ForgetPayPasswordActivity forget = Robolectric.buildActivity(ForgetPayPasswordActivity.class).setup().get();
		Screens.tap(forget, R.id.btn_send);
		String code = newSmsCode(phone, before);
		Screens.type(forget, R.id.et_password, "777777");
		// Appending a digit turns the real code into a wrong one, so the backend must reject it.
		Screens.type(forget, R.id.et_verify_code, code + "0"); // mistyped
		Screens.tap(forget, R.id.btn_register);
		Screens.awaitToast("验证码错误或已过期");
		Screens.type(forget, R.id.et_verify_code, code);
		Screens.tap(forget, R.id.btn_register);
		Backend.await(forget::isFinishing);
		assertEquals("修改成功", Screens.toast());
		payPasswordIs("777777");
	}
}
