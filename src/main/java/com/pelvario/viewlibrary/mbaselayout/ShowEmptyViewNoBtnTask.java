/*
 * Posted by the two-argument showEmpty. It passes a null button, so the button is hidden whatever
 * the field holds.
 */
package com.pelvario.viewlibrary.mbaselayout;

class ShowEmptyViewNoBtnTask implements Runnable {
    final MBaseLayout layout;

    ShowEmptyViewNoBtnTask(MBaseLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.showCustomContent(layout.iconRes, layout.message, null, MBaseLayout.EMPTY_VIEW_TAG);
    }
}
