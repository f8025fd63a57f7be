package com.pelvario.ttb.usercenter.ui;

import com.pelvario.ttb.util.ImageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CacheClearObserver implements Observer<Integer> {
    final UserSettingActivity activity;

    CacheClearObserver(UserSettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Integer i) {
        onCacheCleared(i);
    }

    @Override
    public void onError(Throwable e) {
        activity.cacheText.setText(ImageUtils.getCacheSize(activity));
        activity.dismissLoading();
    }

    @Override
    public void onComplete() {
        // The cache size is read again after clearing. onError does the same, so dismissLoading
        // runs on completion or failure.
        activity.cacheText.setText(ImageUtils.getCacheSize(activity));
        activity.dismissLoading();
    }

    public void onCacheCleared(Integer cleared) {

    }
}
