/*
 * Re-runs the activity's submit-button check after every change to the watched name text.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;

class AdMakeNameWatcher extends SimpleTextWatcher {
    final AdMakeActivity activity;

    AdMakeNameWatcher(AdMakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateSubmitButton();
    }
}
