/*
 * Handles the hour and minute double picker for DeviceAddActivity's business hours. isStart
 * decides whether the pick sets the start or the end hour and minute fields. The display view then
 * shows hour:minute, and the activity refreshes its time text and submit state.
 */
package com.pelvario.ttb.usercenter.ui;

import android.widget.TextView;

import cn.qqtheme.framework.picker.DoublePicker;

import java.util.ArrayList;

class DeviceAddLinkagePickerListener implements DoublePicker.OnPickListener {
    final DeviceAddActivity activity;
    final boolean isStart;
    /**
     * Untyped lists of strings indexed by the picker's column positions. A position beyond either
     * list throws IndexOutOfBoundsException.
     */
    final ArrayList firstOptions;
    final ArrayList secondOptions;
    final TextView displayView;

    DeviceAddLinkagePickerListener(DeviceAddActivity activity, boolean isStart, ArrayList firstOptions, ArrayList secondOptions, TextView displayView) {
        this.activity = activity;
        this.isStart = isStart;
        this.firstOptions = firstOptions;
        this.secondOptions = secondOptions;
        this.displayView = displayView;
    }

    @Override
    public void onPicked(int first, int second) {
        if (this.isStart) {
            this.activity.selectedStartTime = (String) this.firstOptions.get(first);
            this.activity.selectedStartMinute = (String) this.secondOptions.get(second);
        } else {
            this.activity.selectedEndTime = (String) this.firstOptions.get(first);
            this.activity.selectedEndMinute = (String) this.secondOptions.get(second);
        }
        // Picking "18" and "00", for instance, shows "18:00".
        this.displayView.setText((String) this.firstOptions.get(first) + ":" + ((String) this.secondOptions.get(second)));
        this.activity.updateTimeText();
        this.activity.updateSubmitState();
    }
}
