// Stand-in for AndroidPicker (cn.qqtheme.framework.util), obfuscated DateUtils: b(int) pads a number to two digits.
package cn.qqtheme.framework.util;

public class DateUtils {
	public static String b(int number) {
		return number >= 0 && number < 10 ? "0" + number : String.valueOf(number);
	}
}
