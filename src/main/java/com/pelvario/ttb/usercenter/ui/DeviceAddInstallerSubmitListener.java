/*
 * Submit click handler for DeviceAddInstallerActivity. onClick wraps the click in a join point and
 * dispatches a closure through TaskDispatcher. When that closure runs, submitInstaller copies the
 * form's region, business hours, address, name, main image and screen size into the activity's
 * existing requestBean. It then opens DeviceSetInstallerFinishActivity with that bean and the
 * shown discount price.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceAddInstallerSubmitListener implements View.OnClickListener {
    /**
     * Static join-point description for onClick, created once during class initialisation.
     */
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
     * Writes into the activity's existing requestBean rather than a new one, so values set
     * earlier, such as through syncRequestBean, remain unless overwritten here.
     */
    static final void submitInstaller(DeviceAddInstallerSubmitListener listener, View view, JoinPoint joinPoint) {
        // An empty province, city, district or main image URL leaves the bean's earlier value in
        // place. Hours, location, name and size are always overwritten, even with empty text.
        if (!TextUtils.isEmpty(listener.activity.province)) {
            listener.activity.requestBean.setProvince(listener.activity.province);
        }
        if (!TextUtils.isEmpty(listener.activity.city)) {
            listener.activity.requestBean.setCity(listener.activity.city);
        }
        listener.activity.requestBean.setBusinessStart(listener.activity.startTimeView.getText().toString());
        listener.activity.requestBean.setBusinessEnd(listener.activity.endTimeView.getText().toString());
        if (!TextUtils.isEmpty(listener.activity.district)) {
            listener.activity.requestBean.setDistrict(listener.activity.district);
        }
        listener.activity.requestBean.setLocation(listener.activity.addressDetailEdit.getMBaseEditText());
        listener.activity.requestBean.setName(listener.activity.nameEdit.getMBaseEditText());
        if (!TextUtils.isEmpty(listener.activity.mainImageUrl)) {
            listener.activity.requestBean.setMainImage(listener.activity.mainImageUrl);
        }
        listener.activity.requestBean.setSize(listener.activity.screenSizeView.getText().toString());
        Intent intent = new Intent(listener.activity, DeviceSetInstallerFinishActivity.class);
        intent.putExtra("deviceRequestBean", listener.activity.requestBean);
        // The price is the displayed discount text, passed on as is without parsing.
        intent.putExtra("price", listener.activity.discountPriceView.getText().toString());
        listener.activity.startActivity(intent);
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
