/*
 * Reacts to taps on DeviceSetFinishActivity's banner. It stores the tapped index on the activity,
 * then opens either a delete dialog or an image crop picker, depending on what the tapped entry
 * holds.
 */
package com.pelvario.ttb.usercenter.ui;

import com.pelvario.ttb.util.PhotoPicker;
import com.luck.picture.lib.config.PictureMimeType;
import com.youth.banner.listener.OnBannerListener;

class DeviceSetFinishBannerListener implements OnBannerListener {

    final DeviceSetFinishActivity activity;

    DeviceSetFinishBannerListener(DeviceSetFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnBannerClick(int position) {
        String image = (String) activity.imageList.get(position);
        // selectedIndex must be set before the dialog opens, because
        // DeviceSetFinishBannerSkipListener later reads it to know which slot to clear.
        activity.selectedIndex = position;
        if (image.indexOf("http") != -1) {
            PhotoPicker.showDeleteDialog(activity, 1, 1, true, new DeviceSetFinishBannerSkipListener(this));
        } else {
            PhotoPicker.showCropPickerDialog(activity, 1, 1, true, PictureMimeType.ofImage(), 16, 9, false);
        }
    }
}
