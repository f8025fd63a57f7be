/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass the launching intent to
 * IWXAPI.handleIntent, which calls onReq or onResp. A successful sign-in keeps this activity alive
 * until the finish event arrives. The activity registers on the default EventBus in onCreate and
 * unregisters in onDestroy, so that event can reach it.
 */
package com.pelvario.ttb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelvario.ttb.usercenter.ui.WechatBindPhoneActivity;
import com.pelvario.ttb.util.Constants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * WeChat answers sign-in and share requests here. A granted sign-in hands its code to
 * WechatBindPhoneActivity, which posts "wxentry_activity_finish" once it shows; anything else
 * closes this screen at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(this, Constants.wxAppId);
        // When handleIntent reports it could not handle the intent, no callback will follow, so
        // the screen closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the callback now being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a SendAuth response with ERR_OK goes on. Cancellations, denials and every other
        // response type take the finish branch.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent(this, WechatBindPhoneActivity.class);
            intent.putExtra("code", ((SendAuth.Resp) resp).code);
            startActivity(intent);
        } else {
            finish();
        }
    }

    @Subscriber(tag = "wxentry_activity_finish")
    public void onBindPhoneShown(String event) {
        finish();
    }
}
