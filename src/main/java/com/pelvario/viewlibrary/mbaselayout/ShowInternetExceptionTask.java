/*
 * Posted by the three-argument showInternetException. It shows the shared field values as they are
 * at run time.
 */
package com.pelvario.viewlibrary.mbaselayout;

class ShowInternetExceptionTask implements Runnable {
    final MBaseLayout layout;

    ShowInternetExceptionTask(MBaseLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.showCustomContent(layout.iconRes, layout.message, layout.buttonText, MBaseLayout.INTERNET_EXCEPTION_VIEW_TAG);
    }
}
