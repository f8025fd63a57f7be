/*
 * Styles a character range of a TextView's text with a colour or a dp text size. The current text
 * is copied into a SpannableString, one span is added, and the result is set back. Every public
 * method ends in setSpan; the size variants all go through setSizeSpan.
 */
package com.pelvario.utillibrary.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/** Styles the characters start..end (exclusive) of a TextView's text, keeping spans set before. */
public final class PriceSpanUtils {

	private static void setSpan(TextView view, Object span, int start, int end) {
		CharSequence text = view.getText();
		// An empty or out-of-range range is ignored without any signal, for example start 2 with
		// end 2, or an end past the text length.
		if (start < 0 || end > text.length() || start >= end) return;
		SpannableString s = new SpannableString(text);
		// EXCLUSIVE_EXCLUSIVE leaves characters inserted at either edge of the range unstyled.
		s.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		view.setText(s);
	}

	public static void setColorSpan(TextView view, int color, int start, int end) {
		setSpan(view, new ForegroundColorSpan(color), start, end);
	}

	/** sizeDp is in dp. */
	public static void setSizeSpan(TextView view, int sizeDp, int start, int end) {
		setSpan(view, new AbsoluteSizeSpan(sizeDp, true), start, end);
	}

	public static void applySpan(TextView view, int sizeDp, int start, int end) {
		setSizeSpan(view, sizeDp, start, end);
	}

	public static void setTextSizeSpan(TextView view, int sizeDp, int start, int end) {
		setSizeSpan(view, sizeDp, start, end);
	}
}
