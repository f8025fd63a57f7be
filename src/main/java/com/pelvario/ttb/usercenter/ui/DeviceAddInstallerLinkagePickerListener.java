/*
 * Handles the hour and minute double picker for DeviceAddInstallerActivity's business hours.
 * isStart chooses whether the pick fills the start or the end pair. The display view then shows
 * the pick as hour:minute, and the activity rebuilds the business time and syncs its request bean.
 */
package com.pelvario.ttb.usercenter.ui;

import android.widget.TextView;

import cn.qqtheme.framework.picker.DoublePicker;

import java.util.ArrayList;

class DeviceAddInstallerLinkagePickerListener implements DoublePicker.OnPickListener {
    final DeviceAddInstallerActivity activity;
    final boolean isStart;
    /**
     * Raw lists of strings. first indexes firstOptions and second indexes secondOptions, so each
     * list must line up with its picker column.
     */
    final ArrayList firstOptions;
    final ArrayList secondOptions;
    final TextView displayView;

    DeviceAddInstallerLinkagePickerListener(DeviceAddInstallerActivity activity, boolean isStart, ArrayList firstOptions, ArrayList secondOptions, TextView displayView) {
        this.activity = activity;
        this.isStart = isStart;
        this.firstOptions = firstOptions;
        this.secondOptions = secondOptions;
        this.displayView = displayView;
    }

    @Override
    public void onPicked(int first, int second) {
        if (this.isStart) {
            this.activity.startHour = (String) this.firstOptions.get(first);
            this.activity.startMinute = (String) this.secondOptions.get(second);
        } else {
            this.activity.endHour = (String) this.firstOptions.get(first);
            this.activity.endMinute = (String) this.secondOptions.get(second);
        }
        // Picking "09" and "30", for example, shows "09:30".
        this.displayView.setText((String) this.firstOptions.get(first) + ":" + ((String) this.secondOptions.get(second)));
        this.activity.updateBusinessTime();
        this.activity.syncRequestBean();
    }
}
