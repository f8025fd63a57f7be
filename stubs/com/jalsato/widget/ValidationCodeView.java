// Stand-in for ValidationCodeView (com.jalsato.widget): six boxes that take digits from the soft keyboard and report the full code.
package com.jalsato.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Digits show masked. The listener hears each time the last box is filled. */
public class ValidationCodeView extends LinearLayout implements View.OnClickListener {
	/** Hears the full code once the last box is filled. */
	public interface OnInputCompletedListener {
		void onInputCompleted(String code);
	}

	private final int length;
	private final StringBuilder code = new StringBuilder();
	private OnInputCompletedListener listener;

	public ValidationCodeView(Context context) {
		this(context, null);
	}

	public ValidationCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The box count follows android:maxLength in the layout; 6 when not given.
		length = attrs == null ? 6 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
		setOrientation(HORIZONTAL);
		setFocusable(true);
		setFocusableInTouchMode(true);
		setOnClickListener(this);
		int gap = Math.round(4 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < length; i++) {
			TextView box = new TextView(context);
			box.setGravity(Gravity.CENTER);
			box.setTextSize(20);
			box.setTextColor(Color.DKGRAY);
			GradientDrawable border = new GradientDrawable();
			border.setStroke(Math.max(1, gap / 4), Color.GRAY);
			box.setBackground(border);
			LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
			lp.setMargins(gap, 0, gap, 0);
			addView(box, lp);
		}
	}

	public void setOnInputCompletedListener(OnInputCompletedListener listener) {
		this.listener = listener;
	}

	private void input(CharSequence text) {
		for (int i = 0; i < text.length() && code.length() < length; i++) {
			if (!Character.isDigit(text.charAt(i))) continue;
			code.append(text.charAt(i));
			if (code.length() == length && listener != null) listener.onInputCompleted(code.toString());
		}
		refresh();
	}

	private void delete() {
		if (code.length() > 0) code.deleteCharAt(code.length() - 1);
		refresh();
	}

	private void refresh() {
		for (int i = 0; i < length; i++) ((TextView) getChildAt(i)).setText(i < code.length() ? "\u25CF" : "");
	}

	@Override
	public void onClick(View v) {
		requestFocus();
		((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this, 0);
	}

	@Override
	public boolean onCheckIsTextEditor() {
		return true;
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
		outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI;
		return new BaseInputConnection(this, false) {
			@Override
			public boolean commitText(CharSequence text, int newCursorPosition) {
				input(text);
				return true;
			}

			@Override
			public boolean deleteSurroundingText(int beforeLength, int afterLength) {
				delete();
				return true;
			}
		};
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DEL) {
			delete();
			return true;
		}
		if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
			input(String.valueOf((char) ('0' + keyCode - KeyEvent.KEYCODE_0)));
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
