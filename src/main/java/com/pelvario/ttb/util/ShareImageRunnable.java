/*
 * Runnable that starts a Glide bitmap load of imageUrl with the given request options and delivers
 * the result to target; WeChatShareHelper posts it through runOnUiThread.
 */
package com.pelvario.ttb.util;

import com.bumptech.glide.Glide;

class ShareImageRunnable implements Runnable {
    final WeChatShareHelper helper;
    final com.bumptech.glide.request.RequestOptions glideRequest;
    final String imageUrl;
    final com.bumptech.glide.request.target.SimpleTarget target;

    ShareImageRunnable(WeChatShareHelper helper , com.bumptech.glide.request.RequestOptions glideRequest , String imageUrl , com.bumptech.glide.request.target.SimpleTarget target) {
        this.helper = helper;
        this.glideRequest = glideRequest;
        this.imageUrl = imageUrl;
        this.target = target;
    }

    @Override
    public void run() {
        // asBitmap makes Glide hand the target a Bitmap, which is the type WeChatThumbnailTarget
        // casts the resource to.
        Glide.with(helper.context)
                .asBitmap()
                .apply(glideRequest)
                .load(imageUrl)
                .into(target);
    }
}
