/*
 * Static getters that mostly return android.os.Build fields unchanged. getOsType is a constant.
 * getMacAddress instead walks the network interfaces.
 */
package com.pelvario.utillibrary.utils;

import android.os.Build;

import java.net.NetworkInterface;
import java.util.Collections;

/** Device and OS facts from android.os.Build. */
public final class DeviceUtils {

	public static String getModel() {
		return Build.MODEL;
	}

	/**
	 * Alias of getModel.
	 */
	public static String getDeviceModel() {
		return getModel();
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getRom() {
		return Build.MANUFACTURER;
	}

	public static int getSdkInt() {
		return Build.VERSION.SDK_INT;
	}

	public static String getBuildId() {
		return Build.ID;
	}

	public static String getDevice() {
		return Build.DEVICE;
	}

	public static String getDisplay() {
		return Build.DISPLAY;
	}

	public static String getBrand() {
		return Build.BRAND;
	}

	public static String getProduct() {
		return Build.PRODUCT;
	}

	public static String getOsType() {
		return "Android";
	}

	/** The wlan0 hardware address as AA:BB:..., or "" where the system does not give it. */
	public static String getMacAddress() {
		try {
			// getNetworkInterfaces can return null, which makes Collections.list throw. The catch
			// then leads to "".
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				byte[] mac = ni.getHardwareAddress();
				// Only the interface named wlan0 with a non-empty hardware address is used. The
				// first such match returns.
				if (!"wlan0".equalsIgnoreCase(ni.getName()) || mac == null || mac.length == 0) continue;
				StringBuilder sb = new StringBuilder();
				// Each byte becomes two uppercase hex digits, joined by colons. %02X prints a
				// negative byte unsigned, so bytes 0x0A and -1 give 0A:FF.
				for (byte b : mac) sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
				return sb.toString();
			}
		} catch (Exception ignored) {
		}
		return "";
	}
}
