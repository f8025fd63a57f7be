package com.pelvario.ttb.usercenter.ui;

// Referenced classes of package com.pelvario.ttb.usercenter.ui:
//            WechatBindPhoneActivity

class WechatBindPhoneMessageListener implements com.pelvario.ttb.util.PermissionHelper.ErrorListener {
    final WechatBindPhoneActivity activity;

    WechatBindPhoneMessageListener(WechatBindPhoneActivity wechatbindphoneactivity) {
        activity = wechatbindphoneactivity;
    }

    @Override
    public void onError(String s, String s1) {
        // Passes both error strings unchanged, in the same order, to the activity.
        WechatBindPhoneActivity.access$2900(activity, s, s1);
    }
}
