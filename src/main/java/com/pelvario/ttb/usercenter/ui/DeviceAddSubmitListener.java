package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.view.View;

import com.pelvario.ttb.usercenter.bean.DeviceRequestBean;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Submit listener for the device form. The work runs in submitDevice, and only when the dispatched
 * closure is invoked.
 */
class DeviceAddSubmitListener implements View.OnClickListener {
    private static JoinPoint.StaticPart pointcutFactory = null;
    final DeviceAddActivity activity;

    static {
        initPointcuts();
    }

    /**
     * Built once when the class loads. makeJP reuses this static part on every click.
     */
    private static void initPointcuts() {
        Factory factory = new Factory("DeviceAddActivity.java", DeviceAddSubmitListener.class);
        pointcutFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.DeviceAddActivity$1", "android.view.View", "view", "", "void"), 147);
    }

    DeviceAddSubmitListener(DeviceAddActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds the request from the activity's region, time texts, name, image key and size. It then
     * opens DeviceSetFinishActivity with that request and the shown price.
     */
    static final void submitDevice(DeviceAddSubmitListener this_, View view, JoinPoint joinPoint) {
        // A new bean on each click, so fields from an earlier submit never carry over.
        this_.activity.deviceRequestBean = new DeviceRequestBean();
        this_.activity.deviceRequestBean.setDevId(this_.activity.deviceId);
        this_.activity.deviceRequestBean.setProvince(this_.activity.province);
        this_.activity.deviceRequestBean.setCity(this_.activity.city);
        this_.activity.deviceRequestBean.setBusinessStart(this_.activity.tvStartTime.getText().toString());
        this_.activity.deviceRequestBean.setBusinessEnd(this_.activity.tvEndTime.getText().toString());
        this_.activity.deviceRequestBean.setDistrict(this_.activity.district);
        this_.activity.deviceRequestBean.setLocation(this_.activity.etAddressDetail.getMBaseEditText());
        this_.activity.deviceRequestBean.setName(this_.activity.nameEdit.getMBaseEditText());
        this_.activity.deviceRequestBean.setMainImage(this_.activity.mainImageKey);
        this_.activity.deviceRequestBean.setSize(this_.activity.tvScreenSize.getText().toString());
        if (this_.activity.deviceDetail.getData() != null) {
            this_.activity.deviceRequestBean.setPhoneNo(this_.activity.deviceDetail.getData().getPhoneNo());
        }
        // Images are copied only when detail data and its image list both exist; otherwise the
        // bean keeps its default.
        if (!(this_.activity.deviceDetail.getData() == null || this_.activity.deviceDetail.getData().getImages() == null)) {
            this_.activity.deviceRequestBean.setImages(this_.activity.deviceDetail.getData().getImages());
        }
        Intent intent = new Intent(this_.activity, DeviceSetFinishActivity.class);
        // Sent as an Intent extra, so DeviceRequestBean has to be Serializable or Parcelable.
        intent.putExtra("deviceRequestBean", this_.activity.deviceRequestBean);
        // Price is passed as the displayed text, not as a number.
        intent.putExtra("price", this_.activity.tvGoodsDiscountPrice.getText().toString());
        this_.activity.startActivity(intent);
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
