/*
 * Runnable that clears Glide's disk cache for the held context; ImageUtils.clearCache starts it on
 * a new thread.
 */
package com.pelvario.ttb.util;

import android.content.Context;

import com.bumptech.glide.Glide;

final class CacheClearTask implements Runnable {

    CacheClearTask(Context context) {
	this.context = context;
    }

    final Context context;

    @Override
    public void run() {
	Glide.get(context).clearDiskCache();
    }
}
