/*
 * Carries a url through DownloadManager's serial executor and calls doStart with it when its turn
 * comes.
 */
package com.pelvario.ttb.service;

class StartTaskRunnable implements Runnable {
    final DownloadManager manager;
    final String name;
    StartTaskRunnable(DownloadManager manager, String name) {
        this.manager = manager;
        this.name = name;
    }

    @Override
    public void run() {
        manager.doStart(name);
    }
}
