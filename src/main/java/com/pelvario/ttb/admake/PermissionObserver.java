/*
 * Receives the boolean result of a permission request for ViewPagerFileTypeFragment. A grant posts
 * message 0 to the fragment's handler, which FragmentHandler maps to onPermissionGranted, and then
 * calls the fragment's openAppSettings. A denial shows the picture_jurisdiction toast.
 * Subscription, error and completion events do nothing.
 */
package com.pelvario.ttb.admake;

import com.pelvario.ttb.R;
import com.luck.picture.lib.tools.ToastManage;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Permission result observer
 */

class PermissionObserver implements Observer<Boolean> {
    final ViewPagerFileTypeFragment fragment;

    PermissionObserver(ViewPagerFileTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Boolean granted) {
        handlePermissionResult(granted);
    }

    public void handlePermissionResult(Boolean granted) {
        if (granted) { // 用户已经同意该权限
            fragment.handler.sendEmptyMessage(0);
            fragment.openAppSettings();
        } else {
            ToastManage.s(fragment.activity, fragment.getString(R.string.picture_jurisdiction));
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

}
