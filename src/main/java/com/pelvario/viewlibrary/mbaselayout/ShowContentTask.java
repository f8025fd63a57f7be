/*
 * Posted by MBaseLayout.showContent when called off the main thread, so that showContentView runs
 * on the UI thread.
 */
package com.pelvario.viewlibrary.mbaselayout;

class ShowContentTask implements Runnable {
    final MBaseLayout layout;

    ShowContentTask(MBaseLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.showContentView();
    }
}
