/*
 * Shows a bottom sheet with two WeChat share buttons and sends a web page share to WeChat. The
 * private constructor registers the app with the WeChat API. showShareSheet inflates the sheet and
 * wires the chat and timeline buttons to WeChatShareClickListener and CircleShareClickListener,
 * which call shareWebpage. shareWebpage builds the message and starts a thumbnail load whose
 * target sends the request, and it casts context to Activity, so context must be an Activity.
 */
package com.pelvario.ttb.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pelvario.ttb.R;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatShareHelper {
    /**
     * Set by showShareSheet; the click listeners dismiss it after sharing, and the buttons only
     * exist once it has been set.
     */
    android.support.design.widget.BottomSheetDialog dialog;
    private LinearLayout wechatButton;
    private LinearLayout circleButton;
    IWXAPI wxApi;
    Context context;

    public static WeChatShareHelper create(Context context) {
        return new WeChatShareHelper(context);
    }

    private WeChatShareHelper(Context context) {
        this.context = context;
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public void showShareSheet(String webpageUrl, String title, String description, String thumbUrl) {

        View view = LayoutInflater.from(context).inflate(R.layout.share_sheet_dialog, null);
        Resources asset = context.getResources();
        view.setBackgroundColor(asset.getColor(R.color.white));

        wechatButton = (LinearLayout) view.findViewById(R.id.ll_wechat);
        circleButton = (LinearLayout) view.findViewById(R.id.ll_wechat_circle);

        // Both listeners capture the four share values when the sheet opens, so each sheet shares
        // exactly what it was opened with.
        wechatButton.setOnClickListener(new WeChatShareClickListener(this , webpageUrl, title, description, thumbUrl));

        circleButton.setOnClickListener(new CircleShareClickListener(this , webpageUrl, title, description, thumbUrl));

        dialog = new android.support.design.widget.BottomSheetDialog(context);
        dialog.setContentView(view);
        dialog.show();
    }

    private static final int thumbSize = 150;

    final void shareWebpage(boolean toSession, String webpageUrl, String title, String description, String thumbUrl) {
        WXWebpageObject webpageObject = new WXWebpageObject();

        webpageObject.webpageUrl = webpageUrl;

        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = title;
        if (!TextUtils.isEmpty(description)) {
            message.description = description;
        } else {
            // An empty or null description is replaced by a fixed text meaning that no description
            // is available yet.
            message.description = "暂无简介";
        }

        WeChatThumbnailTarget targetContainer = new WeChatThumbnailTarget(this , message , toSession);

        final com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        options.dontAnimate();
        // Glide fits the thumbnail within 150x150 px, and WeChatThumbnailTarget then scales it to
        // exactly 150x150 before sending.
        options.override(thumbSize, thumbSize).fitCenter();//图片大小
        ((Activity) context).runOnUiThread(new ShareImageRunnable(this , options , thumbUrl , targetContainer));

    }
}
