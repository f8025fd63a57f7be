/*
 * Posted by showEmptyWithoutDefaults. It reads iconRes, message and buttonText when it runs, not
 * when it is posted.
 */
package com.pelvario.viewlibrary.mbaselayout;

class ShowEmptyViewAltTask implements Runnable {
    final MBaseLayout layout;

    ShowEmptyViewAltTask(MBaseLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.showCustomContent(layout.iconRes, layout.message, layout.buttonText, MBaseLayout.EMPTY_VIEW_TAG);
    }
}
