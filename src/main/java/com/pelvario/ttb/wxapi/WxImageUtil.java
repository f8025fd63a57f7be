package com.pelvario.ttb.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class WxImageUtil {

    private WxImageUtil() {
    }

    /**
     * PNG bytes of the bitmap, e.g. for WXMediaMessage.thumbData; recycle frees the bitmap after.
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (recycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }
}
