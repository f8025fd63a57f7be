package com.pelvario.ttb.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvario.networklibrary.okgo.BaseResponse;
import com.pelvario.ttb.Backend;
import com.pelvario.ttb.R;
import com.pelvario.ttb.Screens;
import com.pelvario.ttb.usercenter.api.UserCenterApi;
import com.pelvario.ttb.usercenter.bean.AddAdvertReponseBean;
import com.pelvario.ttb.usercenter.bean.AdvertListResponeBean;
import com.pelvario.ttb.usercenter.bean.AdvertRequestBean;
import com.yalantis.ucrop.UCropAdmakeActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the device and advert screen tests (besides Screens): dialogs, the picker stand-in, the object store. */
public final class Ui {
	private Ui() {
	}

	/** The shown view with exactly this text under root, or null. */
	static View find(View view, String text) {
		if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View f = find(((ViewGroup) view).getChildAt(i), text);
				if (f != null) return f;
			}
		return null;
	}

	/** The window of the latest dialog. */
	public static View dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		assertNotNull("no dialog", d);
		return d.getWindow().getDecorView();
	}

	/** Runs the main looper and moves the clock past the 500 ms click guard. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
	}

	/** An image file in external storage, where the picker stand-in lists media. */
	public static File image(String name) throws IOException {
		File f = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
		f.getParentFile().mkdirs();
		Bitmap b = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.rgb(40, 120, 200));
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return f;
	}

	/** The caller has just opened the picker: it goes to the background, the file is tapped in the picker, the result comes back. */
	public static void pick(ActivityController<? extends Activity> screen, File file) {
		Activity caller = screen.get();
		ShadowActivity.IntentForResult started = forResult(caller);
		assertEquals(PictureSelectorActivity.class.getName(), started.intent.getComponent().getClassName());
		screen.pause().stop();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, started.intent).setup().get();
		GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
		int at = -1;
		for (int i = 0; i < grid.getCount(); i++) if (file.getPath().equals(((LocalMedia) grid.getItemAtPosition(i)).getPath())) at = i;
		if (at < 0) fail(file + " is not listed by the picker");
		grid.setSelection(at); // scrolled to the file as a user swipes, then its cell is tapped
		idle();
		View cell = grid.getChildAt(at - grid.getFirstVisiblePosition());
		Screens.reach(cell);
		grid.performItemClick(cell, at, at);
		if (!picker.isFinishing()) Screens.tapText(picker.getWindow().getDecorView(), picker.getString(android.R.string.ok));
		screen.restart();
		shadowOf(caller).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		screen.resume();
		idle();
	}

	/** The screen the activity started for a result, taken from both lists of started screens. */
	static ShadowActivity.IntentForResult forResult(Activity a) {
		ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
		assertNotNull("no screen was opened for a result", started);
		Intent plain = shadowOf(a).peekNextStartedActivity();
		if (plain != null && plain.filterEquals(started.intent)) shadowOf(a).getNextStartedActivity();
		return started;
	}

	@SuppressWarnings("unchecked")
	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) return (T) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T f = find(((ViewGroup) view).getChildAt(i), type);
				if (f != null) return f;
			}
		return null;
	}

	/** In an upload screen's media grid, taps the file's cell, confirms the crop screen and hands the crop back to the screen. */
	public static void cropFromGrid(Activity screen, File file, Function<RecyclerView.Adapter<?>, List<LocalMedia>> media) {
		RecyclerView grid = find(screen.findViewById(R.id.vp_status), RecyclerView.class);
		Backend.await(() -> indexOf(media.apply(grid.getAdapter()), file) >= 0);
		idle();
		Screens.tap(grid.findViewHolderForAdapterPosition(indexOf(media.apply(grid.getAdapter()), file)).itemView);
		ShadowActivity.IntentForResult crop = forResult(screen);
		UCropAdmakeActivity cropper = Robolectric.buildActivity(UCropAdmakeActivity.class, crop.intent).setup().get();
		Screens.tapText(cropper.getWindow().getDecorView(), "完成");
		Backend.await(cropper::isFinishing);
		shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
	}

	private static int indexOf(List<LocalMedia> media, File file) {
		for (int i = 0; i < media.size(); i++) if (file.getPath().equals(media.get(i).getPath())) return i;
		return -1;
	}

	/** The bytes the backend stand-in serves at url (its object store or images), or null when it has none. */
	public static byte[] fetch(String url) {
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		} catch (IOException e) {
			return null;
		}
	}

	/** The user's adverts as the backend lists them (newest first). */
	public static List<AdvertListResponeBean.DataBean> ads() {
		Backend.Reply<AdvertListResponeBean> r = new Backend.Reply<>(AdvertListResponeBean.class);
		UserCenterApi.getAdvertList("", r);
		return r.get().getData();
	}

	/** An audited image advert made through the Api class, its picture served by the backend stand-in; returns its id. */
	public static String seedAd(Backend backend, String name) {
		AdvertRequestBean ad = new AdvertRequestBean();
		ad.setName(name);
		ad.setDuration(10);
		ad.setType("1");
		ad.setObjKey(name + ".png");
		Backend.Reply<AddAdvertReponseBean> added = new Backend.Reply<>(AddAdvertReponseBean.class);
		UserCenterApi.addAdvert(ad, added);
		String id = added.get().getData();
		Backend.Reply<BaseResponse> url = new Backend.Reply<>();
		UserCenterApi.updateAdvertUrl(id, backend.server.url() + "/img/ad" + id + ".png", url);
		url.get();
		return id;
	}
}
