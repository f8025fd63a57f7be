/*
 * Posted by showLoading(text) from a background thread. It holds the text itself, since the layout
 * keeps no loading-text field.
 */
package com.pelvario.viewlibrary.mbaselayout;

class ShowLoadingMessageTask implements Runnable {
    final MBaseLayout layout;
    final CharSequence message;

    ShowLoadingMessageTask(MBaseLayout layout, CharSequence message) {
        this.layout = layout;
        this.message = message;
    }

    @Override
    public void run() {
        layout.showLoadingText(message);
    }
}
