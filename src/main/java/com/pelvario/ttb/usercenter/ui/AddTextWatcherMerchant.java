/*
 * Copies the merchant phone text into the activity's request bean after every edit, so the bean
 * always holds the field's latest full text.
 */
package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;

class AddTextWatcherMerchant extends SimpleTextWatcher {
    final BindPartnerActivity activity;

    AddTextWatcherMerchant(BindPartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.requestBean.setMerchantPhone(s.toString());
    }
}
