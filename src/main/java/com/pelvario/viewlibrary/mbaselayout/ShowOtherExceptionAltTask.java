/*
 * Posted by showOtherExceptionWithoutDefaults. It reads the layout's shared icon, message and
 * button fields when it runs.
 */
package com.pelvario.viewlibrary.mbaselayout;

class ShowOtherExceptionAltTask implements Runnable {
    final MBaseLayout layout;

    ShowOtherExceptionAltTask(MBaseLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.showCustomContent(layout.iconRes, layout.message, layout.buttonText, MBaseLayout.OTHER_EXCEPTION_VIEW_TAG);
    }
}
