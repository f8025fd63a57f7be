package com.pelvario.ttb.util;

import com.bumptech.glide.d_2;

/**
 * Posted to the UI thread by shareWebpage. The loaded image goes to the target, which then sends
 * the share.
 */
class ShareImageRunnable implements Runnable {
    final WeChatShareHelper helper;
    final com.bumptech.glide.request.g glideRequest;
    final String imageUrl;
    final com.bumptech.glide.request.a.o target;

    ShareImageRunnable(WeChatShareHelper helper , com.bumptech.glide.request.g glideRequest , String imageUrl , com.bumptech.glide.request.a.o target) {
        this.helper = helper;
        this.glideRequest = glideRequest;
        this.imageUrl = imageUrl;
        this.target = target;
    }

    @Override
    public void run() {
        d_2.c(helper.context)
                .g()
                .a(glideRequest)
                .b(imageUrl)
                .a(target);
    }
}
