// Stand-in for Umeng DeviceConfig (com.umeng.commonsdk.statistics.common, obfuscated member names as called): device id and MAC read locally.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.provider.Settings;

import java.net.NetworkInterface;

public class DeviceConfig {
	/** getDeviceIdForGeneral: the ANDROID_ID */
	public static String A(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** getMac: the wlan0 hardware address, "" when unknown */
	public static String s(Context context) {
		try {
			NetworkInterface ni = NetworkInterface.getByName("wlan0");
			byte[] mac = ni == null ? null : ni.getHardwareAddress();
			if (mac == null) return "";
			StringBuilder sb = new StringBuilder();
			for (byte b : mac) sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
