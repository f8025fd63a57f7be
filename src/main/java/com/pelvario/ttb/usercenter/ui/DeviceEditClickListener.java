/*
 * Opens DeviceAddActivity for one device row in UserDeviceListActivity's list. onClick does not
 * start the screen itself: it builds an AspectJ join point and hands a DeviceEditClosure to
 * ClickAspect's aroundClick. The closure, when run, calls startDeviceEdit with this listener, the
 * view and the join point. The static join-point description is built once, when the class loads.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.view.View;

import com.pelvario.ttb.usercenter.bean.DeviceListResponseBean;
import com.pelvario.utillibrary.utils.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceEditClickListener implements View.OnClickListener {
    final UserDeviceListActivity.DeviceListAdapter adapter;
    final DeviceListResponseBean.DataBean bean;

    /**
     * Shared by every instance and set by the static block, so it is ready before any onClick
     * builds a join point from it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("UserDeviceListActivity.java", DeviceEditClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.UserDeviceListActivity$DeviceListAdapter$1", "android.view.View", "view", "", "void"), 232);
    }

    DeviceEditClickListener(UserDeviceListActivity.DeviceListAdapter adapter, DeviceListResponseBean.DataBean dataBean) {
        this.adapter = adapter;
        this.bean = dataBean;
    }

    /**
     * The extras carry the device id, the whole row bean, an edit flag that is true for any audit
     * state other than 0, and whether tab 0 is the current tab. Example: auditState 1 with
     * currentTab 1 gives isEdit true and isMerchantDevice false.
     */
    static final void startDeviceEdit(DeviceEditClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.adapter.activity, DeviceAddActivity.class);
        intent.putExtra("deviceId", listener.bean.getDevId());
        intent.putExtra("dateBean", listener.bean);
        intent.putExtra("isEdit", listener.bean.getAuditState() != 0);
        intent.putExtra("isMerchantDevice", listener.adapter.activity.currentTab == 0);
        listener.adapter.activity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // The state array order, listener then view then join point, must match the casts in
        // DeviceEditClosure.run.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
        //交给点击切面处理
        ClickAspect.aspectOf().aroundClick(new DeviceEditClosure(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
    }
}
