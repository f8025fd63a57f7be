package com.pelvario.ttb.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 输入限制控制类
 *
 */
public class InputUtils {

	/**
	 * 设置两位小数的EditText
	 * 
	 * @param e
	 */
	public static void addDecimalWatcher(EditText e) {
		e.addTextChangedListener(new DecimalPlacesWatcher(e));
	}

	/**
	 * 默認的輸入限制，控制空格的輸入
	 * 
	 * @return
	 */
	public static InputFilter createSpaceFilter() {
		return new SpaceFilter();
	}

	public static InputFilter createExtraFilter() {
		return new ExtraInputFilter();
	}

	/**
	 * 设置范围控制
	 * 
	 * @param e
	 * @param min
	 * @param max
	 */
	public static void setRangeFilter(EditText e, double min, double max) {
		// Replaces every existing filter on the field with this range filter.
		InputFilter[] mInputFilters = { new DecimalRangeFilter(min, max) };
		e.setFilters(mInputFilters);
	}

	public static void applyInputFilters(EditText e) {
		// Replaces any existing filters, including a length limit, with these two.
		InputFilter[] mInputFilters = { createSpaceFilter(), createExtraFilter() };
		e.setFilters(mInputFilters);
	}

	/**
	 * 范围类控制
	 */
	public static class DecimalRangeFilter implements InputFilter {

		private double min;
		private double max;

		public DecimalRangeFilter(double min, double max) {
			this.min = min;
			this.max = max;
		}

		public DecimalRangeFilter(String min, String max) {
			this.min = Double.parseDouble(min);
			this.max = Double.parseDouble(max);
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			try {
				// Parses the text that would result from this edit as an int, so text with
				// a decimal point or too many digits fails.
				String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
						+ dest.subSequence(dend, dest.length());
				int input = Integer.parseInt(result);
				if (isInRange(min, max, input))
					return null;
			} catch (NumberFormatException nfe) {
			}
			// An empty replacement rejects the typed characters.
			return "";
		}

		/**
		 * Bounds may be given in either order and both are inclusive, e.g. (10, 1) accepts 5.
		 */
		private boolean isInRange(double a, double b, double c) {
			return b > a ? c >= a && c <= b : c >= b && c <= a;
		}
	}

}
