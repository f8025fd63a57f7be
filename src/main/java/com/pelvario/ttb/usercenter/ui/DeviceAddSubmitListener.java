/*
 * Submit click handler for DeviceAddActivity. onClick wraps the click in a join point and
 * dispatches a closure through TaskDispatcher. When that closure runs, submitDevice builds a fresh
 * DeviceRequestBean from the form and the loaded device detail and stores it on the activity. It
 * then opens DeviceSetFinishActivity with that bean and the shown discount price.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.view.View;

import com.pelvario.ttb.usercenter.bean.DeviceRequestBean;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceAddSubmitListener implements View.OnClickListener {
    /**
     * Static join-point description for onClick, set once during class initialisation.
     */
    private static JoinPoint.StaticPart pointcutFactory = null;
    final DeviceAddActivity activity;

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("DeviceAddActivity.java", DeviceAddSubmitListener.class);
        pointcutFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.DeviceAddActivity$1", "android.view.View", "view", "", "void"), 147);
    }

    DeviceAddSubmitListener(DeviceAddActivity activity) {
        this.activity = activity;
    }

    static final void submitDevice(DeviceAddSubmitListener listener, View view, JoinPoint joinPoint) {
        // A new bean on each submit means nothing from an earlier submit carries over. Every form
        // field is written, even when empty.
        listener.activity.deviceRequestBean = new DeviceRequestBean();
        listener.activity.deviceRequestBean.setDevId(listener.activity.deviceId);
        listener.activity.deviceRequestBean.setProvince(listener.activity.province);
        listener.activity.deviceRequestBean.setCity(listener.activity.city);
        listener.activity.deviceRequestBean.setBusinessStart(listener.activity.tvStartTime.getText().toString());
        listener.activity.deviceRequestBean.setBusinessEnd(listener.activity.tvEndTime.getText().toString());
        listener.activity.deviceRequestBean.setDistrict(listener.activity.district);
        listener.activity.deviceRequestBean.setLocation(listener.activity.etAddressDetail.getMBaseEditText());
        listener.activity.deviceRequestBean.setName(listener.activity.nameEdit.getMBaseEditText());
        listener.activity.deviceRequestBean.setMainImage(listener.activity.mainImageKey);
        listener.activity.deviceRequestBean.setSize(listener.activity.tvScreenSize.getText().toString());
        // Phone number and images come from deviceDetail, which DeviceAddDetailCallback sets.
        // deviceDetail must already be set, since only its data is null-checked.
        if (listener.activity.deviceDetail.getData() != null) {
            listener.activity.deviceRequestBean.setPhoneNo(listener.activity.deviceDetail.getData().getPhoneNo());
        }
        // Images are copied only when both data and its image list exist; otherwise the bean's
        // images stay at their default.
        if (!(listener.activity.deviceDetail.getData() == null || listener.activity.deviceDetail.getData().getImages() == null)) {
            listener.activity.deviceRequestBean.setImages(listener.activity.deviceDetail.getData().getImages());
        }
        Intent intent = new Intent(listener.activity, DeviceSetFinishActivity.class);
        intent.putExtra("deviceRequestBean", listener.activity.deviceRequestBean);
        // The price is the displayed discount text, passed on without parsing.
        intent.putExtra("price", listener.activity.tvGoodsDiscountPrice.getText().toString());
        listener.activity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(pointcutFactory, this, this, view);
        TaskDispatcher instance = TaskDispatcher.getInstance();
        Object[] args = new Object[]{this, view, joinPoint};
        // The click aspect decides whether the woven closure runs submitDevice
        instance.dispatch(new DeviceAddSubmitClosure(args).linkClosureAndJoinPoint(69648));
    }
}
