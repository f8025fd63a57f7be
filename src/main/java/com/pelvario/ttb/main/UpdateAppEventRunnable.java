package com.pelvario.ttb.main;

import org.simple.eventbus.EventBus;

class UpdateAppEventRunnable implements Runnable {

    final CheckUpdateCallback owner;

    UpdateAppEventRunnable(CheckUpdateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs on the thread started by CheckUpdateCallback.
        EventBus.getDefault().post("", "updateApp");
    }
}
