package com.pelvario.ttb;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.pelvario.ttb.main.MainActivity;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the backend stand-in on loopback, the launcher through the splash to
 * MainActivity; prints the visible texts top to bottom and writes target/screen.png.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Rule
	public Backend backend = new Backend();

	@Test
	public void start() throws Exception {
		System.out.println("Backend stand-in at " + backend.server.url());
		Backend.login(backend, "13800000002"); // signed in, and owning none of the screens: only then do the rows show their hearts
		MainActivity main = AppStartTest.start();
		View root = main.getWindow().getDecorView();
		List<int[]> places = new ArrayList<>();
		List<String> texts = new ArrayList<>();
		collect(root, places, texts);
		Integer[] order = new Integer[texts.size()];
		for (int i = 0; i < order.length; i++) order[i] = i;
		java.util.Arrays.sort(order, (a, b) -> places.get(a)[1] != places.get(b)[1]
				? places.get(a)[1] - places.get(b)[1] : places.get(a)[0] - places.get(b)[0]);
		System.out.println("Screen of " + main.getClass().getSimpleName() + ":");
		for (int i : order) System.out.println("  " + texts.get(i));
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/screen.png");
	}

	private static void collect(View view, List<int[]> places, List<String> texts) {
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return; // the pager's other tabs lie beside the window
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			int[] at = new int[2];
			view.getLocationOnScreen(at);
			places.add(at);
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), places, texts);
		}
	}
}
