/*
 * Click listener for one advert row in DeviceAddActivity's advert adapter. onClick wraps the click
 * in a join point and dispatches a closure through TaskDispatcher. When that closure runs,
 * openAdvertList opens AdvertsListActivity for the row's ad with request code 1. The static
 * join-point part is built once when the class loads.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.view.View;

import com.pelvario.ttb.usercenter.bean.DeviceDetailResponseBean;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceAddAdvertItemClickListener implements View.OnClickListener {
    /**
     * Static description of the onClick execution join point, shared by all instances and set in
     * initPointcuts.
     */
    private static JoinPoint.StaticPart pointcutFactory = null;
    final DeviceAddActivity.AdvertAdapter adapter;
    final DeviceDetailResponseBean.DataBean.AdListBean adItem;

    static {
        // Runs during class initialisation, before any instance exists, so pointcutFactory is set
        // before makeJP reads it.
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("DeviceAddActivity.java", DeviceAddAdvertItemClickListener.class);
        pointcutFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.DeviceAddActivity$AdvertAdapter$1", "android.view.View", "view", "", "void"), 590);
    }

    DeviceAddAdvertItemClickListener(DeviceAddActivity.AdvertAdapter advertAdapter, DeviceDetailResponseBean.DataBean.AdListBean adListBean) {
        this.adapter = advertAdapter;
        this.adItem = adListBean;
    }

    static final void openAdvertList(DeviceAddAdvertItemClickListener listener, View view, JoinPoint joinPoint) {
        // Opens the list in advert-set mode for the clicked ad. Android delivers its outcome to
        // the activity under request code 1.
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
        // The click aspect decides whether the woven closure runs openAdvertList
        instance.dispatch(new DeviceAddAdvertItemClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
