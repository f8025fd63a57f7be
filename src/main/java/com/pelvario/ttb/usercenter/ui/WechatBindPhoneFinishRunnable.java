/*
 * When run, posts an empty-string event under the wxentry_activity_finish tag on the default
 * EventBus.
 */
package com.pelvario.ttb.usercenter.ui;

import org.simple.eventbus.EventBus;

class WechatBindPhoneFinishRunnable implements Runnable {
    final WechatBindPhoneActivity activity;

    WechatBindPhoneFinishRunnable(WechatBindPhoneActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public void run() {
        EventBus.getDefault().post("", "wxentry_activity_finish");
    }
}
