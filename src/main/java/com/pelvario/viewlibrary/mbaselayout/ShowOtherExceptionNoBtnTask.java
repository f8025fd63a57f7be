/*
 * Posted by the two-argument showOtherException. It passes a null button so the button stays
 * hidden.
 */
package com.pelvario.viewlibrary.mbaselayout;

class ShowOtherExceptionNoBtnTask implements Runnable {
    final MBaseLayout layout;

    ShowOtherExceptionNoBtnTask(MBaseLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.showCustomContent(layout.iconRes, layout.message, null, MBaseLayout.OTHER_EXCEPTION_VIEW_TAG);
    }
}
