/*
 * Click listener for the delete dialog that DeviceSetFinishBannerListener opens. onClick does no
 * work itself. It wraps itself, the view and a join point in a DeviceSetFinishBannerSkipClosure
 * and hands that to TaskDispatcher, and handleClick runs only when the closure runs. handleClick
 * clears the activity's selected image slot and refreshes the banner.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

class DeviceSetFinishBannerSkipListener implements View.OnClickListener {

    final DeviceSetFinishBannerListener bannerListener;
    /**
     * Built once by the static initializer. Every onClick uses it to make the runtime join point,
     * so it must exist before the first click.
     */
    private static JoinPoint.StaticPart joinPoint;

    private static void preClinit() {
        Factory factory = new Factory("DeviceSetFinishActivity.java", DeviceSetFinishBannerSkipListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "view", "", "void"), 139);
    }

    static {
        preClinit();
    }

    DeviceSetFinishBannerSkipListener(DeviceSetFinishBannerListener deviceSetFinishBannerListener) {
        super();
        this.bannerListener = deviceSetFinishBannerListener;
    }

    @Override
    public void onClick(View view) {
        TaskDispatcher.getInstance().dispatch(
                new DeviceSetFinishBannerSkipClosure(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(DeviceSetFinishBannerSkipListener injectedButton, View v, JoinPoint thisJoinPoint) {
        // Blanking the slot at selectedIndex removes the "http" text, so the next tap on that slot
        // opens the picker instead of this dialog.
        injectedButton.bannerListener.activity.imageList.set(injectedButton.bannerListener.activity.selectedIndex, "");

        // The banner receives a new list holding the same entries, separate from the activity's
        // imageList object.
        List<String> list = new ArrayList<>();
        list.addAll(injectedButton.bannerListener.activity.imageList);
        injectedButton.bannerListener.activity.banner.update(list);
        // Moves the banner to one past the cleared slot. For example, clearing index 2 requests
        // item 3.
        injectedButton.bannerListener.activity.banner.setCurrentItem(injectedButton.bannerListener.activity.selectedIndex + 1);
    }
}
