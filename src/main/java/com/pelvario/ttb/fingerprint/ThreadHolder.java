/*
 * Holds one background HandlerThread, created lazily on first use, and queues Runnables onto it,
 * so posted work runs off the main thread one task at a time in posting order.
 */
package com.pelvario.ttb.fingerprint;

import android.os.Handler;
import android.os.HandlerThread;

class ThreadHolder {

    private static final String THREAD_NAME = "DemoHandlerThreadName";
    private static final String THREAD_TAG = "SoterDemo.DemoNetworkThread";

    private Handler handler = null;

    private static volatile ThreadHolder instance = null;

    /**
     * Double-checked locking; the volatile field ensures another thread never sees a partly built
     * instance.
     */
    static ThreadHolder getInstance() {
        if (instance == null) {
            synchronized (ThreadHolder.class) {
                if (instance == null) {
                    instance = new ThreadHolder();
                }
            }
        }
        return instance;
    }

    /**
     * The thread is started before its looper is read, since getLooper on an unstarted thread
     * would not return a usable looper.
     */
    private ThreadHolder() {
        HandlerThread ht = new HandlerThread(THREAD_NAME);
        ht.start();
        handler = new Handler(ht.getLooper());
    }

    /**
     * Locks on the class, the same lock getInstance uses for creation.
     */
    void post(Runnable runnable) {
        synchronized (ThreadHolder.class) {
            handler.post(runnable);
        }

    }

    void postDelayed(Runnable runnable, long delay) {
        synchronized (ThreadHolder.class) {
            handler.postDelayed(runnable, delay);
        }
    }
}
