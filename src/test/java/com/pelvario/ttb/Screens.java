package com.pelvario.ttb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.pelvario.ttb.main.MainActivity;
import com.pelvario.utillibrary.utils.AppConfigManager;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Small user actions on screens: type, tap, follow the started screen, read the toast. */
public final class Screens {
	private Screens() {
	}

	/** Types into the EditText at id (or the one inside the compound input at id). */
	public static void type(View root, int id, String text) {
		edit(root.findViewById(id)).setText(text);
	}

	public static void type(Activity a, int id, String text) {
		type(a.getWindow().getDecorView(), id, text);
	}

	private static EditText edit(View v) {
		if (v instanceof EditText) return (EditText) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			EditText e = edit(((ViewGroup) v).getChildAt(i));
			if (e != null) return e;
		}
		return null;
	}

	/** Taps the view at id, then lets a second of the fake clock pass (the click aspect drops quick repeats). */
	public static void tap(View root, int id) {
		View v = root.findViewById(id);
		if (v == null) throw new AssertionError("no view " + name(root, id));
		tap(v);
	}

	/** Taps the view as a user does: brought into sight, shown, sized and inside the window; then clicked, unless it is off. */
	public static void tap(View v) {
		reach(v);
		if (v.isEnabled()) v.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
	}

	/** Scrolls the view into sight as a user would, then fails unless a user could touch it. */
	public static void reach(View v) {
		shadowOf(Looper.getMainLooper()).idle();
		v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
		shadowOf(Looper.getMainLooper()).idle();
		String name = name(v, v.getId());
		if (!v.isShown()) throw new AssertionError(name + " is not shown");
		if (v.getWidth() <= 0 || v.getHeight() <= 0) throw new AssertionError(name + " has no size: " + v.getWidth() + "x" + v.getHeight());
		Rect seen = new Rect();
		View window = v.getRootView();
		if (!v.getGlobalVisibleRect(seen) || !seen.intersect(0, 0, window.getWidth(), window.getHeight()))
			throw new AssertionError(name + " lies outside the window (" + window.getWidth() + "x" + window.getHeight() + "), at " + seen);
	}

	private static String name(View v, int id) {
		try {
			return id == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(id);
		} catch (RuntimeException e) {
			return "#" + Integer.toHexString(id);
		}
	}

	public static void tap(Activity a, int id) {
		tap(a.getWindow().getDecorView(), id);
	}

	/** Swipes the row from its right edge to the left through the window, as a finger opens its menu. */
	public static void swipeLeft(View row) {
		int[] at = new int[2];
		row.getLocationInWindow(at);
		float x = at[0] + row.getWidth() - 10, y = at[1] + row.getHeight() / 2f;
		View window = row.getRootView();
		long t = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) window.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x - 30 * i, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - 300, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
	}

	/** Taps the view showing this text (a dialog's or a sheet's row). */
	public static void tapText(View root, String text) {
		View v = find(root, text);
		if (v == null) throw new AssertionError("no view shows " + text);
		press(v);
	}

	/** Taps the view, or the row holding it when the row has the listener. */
	private static void press(View v) {
		while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
		tap(v);
	}

	private static View find(View v, String text) {
		if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	/** Waits for a shown dialog with a view showing this text and taps that view. */
	public static void tapInDialog(String text) {
		Backend.await(() -> inDialog(text) != null);
		press(inDialog(text));
	}

	private static View inDialog(String text) {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			View v = d.isShowing() ? find(d.getWindow().getDecorView(), text) : null;
			if (v != null) return v;
		}
		return null;
	}

	/** The shown, non-empty texts under the view. */
	public static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		if (v instanceof TextView && v.isShown() && ((TextView) v).length() > 0) out.add(((TextView) v).getText().toString());
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Waits until the activity starts another one and returns that Intent. */
	public static Intent next(Activity a) {
		Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	/** Waits for the next started screen, checks its class and opens it. */
	public static <T extends Activity> T open(Activity from, Class<T> type) {
		Intent intent = next(from);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Waits for a toast with this text. */
	public static void awaitToast(String text) {
		Backend.await(() -> text.equals(toast()));
	}

	/** The view of the main screen's tab fragment of this type. */
	public static View tab(MainActivity main, Class<? extends Fragment> type) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
		throw new AssertionError("no " + type.getSimpleName());
	}

	/** The main screen opened at a tab. */
	public static MainActivity main(int position) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", position);
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/** Starts logged out: the preferences outlive a test's application, so the session keys are reset. */
	public static void loggedOut() {
		for (String key : new String[]{"token", "phone", "userId", "isBind", "sharedpreferences_share_wake_up_param"}) {
			AppConfigManager.getInstance().put(key, "");
		}
	}
}
