package com.pelvario.ttb.usercenter.ui;

import android.text.Editable;
import android.text.TextUtils;

import com.pelvario.ttb.R;

/**
 * "完成" is gray and disabled while the phone is empty, blue and enabled otherwise.
 */
class DeviceSetInstallerFinishPhoneTextWatcher extends SimpleTextWatcher {
    final DeviceSetInstallerFinishActivity activity;

    DeviceSetInstallerFinishPhoneTextWatcher(DeviceSetInstallerFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean hasPhone = !TextUtils.isEmpty(s);
        activity.setRightTextColor(hasPhone ? R.color.blue : R.color.font_FF969AAB);
        activity.setRightEnabled(hasPhone);
    }
}
