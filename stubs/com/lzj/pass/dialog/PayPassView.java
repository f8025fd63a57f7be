// Stand-in for PayPassView (com.lzj.pass.dialog.PayPassView): six masked password boxes over a number pad, with close and forgot-password links.
package com.lzj.pass.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PayPassView extends LinearLayout implements View.OnClickListener {
	/** Click listener: onPassFinish the six digits entered, onPayClose close, onPayForget forgot password. */
	public interface OnPayClickListener {
		void onPassFinish(String password);

		void onPayClose();

		void onPayForget();
	}

	private static final int LENGTH = 6;
	private static final String DELETE = "\u232B";
	private final TextView[] boxes = new TextView[LENGTH];
	private final TextView close, forget;
	private final StringBuilder password = new StringBuilder();
	private OnPayClickListener listener;

	public PayPassView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(Color.WHITE);
		int pad = dp(12);
		LinearLayout top = new LinearLayout(context);
		close = text("\u2715", 18);
		close.setOnClickListener(this);
		top.addView(close, new LayoutParams(dp(40), dp(40)));
		top.addView(text("请输入支付密码", 16), new LayoutParams(0, dp(40), 1));
		top.addView(new View(context), new LayoutParams(dp(40), dp(40)));
		addView(top);
		LinearLayout row = new LinearLayout(context);
		row.setPadding(pad, pad, pad, 0);
		for (int i = 0; i < LENGTH; i++) {
			boxes[i] = text("", 20);
			GradientDrawable border = new GradientDrawable();
			border.setStroke(1, Color.GRAY);
			boxes[i].setBackground(border);
			row.addView(boxes[i], new LayoutParams(0, dp(44), 1));
		}
		addView(row);
		forget = text("忘记密码?", 14);
		forget.setTextColor(0xFF3F7FD0);
		forget.setGravity(Gravity.RIGHT);
		forget.setPadding(pad, pad, pad, pad);
		forget.setOnClickListener(this);
		addView(forget);
		GridLayout pad3 = new GridLayout(context);
		pad3.setColumnCount(3);
		String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};
		int keyWidth = getResources().getDisplayMetrics().widthPixels / 3;
		for (String key : keys) {
			TextView button = text(key, 22);
			button.setBackgroundColor(0xFFF2F2F2);
			button.setOnClickListener(this);
			GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
			lp.width = keyWidth;
			lp.height = dp(52);
			pad3.addView(button, lp);
		}
		addView(pad3);
	}

	public void setPayClickListener(OnPayClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (v == close) {
			if (listener != null) listener.onPayClose();
			return;
		}
		if (v == forget) {
			if (listener != null) listener.onPayForget();
			return;
		}
		String key = ((TextView) v).getText().toString();
		if (DELETE.equals(key)) {
			if (password.length() > 0) password.deleteCharAt(password.length() - 1);
		} else if (!key.isEmpty() && password.length() < LENGTH) {
			password.append(key);
			if (password.length() == LENGTH && listener != null) listener.onPassFinish(password.toString());
		}
		for (int i = 0; i < LENGTH; i++) boxes[i].setText(i < password.length() ? "\u25CF" : "");
	}

	private TextView text(String text, int sp) {
		TextView view = new TextView(getContext());
		view.setText(text);
		view.setTextSize(sp);
		view.setTextColor(Color.DKGRAY);
		view.setGravity(Gravity.CENTER);
		return view;
	}

	private int dp(int dp) {
		return Math.round(dp * getResources().getDisplayMetrics().density);
	}
}
