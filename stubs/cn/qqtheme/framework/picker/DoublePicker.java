// Stand-in for AndroidPicker's DoublePicker (cn.qqtheme.framework.picker): a dialog with two wheels, each between a prefix and a suffix label.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public class DoublePicker {
	/** Gets the picked indexes. */
	public interface OnPickListener {
		void onPicked(int firstIndex, int secondIndex);
	}

	private final Activity activity;
	private final List<String> firstData, secondData;
	private boolean cancelOnTouchOutside, cycle;
	private int titleColor, submitColor, cancelColor, textSize, paddingH, paddingV;
	private float lineSpace = 1f;
	private String title = "", firstPrefix = "", firstSuffix = "", secondPrefix = "", secondSuffix = "";
	private int firstIndex, secondIndex;
	private OnPickListener listener;

	public DoublePicker(Activity activity, List<String> firstData, List<String> secondData) {
		this.activity = activity;
		this.firstData = firstData;
		this.secondData = secondData;
	}

	/** Whether a touch outside the dialog cancels it. */
	public void setCanceledOnTouchOutside(boolean cancel) {
		cancelOnTouchOutside = cancel;
	}

	/** Title text colour. */
	public void setTitleTextColor(int color) {
		titleColor = color;
	}

	/** Submit button text colour. */
	public void setSubmitTextColor(int color) {
		submitColor = color;
	}

	/** Cancel button text colour. */
	public void setCancelTextColor(int color) {
		cancelColor = color;
	}

	/** Line spacing multiplier of the labels. */
	public void setLineSpaceMultiplier(float multiplier) {
		lineSpace = multiplier;
	}

	/** Text size in sp. */
	public void setTextSize(int sp) {
		textSize = sp;
	}

	public void setTitleText(String titleText) {
		title = titleText;
	}

	/** Content padding in dp: horizontal, vertical. */
	public void setContentPadding(int horizontal, int vertical) {
		paddingH = horizontal;
		paddingV = vertical;
	}

	/** Whether the wheels wrap around. */
	public void setWheelsWrap(boolean wrap) {
		cycle = wrap;
	}

	public void setFirstLabel(String prefix, String suffix) {
		firstPrefix = prefix;
		firstSuffix = suffix;
	}

	public void setSecondLabel(String prefix, String suffix) {
		secondPrefix = prefix;
		secondSuffix = suffix;
	}

	public void setSelectedIndex(int first, int second) {
		firstIndex = first;
		secondIndex = second;
	}

	public void setOnPickListener(OnPickListener onPickListener) {
		listener = onPickListener;
	}

	/** Shows the dialog; OK passes the two wheel indexes to the listener. */
	public void show() {
		if (firstData.isEmpty() || secondData.isEmpty()) return;
		float density = activity.getResources().getDisplayMetrics().density;
		LinearLayout row = new LinearLayout(activity);
		row.setGravity(Gravity.CENTER);
		row.setPadding((int) (paddingH * density), (int) (paddingV * density), (int) (paddingH * density), (int) (paddingV * density));
		row.addView(label(firstPrefix));
		final NumberPicker first = wheel(firstData, firstIndex);
		row.addView(first);
		row.addView(label(firstSuffix));
		row.addView(label(secondPrefix));
		final NumberPicker second = wheel(secondData, secondIndex);
		row.addView(second);
		row.addView(label(secondSuffix));
		TextView titleView = label(title);
		titleView.setPadding(0, (int) (12 * density), 0, 0);
		// Shows a platform AlertDialog holding NumberPicker wheels, where the library shows its
		// own popup at the bottom of the screen, with cancel, title and submit in a bar above its
		// own wheel views.
		AlertDialog dialog = new AlertDialog.Builder(activity)
				.setCustomTitle(titleView)
				.setView(row)
				.setNegativeButton(android.R.string.cancel, null)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						firstIndex = first.getValue();
						secondIndex = second.getValue();
						if (listener != null) listener.onPicked(firstIndex, secondIndex);
					}
				})
				.create();
		dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
		dialog.show();
		if (titleColor != 0) titleView.setTextColor(titleColor);
		if (submitColor != 0) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
		if (cancelColor != 0) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
	}

	private TextView label(String text) {
		TextView view = new TextView(activity);
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		view.setLineSpacing(0, lineSpace);
		if (textSize > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		return view;
	}

	private NumberPicker wheel(List<String> data, int index) {
		NumberPicker wheel = new NumberPicker(activity);
		wheel.setMinValue(0);
		wheel.setDisplayedValues(data.toArray(new String[0]));
		wheel.setMaxValue(data.size() - 1);
		wheel.setValue(Math.max(0, Math.min(index, data.size() - 1)));
		wheel.setWrapSelectorWheel(cycle);
		// Below API 29 the wheel text keeps the platform size, because NumberPicker.setTextSize
		// only exists from API 29; the library draws its own wheel and applies the size on any
		// version.
		if (textSize > 0 && Build.VERSION.SDK_INT >= 29) wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, activity.getResources().getDisplayMetrics()));
		return wheel;
	}
}
