package com.pelvario.ttb.usercenter.ui;

import static com.pelvario.ttb.Screens.awaitToast;
import static com.pelvario.ttb.Screens.next;
import static com.pelvario.ttb.Screens.open;
import static com.pelvario.ttb.Screens.tap;
import static com.pelvario.ttb.Screens.tapInDialog;
import static com.pelvario.ttb.Screens.text;
import static com.pelvario.ttb.Screens.texts;
import static com.pelvario.ttb.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.WebViewActivity;
import com.pelvario.ttb.main.MainActivity;
import com.pelvario.ttb.main.MineFragment;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.UserInfoResponseBean;
import com.yanzhenjie.permission.runtime.Permission;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Profile, nickname, referrer, settings, feedback, messages and logout, reached from the "Mine" tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
	@Rule
	public Backend backend = new Backend();

	private MainActivity main;
	private View mine;

	@Before
	public void loggedOut() {
		Screens.loggedOut();
	}

	/** Logs the merchant in and shows the "Mine" tab once its header holds the account. */
	private void mine() {
		Backend.login(backend, "13800000001");
		main = Screens.main(3);
		mine = Screens.tab(main, MineFragment.class);
		Backend.await(() -> texts(mine).contains("深圳商户"));
	}

	private <T extends Activity> T entry(int id, Class<T> type) {
		tap(mine, id);
		return open(main, type);
	}

	private static UserInfoResponseBean.DataBean me() {
		Backend.Reply<UserInfoResponseBean> reply = new Backend.Reply<>(UserInfoResponseBean.class);
		UserCenterApi.getUserInfo(reply);
		return reply.get().getData();
	}

	/** The profile shows the account; a picked picture goes to storage and becomes the avatar; "change password" is the SMS reset for the stored number. */
	@Test
	public void profileUploadsAvatarAndLinksPasswordChange() throws Exception {
		mine();
		UserInfoActivity info = entry(R.id.ll_user_head, UserInfoActivity.class);
		assertEquals("深圳商户", text(info, R.id.tv_nick_name));
		assertEquals("13800000001", text(info, R.id.tv_phone));
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.CAMERA);
		tap(info, R.id.iv_head);
		tapInDialog("从相册中选取");
		Intent picker = next(info);
		File picture = new File(info.getCacheDir(), "head.png");
		byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
		Files.write(picture.toPath(), bytes);
		LocalMedia media = new LocalMedia(picture.getPath(), "image/png");
		media.setCompressPath(picture.getPath());
		ArrayList<LocalMedia> picked = new ArrayList<>();
		picked.add(media);
		shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
		Backend.await(() -> !me().getImage().isEmpty());
		try (InputStream in = new URL(me().getImage()).openStream()) {
			assertArrayEquals(bytes, in.readAllBytes());
		}
		tap(info, R.id.rl_change_pwd);
		ForgetActivity forget = open(info, ForgetActivity.class);
		assertEquals(View.GONE, forget.findViewById(R.id.et_user_phone).getVisibility());
		assertEquals("确定", text(forget, R.id.btn_register));
	}

	/** The nickname screen starts with the current name, refuses an empty one and saves a new one. */
	@Test
	public void nicknameIsSaved() {
		mine();
		UserInfoActivity info = entry(R.id.ll_user_head, UserInfoActivity.class);
		tap(info, R.id.rl_nick_name);
		NickNameActivity nick = open(info, NickNameActivity.class);
		type(nick, R.id.et_recommand, "");
		tap(nick, R.id.btn_save);
		assertEquals("请输入昵称", Screens.toast());
		type(nick, R.id.et_recommand, "新昵称");
		tap(nick, R.id.btn_save);
		Backend.await(nick::isFinishing);
		assertEquals("新昵称", me().getName());
	}

	/** The referrer screen refuses the user's own number and saves another registered one. */
	@Test
	public void referrerIsSaved() {
		mine();
		ReferActivity refer = entry(R.id.rl_refer, ReferActivity.class);
		type(refer, R.id.et_recommand, "13800000001");
		tap(refer, R.id.btn_save);
		awaitToast("不能绑定自己");
		assertFalse(refer.isFinishing());
		type(refer, R.id.et_recommand, "13800000002");
		tap(refer, R.id.btn_save);
		Backend.await(refer::isFinishing);
		assertEquals("13800000002", me().getReferee());
	}

	/** Settings show the version, find no newer one, open the agreement and about pages and the password change. */
	@Test
	public void settings() {
		mine();
		UserSettingActivity settings = entry(R.id.rl_setting, UserSettingActivity.class);
		assertEquals("1.0", text(settings, R.id.tv_version));
		tap(settings, R.id.rl_check_update);
		awaitToast("已经是最新版本");
		tap(settings, R.id.rl_agree);
		assertTrue(next(settings).getStringExtra("url").endsWith("/admin/protocol/userAgreement.html"));
		tap(settings, R.id.rl_about_us);
		assertTrue(next(settings).getStringExtra("url").endsWith("/admin/protocol/aboutUs.html"));
		tap(settings, R.id.rl_change_pwd);
		assertEquals("修改密码", next(settings).getStringExtra("tittle"));
	}

	/** Logging out from settings leads to the SMS login; from the profile, after confirming, back to the main screen. */
	@Test
	public void logout() {
		mine();
		UserSettingActivity settings = entry(R.id.rl_setting, UserSettingActivity.class);
		tap(settings, R.id.btn_login_out);
		assertTrue(MainApplication.getInstance().getToken().isEmpty());
		assertEquals(LoginSmsCodeActivity.class.getName(), next(settings).getComponent().getClassName());
		mine();
		UserInfoActivity info = entry(R.id.ll_user_head, UserInfoActivity.class);
		tap(info, R.id.tv_login_out);
		tapInDialog("确认");
		assertTrue(MainApplication.getInstance().getToken().isEmpty());
		assertEquals(MainActivity.class.getName(), next(info).getComponent().getClassName());
		assertTrue(texts(Screens.tab(Screens.main(3), MineFragment.class)).contains("立即登陆"));
	}

	/** Feedback is cut at 150 characters, sent, and the success screen leads home. */
	@Test
	public void feedbackIsSent() {
		mine();
		FeedBackActivity feedback = entry(R.id.rl_feedback, FeedBackActivity.class);
		tap(feedback, R.id.btn_save);
		assertEquals("请输入您的意见或反馈", Screens.toast());
		EditText content = feedback.findViewById(R.id.et_content);
		content.setText(new String(new char[150]).replace('\0', '好'));
		content.setSelection(150);
		content.append("多"); // one more typed at the end is dropped
		assertEquals("150/150", text(feedback, R.id.tv_num));
		assertEquals(150, content.length());
		tap(feedback, R.id.btn_save);
		UserFeedBackSuccessActivity done = open(feedback, UserFeedBackSuccessActivity.class);
		tap(done, R.id.tv_index);
		assertEquals(MainActivity.class.getName(), next(done).getComponent().getClassName());
	}

	/** The unread dot leads to the message types; a type lists its messages, which are then read; a notice with a web link opens it. */
	@Test
	public void messagesByType() {
		mine();
		assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_tip).getVisibility());
		MessageTypeListActivity types = entry(R.id.rl_message, MessageTypeListActivity.class);
		RecyclerView list = types.findViewById(R.id.rv_message_type);
		Backend.await(() -> texts(list).contains("系统消息"));
		assertTrue(texts(list).contains("注册成功,快去预订附近的广告屏吧"));
		tap(list.getChildAt(0), R.id.ll_content);
		MessageListActivity messages = open(types, MessageListActivity.class);
		assertEquals("1", messages.getIntent().getStringExtra("typeId"));
		RecyclerView rows = messages.findViewById(R.id.rv_message);
		Backend.await(() -> texts(rows).contains("欢迎加入"));
		assertEquals(0, me().getUnreadMsg());
		tap(row(rows, "欢迎加入"), R.id.ll_content); // a plain message links nowhere
		assertEquals(null, shadowOf(messages).peekNextStartedActivity());
		tap(row(rows, "春季投放优惠"), R.id.ll_content);
		Intent web = next(messages);
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(backend.server.url() + "/img/notice1.png", web.getStringExtra("url"));
	}

	/** The list row that shows the text. */
	private static View row(RecyclerView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
		throw new AssertionError("no row " + text + " in " + texts(list));
	}
}
