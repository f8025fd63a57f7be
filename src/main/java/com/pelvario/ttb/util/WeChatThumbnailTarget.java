/*
 * Glide target that finishes a WeChat share once the thumbnail bitmap arrives. It scales the
 * bitmap to 150x150 and stores it as the message thumbnail. It then sends the request to a chat or
 * the timeline according to toSession. Because load failure is not handled here, nothing is sent
 * if the image never arrives.
 */
package com.pelvario.ttb.util;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pelvario.ttb.wxapi.WxImageUtil;
import com.pelvario.utillibrary.utils.TimeUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

class WeChatThumbnailTarget extends com.bumptech.glide.request.target.SimpleTarget {
    final WXMediaMessage message;
    final WeChatShareHelper helper;
    final boolean toSession;

    WeChatThumbnailTarget(WeChatShareHelper helper , WXMediaMessage message , boolean toSession) {
        this.helper = helper;
        this.message = message;
        this.toSession = toSession;
    }

    @Override
    public void onResourceReady(@NonNull Object resource , @Nullable com.bumptech.glide.request.transition.Transition transition) {
        sendThumbnail((Bitmap) resource, transition);
    }

    public void sendThumbnail(@NonNull Bitmap resource , @Nullable com.bumptech.glide.request.transition.Transition transition) {
        // createScaledBitmap ignores aspect ratio, so a 150x100 fitCenter result is stretched to
        // 150x150.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, 150, 150, true);
        message.thumbData = WxImageUtil.bitmapToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the current timestamp as a string, which tells this request apart
        // from other requests.
        req.transaction = "" + TimeUtil.getTimestamp();
        req.message = message;
        req.scene = toSession ? SendMessageToWX.Req.WXSceneSession :SendMessageToWX.Req.WXSceneTimeline;
        helper.wxApi.sendReq(req);
    }
}
