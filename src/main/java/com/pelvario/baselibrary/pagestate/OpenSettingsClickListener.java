/*
 * Button listener that starts the system wireless settings screen from the activity given at
 * construction; onClick ignores both the dialog and the button index, so any button wired to it
 * behaves the same.
 */
package com.pelvario.baselibrary.pagestate;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * "去设置" button of the no-network dialog: opens the system wireless settings.
 */
class OpenSettingsClickListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    OpenSettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
