/*
 * Click listener for the delete dialog opened from DeviceSetInstallerFinishActivity's banner.
 * onClick only wraps itself, the view and a join point in a
 * DeviceSetInstallerFinishBannerSkipClosure for TaskDispatcher. The real work happens in
 * handleClick when that closure runs: it clears the selected image slot, then refreshes and
 * advances the banner.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

class DeviceSetInstallerFinishBannerSkipListener implements View.OnClickListener {

    final DeviceSetInstallerFinishBannerListener bannerListener;
    /**
     * Created once by the static initializer and read by every onClick to build the runtime join
     * point.
     */
    private static JoinPoint.StaticPart joinPoint;

    private static void preClinit() {
        Factory factory = new Factory("DeviceSetInstallerFinishActivity.java", DeviceSetInstallerFinishBannerSkipListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "view", "", "void"), 135);
    }

    static {
        preClinit();
    }

    DeviceSetInstallerFinishBannerSkipListener(DeviceSetInstallerFinishBannerListener deviceSetInstallerFinishBannerListener) {
        super();
        this.bannerListener = deviceSetInstallerFinishBannerListener;
    }

    @Override
    public void onClick(View view) {
        TaskDispatcher.getInstance()
                .dispatch(new DeviceSetInstallerFinishBannerSkipClosure(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(DeviceSetInstallerFinishBannerSkipListener injectedButton, View v,
                                  JoinPoint thisJoinPoint) {

        // An empty entry no longer contains "http", so a later tap on that slot opens the picker.
        injectedButton.bannerListener.activity.imageList
                .set(injectedButton.bannerListener.activity.selectedIndex, "");

        // The banner receives a fresh list with the same entries, separate from the activity's
        // imageList object.
        List<String> list = new ArrayList<>();
        list.addAll(injectedButton.bannerListener.activity.imageList);

        injectedButton.bannerListener.activity.banner.update(list);
        // Requests the position after the cleared slot. For example, clearing index 0 asks for
        // item 1.
        injectedButton.bannerListener.activity.banner.setCurrentItem(injectedButton.bannerListener.activity.selectedIndex + 1);
    }
}
