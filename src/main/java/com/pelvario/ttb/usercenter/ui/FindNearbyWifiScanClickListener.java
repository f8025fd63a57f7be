/*
 * Click listener for the scan control of FindNearbyWifiList. onClick wraps itself, the view and a
 * join point built from the static part in a FindNearbyWifiScanClickClosure and passes it to
 * TaskDispatcher. handleClick runs when that closure runs and starts a Wi-Fi scan with a loading
 * message.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FindNearbyWifiScanClickListener implements View.OnClickListener {

    final FindNearbyWifiList list;
    /**
     * Static join point part for onClick, created once by the static initializer before any click.
     */
    private static JoinPoint.StaticPart joinPoint;

    private static void preClinit() {
        Factory factory = new Factory("FindNearbyWifiList.java", FindNearbyWifiScanClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "view", "", "void"), 83);
    }

    static {
        preClinit();
    }

    FindNearbyWifiScanClickListener(FindNearbyWifiList list) {
        super();
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        TaskDispatcher.getInstance().dispatch(
                new FindNearbyWifiScanClickClosure(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(FindNearbyWifiScanClickListener injectedButton, View v, JoinPoint thisJoinPoint) {
        // Scanning needs isForeground to be true, which FindNearbyWifiRefreshListener sets. While
        // it is false, a click does nothing.
        if (injectedButton.list.isForeground) {
            injectedButton.list.showLoadingMessage("");
            // WifiManager.startScan only requests a scan and returns. Results arrive
            // asynchronously from the system.
            injectedButton.list.wifiManager.startScan();
        }
    }
}
