package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Submit listener for the installer form. The work runs in submitInstaller when the dispatched
 * closure is invoked.
 */
class DeviceAddInstallerSubmitListener implements View.OnClickListener {
    private static JoinPoint.StaticPart pointcutFactory = null;
    final DeviceAddInstallerActivity activity;

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("DeviceAddInstallerActivity.java", DeviceAddInstallerSubmitListener.class);
        pointcutFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.DeviceAddInstallerActivity$1", "android.view.View", "view", "", "void"), 124);
    }

    DeviceAddInstallerSubmitListener(DeviceAddInstallerActivity activity) {
        this.activity = activity;
    }

    /**
     * Fills the activity's existing requestBean rather than a new one, so earlier values stay
     * unless overwritten here.
     */
    static final void submitInstaller(DeviceAddInstallerSubmitListener this_, View view, JoinPoint joinPoint) {
        // An empty province, city, district or image URL leaves the bean's earlier value in place
        // instead of clearing it.
        if (!TextUtils.isEmpty(this_.activity.province)) {
            this_.activity.requestBean.setProvince(this_.activity.province);
        }
        if (!TextUtils.isEmpty(this_.activity.city)) {
            this_.activity.requestBean.setCity(this_.activity.city);
        }
        // Times, location, name and size are always overwritten, even with empty text.
        this_.activity.requestBean.setBusinessStart(this_.activity.startTimeView.getText().toString());
        this_.activity.requestBean.setBusinessEnd(this_.activity.endTimeView.getText().toString());
        if (!TextUtils.isEmpty(this_.activity.district)) {
            this_.activity.requestBean.setDistrict(this_.activity.district);
        }
        this_.activity.requestBean.setLocation(this_.activity.addressDetailEdit.getMBaseEditText());
        this_.activity.requestBean.setName(this_.activity.nameEdit.getMBaseEditText());
        if (!TextUtils.isEmpty(this_.activity.mainImageUrl)) {
            this_.activity.requestBean.setMainImage(this_.activity.mainImageUrl);
        }
        this_.activity.requestBean.setSize(this_.activity.screenSizeView.getText().toString());
        Intent intent = new Intent(this_.activity, DeviceSetInstallerFinishActivity.class);
        // Sent as an Intent extra together with the shown price text.
        intent.putExtra("deviceRequestBean", this_.activity.requestBean);
        intent.putExtra("price", this_.activity.discountPriceView.getText().toString());
        this_.activity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(pointcutFactory, this, this, view);
        TaskDispatcher instance = TaskDispatcher.getInstance();
        Object[] args = new Object[]{this, view, joinPoint};
        // The click aspect decides whether the woven closure runs submitInstaller
        instance.dispatch(new DeviceAddInstallerSubmitClosure(args).linkClosureAndJoinPoint(69648));
    }
}
