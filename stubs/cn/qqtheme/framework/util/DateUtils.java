// Stand-in for AndroidPicker's DateUtils (cn.qqtheme.framework.util): fillZero(int) pads a number to two digits.
package cn.qqtheme.framework.util;

public class DateUtils {
	public static String fillZero(int number) {
		return number >= 0 && number < 10 ? "0" + number : String.valueOf(number);
	}
}
