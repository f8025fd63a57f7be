// Stand-in for FlycoTabLayout (com.flyco.tablayout.SegmentTabLayout): a row of segment buttons, one selected.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/** setCurrentTab only changes the selection; the listener hears user clicks alone. */
public class SegmentTabLayout extends LinearLayout implements View.OnClickListener {
	private static final int ACCENT = 0xFFE53935;
	private OnTabSelectListener listener;
	private int currentTab;

	public SegmentTabLayout(Context context) {
		this(context, null);
	}

	/**
	 * This constructor only passes attrs on to LinearLayout, so FlycoTabLayout's tl_ styling
	 * attributes are not read and the colours and corners stay fixed.
	 */
	public SegmentTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		GradientDrawable frame = new GradientDrawable();
		frame.setStroke(dp(1), ACCENT);
		frame.setCornerRadius(dp(4));
		setBackground(frame);
		int pad = dp(1);
		setPadding(pad, pad, pad, pad);
	}

	/**
	 * An empty array gives an empty bar here, while FlycoTabLayout throws IllegalStateException
	 * for null or empty titles.
	 */
	public void setTabData(String[] titles) {
		removeAllViews();
		for (int i = 0; i < titles.length; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(titles[i]);
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			tab.setTag(i);
			tab.setOnClickListener(this);
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		setCurrentTab(Math.min(currentTab, Math.max(0, titles.length - 1)));
	}

	public void setOnTabSelectListener(OnTabSelectListener listener) {
		this.listener = listener;
	}

	public void setCurrentTab(int index) {
		currentTab = index;
		for (int i = 0; i < getChildCount(); i++) {
			TextView tab = (TextView) getChildAt(i);
			tab.setBackgroundColor(i == index ? ACCENT : Color.TRANSPARENT);
			tab.setTextColor(i == index ? Color.WHITE : ACCENT);
		}
	}

	@Override
	public void onClick(View v) {
		int index = (Integer) v.getTag();
		if (index == currentTab) {
			if (listener != null) listener.onTabReselect(index);
			return;
		}
		setCurrentTab(index);
		if (listener != null) listener.onTabSelect(index);
	}

	private int dp(int dp) {
		return Math.round(dp * getResources().getDisplayMetrics().density);
	}
}
