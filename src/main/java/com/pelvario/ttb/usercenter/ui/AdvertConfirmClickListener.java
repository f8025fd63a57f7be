/*
 * Handles the confirm button on the advert list screen. Each click is wrapped in an AspectJ join
 * point and handed to the TaskDispatcher aspect inside an OnClickHostClosure. The static
 * handleConfirmClick holds the click's work: it asks the fragment on the current ViewPager page
 * for the chosen advert. It then returns that advert to the calling activity as a result and
 * finishes the screen, or shows a toast when nothing is chosen.
 */
package com.pelvario.ttb.usercenter.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelvario.ttb.usercenter.bean.AdvertListResponeBean;
import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.pelvario.utillibrary.utils.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm advert click listener
 */
class AdvertConfirmClickListener implements View.OnClickListener {

    final AdvertsListActivity activity;


    AdvertConfirmClickListener(AdvertsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // the click is passed through the aspect, which decides whether to proceed
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint , this , this , view);
        TaskDispatcher dispatcher = TaskDispatcher.aspectOf();
        Object[] state = {this , view , joinPoint};
        // The closure gets the listener, the view and the join point, in that order, in one Object
        // array.
        dispatcher.dispatch(new OnClickHostClosure(state).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory;
        // Builds the static join-point part once, when the class loads, describing onClick as a
        // public method-execution that takes one View and returns void; every click builds its
        // dynamic join point from this shared part.
        clickJoinPoint = (factory = new Factory("AdvertsListActivity.java" , com.pelvario.ttb.usercenter.ui.AdvertConfirmClickListener.class))
                .makeSJP("method-execution" , factory.makeMethodSig("1" , "onClick" , "com.pelvario.ttb.usercenter.ui.AdvertsListActivity$1" , "android.view.View" , "view" , "" , "void") , 81);
    }

    static final void handleConfirmClick(AdvertConfirmClickListener listener ,
                      View view ,
                      JoinPoint joinPoint) {
        // The cast assumes the fragment at the current pager index is an
        // AdvertAuditStatusFragment; any other type there throws ClassCastException.
        AdvertAuditStatusFragment fragment = (AdvertAuditStatusFragment) listener.activity.fragments
                .get(listener.activity.viewPager.getCurrentItem());
        AdvertListResponeBean.DataBean selectedAdvert = fragment.openAppSettings();

        if (selectedAdvert != null) {
            Intent intent = new Intent();
            // Both the id and the whole bean go back, so the caller can use either; putExtra only
            // accepts the bean because it is Serializable or Parcelable.
            intent.putExtra("adId", selectedAdvert.getId());
            intent.putExtra("selectedAdvert", selectedAdvert);

            listener.activity.setResult(Activity.RESULT_OK, intent);
            listener.activity.finish();
        } else {
            // With nothing selected, the screen stays open and the toast asks the user to choose
            // an advert.
            ToastUtils.show("请选择广告");
        }
    }
}
