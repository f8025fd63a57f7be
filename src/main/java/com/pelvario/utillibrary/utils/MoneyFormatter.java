package com.pelvario.utillibrary.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Money amounts (numbers or numeric texts) as text with two decimals, e.g. "12.50". */
public final class MoneyFormatter {

	private static BigDecimal toDecimal(Object amount) {
		try {
			return new BigDecimal(String.valueOf(amount).trim());
		} catch (NumberFormatException e) {
			return BigDecimal.ZERO;
		}
	}

	/** Null or non-numeric amounts give "0.00". */
	public static String format(Object amount) {
		return toDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	/** The whole part (e.g. a progress percentage); null or non-numeric gives 0. */
	public static int toInt(Object amount) {
		return toDecimal(amount).intValue();
	}
}
