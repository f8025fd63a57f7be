// Stand-in for the OpenInstall SDK (com.fm.openinstall.util.UrlDecoder): decodes a percent-encoded path segment.
package com.fm.openinstall.util;

import android.net.Uri;

public class UrlDecoder {
	public static String decode(String s) {
		return Uri.decode(s);
	}
}
