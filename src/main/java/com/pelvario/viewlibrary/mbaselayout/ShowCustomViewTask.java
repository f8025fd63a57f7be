/*
 * Posted by showCustomView from a background thread. It carries all four values itself, because
 * showCustomView never stores them in the layout's fields.
 */
package com.pelvario.viewlibrary.mbaselayout;

class ShowCustomViewTask implements Runnable {
    final MBaseLayout layout;
    final int resId;
    final CharSequence message;
    final CharSequence buttonText;
    final String tag;

    ShowCustomViewTask(MBaseLayout layout, int resId, CharSequence message, CharSequence buttonText, String tag) {
        this.layout = layout;
        this.resId = resId;
        this.message = message;
        this.buttonText = buttonText;
        this.tag = tag;
    }

    @Override
    public void run() {
        layout.showCustomContent(resId, message, buttonText, tag);
    }
}
