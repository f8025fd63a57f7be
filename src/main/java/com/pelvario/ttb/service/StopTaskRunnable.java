/*
 * Carries a url through DownloadManager's serial executor and calls doStop with it when its turn
 * comes.
 */
package com.pelvario.ttb.service;

class StopTaskRunnable implements Runnable {
    final DownloadManager manager;
    final String name;
    StopTaskRunnable(DownloadManager manager, String name) {
        this.manager = manager;
        this.name = name;
    }

    @Override
    public void run() {
        manager.doStop(name);
    }
}
