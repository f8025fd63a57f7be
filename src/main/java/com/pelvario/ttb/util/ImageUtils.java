/*
 * Glide helpers. One loads a URL into an ImageView with a placeholder and no animation, one
 * reports how much space Glide's disk cache directory uses, and one clears that cache on a
 * background thread. The reported size is the recursive sum of file lengths, formatted in binary
 * units.
 */
package com.pelvario.ttb.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvario.ttb.R;

import java.io.File;
import java.math.BigDecimal;

/**
 * 图片处理相关
 *
 */
public class ImageUtils {

    public static void loadImage(Activity activity, String url, ImageView iv) {
	RequestOptions requestOptions = new RequestOptions();
	requestOptions.dontAnimate();
	requestOptions.placeholder(R.drawable.place_holder);
	Glide.with(activity).applyDefaultRequestOptions(requestOptions).load(url).into(iv);
    }

    /**
     * get cache size
     */
    public static String getCacheSize(Context context) {
	try {
	    return formatSize(
		    getDirectorySize(new File(context.getCacheDir() + "/image_manager_disk_cache")));
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return "";
    }

    public static void clearCache(Context context) {
	try {
	    // Glide's clearDiskCache must run off the main thread, so CacheClearTask is started on a
	    // new thread; this call returns before the clearing finishes.
	    new Thread(new CacheClearTask(context)).start();
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    private static long getDirectorySize(File f) throws Exception {
	long size = 0;
	try {
	    // listFiles returns null for a missing directory; the resulting exception is caught here,
	    // so that directory counts as 0.
	    File flist[] = f.listFiles();
	    for (File file : flist) {
		if (file.isDirectory()) {
		    size = size + getDirectorySize(file);
		} else {
		    size = size + file.length();
		}
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return size;
    }

    /**
     * format size
     *
     * @param size Size
     * @return returnString
     */
    private static String formatSize(double size) {
	// Divides by 1024 per unit and stops at the first unit whose value is below 1024, rounding
	// half-up to two places: 1536000 bytes is 1500 KB, which becomes "1.46MB". Under 1024 bytes
	// the raw count is returned with no unit, for example "512.0".
	double kiloByte = size / 1024;
	if (kiloByte < 1) {
	    return size + "";
	}
	double megaByte = kiloByte / 1024;
	if (megaByte < 1) {
	    BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
	    return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
	}
	double gigaByte = megaByte / 1024;
	if (gigaByte < 1) {
	    BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
	    return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
	}
	double teraBytes = gigaByte / 1024;
	if (teraBytes < 1) {
	    BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
	    return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
	}
	BigDecimal result4 = new BigDecimal(teraBytes);
	return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
