package com.pelvario.baselibrary.permission;

import android.app.Activity;

import com.pelvario.baselibrary.setting.PermissionSetting;

/**
 * The app's permission settings page, opened from an activity (see PermissionSetting).
 */
public class PermissionSettingPage extends PermissionSetting {

    public PermissionSettingPage(Activity activity) {
        super(activity);
    }
}
