/*
 * Posted by showInternetExceptionWithoutDefaults. It reads the layout's shared fields when it runs
 * on the UI thread.
 */
package com.pelvario.viewlibrary.mbaselayout;

class ShowInternetExceptionAltTask implements Runnable {
    final MBaseLayout layout;

    ShowInternetExceptionAltTask(MBaseLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.showCustomContent(layout.iconRes, layout.message, layout.buttonText, MBaseLayout.INTERNET_EXCEPTION_VIEW_TAG);
    }
}
