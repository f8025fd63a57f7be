/*
 * Wraps one IWXAPI, created and registered with the app id in the constructor. loginWeChat sends a
 * snsapi_userinfo sign-in request. startPay builds a PayReq from the caller's prepay id, nonce,
 * timestamp and signature, plus the fixed partner id and package value.
 */
package com.pelvario.ttb.wxapi;

import android.app.Activity;

import com.pelvario.ttb.util.Constants;
import com.pelvario.utillibrary.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sends sign-in and pay requests to WeChat; WeChat answers through WXEntryActivity and
 * WXPayEntryActivity.
 */
public class WxPayHelper {
    private static final String PARTNER_ID = "YOUR_WX_PARTNER_ID";
    private final IWXAPI api;

    public WxPayHelper(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity, Constants.wxAppId);
        api.registerApp(Constants.wxAppId);
    }

    /**
     * Shows a hint when WeChat is not installed.
     */
    public boolean isWeChatInstalled() {
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("请先安装微信");
            return false;
        }
        return true;
    }

    public void loginWeChat() {
        // When WeChat is missing, isWeChatInstalled has already shown its hint toast, and no
        // request is sent.
        if (isWeChatInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "ttb_wechat_login";
            api.sendReq(req);
        }
    }

    public void startPay(String prepayId, String nonceStr, String timeStamp, String sign) {
        PayReq req = new PayReq();
        req.appId = Constants.wxAppId;
        req.partnerId = PARTNER_ID;
        req.prepayId = prepayId;
        // Sign=WXPay is the fixed package value the WeChat pay API takes for in-app payments.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        api.sendReq(req);
    }
}
