// Stand-in for Umeng DeviceConfig (com.umeng.commonsdk.statistics.common.DeviceConfig): device id and MAC read locally.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.provider.Settings;

import java.net.NetworkInterface;

public class DeviceConfig {
	/** The ANDROID_ID. */
	public static String getDeviceIdForGeneral(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** The wlan0 hardware address, "" when unknown. */
	public static String getMac(Context context) {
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
