/*
 * Each edit of the watched text reruns ReferActivity's initTitlebar, so the title bar follows the
 * current input.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;

class ReferInputWatcher extends SimpleTextWatcher {
    final ReferActivity activity;

    ReferInputWatcher(ReferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.initTitlebar();
    }
}
