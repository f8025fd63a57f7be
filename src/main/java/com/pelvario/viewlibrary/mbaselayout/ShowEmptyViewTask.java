/*
 * Posted by the three-argument showEmpty. It shows the field values as they are at run time, with
 * the empty tag.
 */
package com.pelvario.viewlibrary.mbaselayout;

class ShowEmptyViewTask implements Runnable {
    final MBaseLayout layout;

    ShowEmptyViewTask(MBaseLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.showCustomContent(layout.iconRes, layout.message, layout.buttonText, MBaseLayout.EMPTY_VIEW_TAG);
    }
}
