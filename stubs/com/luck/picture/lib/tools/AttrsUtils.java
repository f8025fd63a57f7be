// Stand-in for PictureSelector 2.2 AttrsUtils (com.luck.picture.lib.tools): reads a colour attribute of the context's theme.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.util.TypedValue;

public class AttrsUtils {
	/** The theme's colour for attr, 0 when the theme does not set it. */
	public static int getTypeValueColor(Context context, int attr) {
		TypedValue value = new TypedValue();
		return context.getTheme().resolveAttribute(attr, value, true) ? value.data : 0;
	}
}
