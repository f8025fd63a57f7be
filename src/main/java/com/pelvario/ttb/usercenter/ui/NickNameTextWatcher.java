/*
 * Each edit of the watched text reruns NickNameActivity's initTitlebar, so the title bar follows
 * the current input.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;

class NickNameTextWatcher extends SimpleTextWatcher {
    final NickNameActivity activity;

    NickNameTextWatcher(NickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.initTitlebar();
    }
}
