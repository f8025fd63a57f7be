/*
 * Hands each WeChat pay callback to PayOrderBuilder.onWxPayResult as a single success flag, then
 * closes itself. Requests and unhandled intents also close it.
 */
package com.pelvario.ttb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelvario.ttb.pay.PayOrderBuilder;
import com.pelvario.ttb.util.Constants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat answers a pay request here; the result goes to the payment that sent it.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.wxAppId);
        // A false handleIntent result means no callback will follow, so the activity finishes
        // right away.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any error code other than ERR_OK, including a user cancel, is reported as false.
        PayOrderBuilder.onWxPayResult(resp.errCode == BaseResp.ErrCode.ERR_OK);
        finish();
    }
}
