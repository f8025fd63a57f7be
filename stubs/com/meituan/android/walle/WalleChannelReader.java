// Stand-in for Walle (com.meituan.android.walle.WalleChannelReader): reads the channel from the installed APK's signing block (id 0x71777777, a JSON map).
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;

public class WalleChannelReader {
	private static final int CHANNEL_BLOCK_ID = 0x71777777;

	/** The "channel" value, or null when the package carries none or cannot be read. */
	public static String getChannel(Context context) {
		try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
			long end = apk.length() - 22;
			for (long eocd = end; eocd >= 0 && eocd >= end - 0xFFFF; eocd--) {
				apk.seek(eocd);
				if (Integer.reverseBytes(apk.readInt()) != 0x06054b50) continue;
				apk.seek(eocd + 16);
				long centralDir = Integer.reverseBytes(apk.readInt()) & 0xFFFFFFFFL;
				byte[] magic = new byte[16];
				apk.seek(centralDir - 16);
				apk.readFully(magic);
				if (!"APK Sig Block 42".equals(new String(magic, "US-ASCII"))) return null;
				apk.seek(centralDir - 24);
				long pair = centralDir - Long.reverseBytes(apk.readLong());
				while (pair < centralDir - 24) {
					apk.seek(pair);
					long length = Long.reverseBytes(apk.readLong());
					if (length < 4 || length > Integer.MAX_VALUE) return null;
					if (Integer.reverseBytes(apk.readInt()) == CHANNEL_BLOCK_ID) {
						byte[] value = new byte[(int) length - 4];
						apk.readFully(value);
						return new JSONObject(new String(value, "UTF-8")).optString("channel", null);
					}
					pair += 8 + length;
				}
				return null;
			}
		} catch (Exception e) {
			// an unreadable package has no channel
		}
		return null;
	}
}
