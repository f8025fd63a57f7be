/*
 * Click listener for one advert row in DeviceAddInstallerActivity's advert adapter. onClick wraps
 * the click in a join point and dispatches a closure through TaskDispatcher. When that closure
 * runs, selectAdvert records the picked ad's id and position on the activity, then opens
 * AdvertsListActivity for it with request code 1. The join-point description is built once, at
 * class load.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.view.View;

import com.pelvario.ttb.usercenter.bean.DeviceDetailResponseBean;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceAddInstallerAdvertItemClickListener implements View.OnClickListener {
    /**
     * Shared static join-point description for onClick, set by initPointcuts during class
     * initialisation.
     */
    private static JoinPoint.StaticPart pointcutFactory = null;
    final DeviceAddInstallerActivity.AdvertAdapter adapter;
    final DeviceDetailResponseBean.DataBean.AdListBean adItem;

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("DeviceAddInstallerActivity.java", DeviceAddInstallerAdvertItemClickListener.class);
        pointcutFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.DeviceAddInstallerActivity$AdvertAdapter$1", "android.view.View", "view", "", "void"), 547);
    }

    DeviceAddInstallerAdvertItemClickListener(DeviceAddInstallerActivity.AdvertAdapter advertAdapter, DeviceDetailResponseBean.DataBean.AdListBean adListBean) {
        this.adapter = advertAdapter;
        this.adItem = adListBean;
    }

    static final void selectAdvert(DeviceAddInstallerAdvertItemClickListener listener, View view, JoinPoint joinPoint) {
        // indexOf compares with equals, so if the item is no longer in adList, selectedAdIndex
        // becomes -1.
        listener.adapter.activity.selectedAdId = listener.adItem.getAdId();
        listener.adapter.activity.selectedAdIndex = listener.adapter.activity.adList.indexOf(listener.adItem);
        // Opens the advert list in advert-set mode for this ad. The outcome comes back to the
        // activity under request code 1.
        Intent intent = new Intent(listener.adapter.activity, AdvertsListActivity.class);
        intent.putExtra("id", listener.adItem.getAdId());
        intent.putExtra("isFromAdvertSet", true);
        listener.adapter.activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(pointcutFactory, this, this, view);
        TaskDispatcher instance = TaskDispatcher.getInstance();
        Object[] args = new Object[]{this, view, joinPoint};
        // The click aspect decides whether the woven closure runs selectAdvert
        instance.dispatch(new DeviceAddInstallerAdvertItemClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
