/*
 * Copies the partner phone text into the activity's request bean after every edit, so the bean
 * always holds the field's latest full text.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;

class AddTextWatcherPartner extends SimpleTextWatcher {
    final BindPartnerActivity activity;

    AddTextWatcherPartner(BindPartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.requestBean.setPartnerPhone(s.toString());
    }
}
