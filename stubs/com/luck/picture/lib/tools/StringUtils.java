// Stand-in for PictureSelector 2.2 StringUtils (com.luck.picture.lib.tools): compound drawables and the empty-list text style.
package com.luck.picture.lib.tools;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

public class StringUtils {
	/** Puts drawable at index 0 left, 1 top, 2 right or 3 bottom of view, at its intrinsic size. */
	public static void modifyTextViewDrawable(TextView view, Drawable drawable, int index) {
		if (drawable != null) drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		Drawable[] d = new Drawable[4];
		d[index] = drawable;
		view.setCompoundDrawables(d[0], d[1], d[2], d[3]);
	}

	/** Shows the lines after the first line of the empty text smaller. */
	public static void tempTextFont(TextView view, int mimeType) {
		String text = view.getText().toString();
		int br = text.indexOf('\n');
		if (br < 0) return;
		SpannableString s = new SpannableString(text);
		s.setSpan(new RelativeSizeSpan(0.8f), br, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		view.setText(s);
	}
}
