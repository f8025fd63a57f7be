/*
 * Posted by the two-argument showInternetException. A null button text hides the button, and the
 * view gets the internet-exception tag.
 */
package com.pelvario.viewlibrary.mbaselayout;

class ShowInternetExceptionNoBtnTask implements Runnable {
    final MBaseLayout layout;

    ShowInternetExceptionNoBtnTask(MBaseLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.showCustomContent(layout.iconRes, layout.message, null, MBaseLayout.INTERNET_EXCEPTION_VIEW_TAG);
    }
}
