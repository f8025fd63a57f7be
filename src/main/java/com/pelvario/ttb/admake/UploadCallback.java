/*
 * Listens to drag state from MediaDragCallback. Only when a drag ends does it ask the upload
 * activity to recompute its upload visibility; drag and delete-zone updates are ignored.
 */
package com.pelvario.ttb.admake;

class UploadCallback implements MediaDragCallback.DragStateListener {
    final AdResourceUploadActivity activity;

    UploadCallback(AdResourceUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDragActive(boolean onTopOfDeleteZone) {

    }

    @Override
    public void onDeleteZoneActive(boolean onTopOfDeleteZone) {

    }

    @Override
    public void onDragFinished() {
        activity.updateUploadVisibility();
    }
}
