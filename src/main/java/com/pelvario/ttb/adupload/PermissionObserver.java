/*
 * Reacts to an RxJava permission result. When granted, it sends message 0 (onLoadStart) to the
 * fragment's handler and calls openAppSettings. When refused, it shows a toast. Subscription,
 * error and completion are ignored.
 */
package com.pelvario.ttb.adupload;

import com.pelvario.ttb.R;
import com.luck.picture.lib.tools.ToastManage;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PermissionObserver implements Observer {
    final ViewPagerFileTypeFragment fragment;

    PermissionObserver(ViewPagerFileTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object value) {
        // The emitted value must be a Boolean, or the cast throws ClassCastException.
        handlePermission((Boolean) value);
    }

    public void handlePermission(Boolean aBoolean) {
        if (aBoolean) {
            fragment.handler.sendEmptyMessage(0);
            fragment.openAppSettings();
        } else {
            ToastManage.s(fragment.activity, fragment.getString(R.string.picture_jurisdiction));
        }
    }

    //执行出错
    @Override
    public void onError(Throwable e) {

    }

    //执行完毕
    @Override
    public void onComplete() {

    }
}
