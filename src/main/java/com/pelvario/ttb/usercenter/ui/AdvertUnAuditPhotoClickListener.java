/*
 * Opens the photo and video pager from the unaudited advert list. The pager holds every advert in
 * the fragment's list and starts on the tapped one. onClick wraps openPhotoViewer in a closure for
 * TaskDispatcher's aroundClick advice, using the static join point built once at class load. Each
 * entry's URL goes through ImageUrlResolver.resolve regardless of type, and no signed URL is
 * requested.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.view.View;

import com.pelvario.baselibrary.activity.ViewPagerPhotoAndVideoViewActivity;
import com.pelvario.baselibrary.activity.ViewPhotoVideoMultiEntity;
import com.pelvario.ttb.usercenter.bean.AdvertListResponeBean;
import com.pelvario.ttb.util.ImageUrlResolver;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Iterator;

// Referenced classes of package com.pelvario.ttb.usercenter.ui:
//            AdvertUnAuditStatusFragment

class AdvertUnAuditPhotoClickListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final AdvertUnAuditStatusFragment.AdvertListAdapter adapter;
    final AdvertListResponeBean.DataBean bean;

    static  {
        initJoinPoint();
    }

    AdvertUnAuditPhotoClickListener(AdvertUnAuditStatusFragment.AdvertListAdapter adapter, AdvertListResponeBean.DataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    // Builds the static join point of onClick for the click aspect
    private static void initJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("AdvertUnAuditStatusFragment.java", AdvertUnAuditPhotoClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.AdvertUnAuditStatusFragment$AdvertListAdapter$1", "android.view.View", "view", "", "void"), 180);
    }

    static final void openPhotoViewer(AdvertUnAuditPhotoClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.adapter.fragment.getActivity(), ViewPagerPhotoAndVideoViewActivity.class);
        ArrayList arraylist = new ArrayList();
        // Stays 0 when no list entry shares the tapped bean's id, so the viewer then starts at the
        // first item.
        int i = 0;
        for (Iterator iterator = listener.adapter.fragment.advertList.iterator(); iterator.hasNext();) {
            AdvertListResponeBean.DataBean databean = (AdvertListResponeBean.DataBean) iterator.next();
            ViewPhotoVideoMultiEntity entity = new ViewPhotoVideoMultiEntity(databean.getType(), ImageUrlResolver.resolve(databean.getUrl()));
            arraylist.add(entity);
            // Example: ids X, Y with Y tapped gives i = 1. indexOf returns the first entity equal
            // to this one, and a null id on an entry throws here.
            if (databean.getId().equals(listener.bean.getId()))
                i = arraylist.indexOf(entity);
        }
        // Always true here, whereas the audit list's viewer passes the fragment's showCheckbox
        // value.
        intent.putExtra("isFromAdvertSet", true);
        intent.putExtra("list", arraylist);
        intent.putExtra("currentPostion", i);
        listener.adapter.fragment.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint;
        TaskDispatcher taskdispatcher;
        joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        taskdispatcher = TaskDispatcher.aspectOf();
        Object args[] = new Object[3];
        args[0] = this;
        args[1] = view;
        args[2] = joinPoint;
        // openPhotoViewer runs only if the aroundClick advice proceeds on this linked join point.
        taskdispatcher.aroundClick((new AdvertUnAuditPhotoClickClosure(args)).linkClosureAndJoinPoint(69648));
        return;
    }
}
