package com.pelvario.ttb.usercenter.ui;

// Referenced classes of package com.pelvario.ttb.usercenter.ui:
//            WechatBindPhoneActivity

class WechatBindPhoneMessageListener implements com.pelvario.ttb.util.PermissionHelper.ErrorListener {
    final WechatBindPhoneActivity activity;

    WechatBindPhoneMessageListener(WechatBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVerified(String randStr, String ticket) {
        // Captcha passed: sends the SMS code with randStr and ticket, in that order.
        activity.sendSmsCode(randStr, ticket);
    }
}
