/*
 * Observable source that clears Glide's disk cache and then completes, without emitting any value.
 */
package com.pelvario.ttb.usercenter.ui;

import com.bumptech.glide.Glide;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class GlideCacheClearSource implements ObservableOnSubscribe<Integer> {
    final UserSettingActivity activity;

    GlideCacheClearSource(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        // clearDiskCache does blocking disk work, so subscribers need to run this off the main
        // thread; an exception thrown here reaches the observer's onError.
        Glide.get(activity).clearDiskCache();
        emitter.onComplete();
    }
}
