/*
 * Posted by the no-argument showLoading. It looks up the default loading string through the
 * layout's resources when it runs.
 */
package com.pelvario.viewlibrary.mbaselayout;

import com.pelvario.viewlibrary.R;

class ShowLoadingTask implements Runnable {
    final MBaseLayout layout;

    ShowLoadingTask(MBaseLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.showLoadingText(layout.getResources().getString(R.string.MBaseLayout_load_text));
    }
}
