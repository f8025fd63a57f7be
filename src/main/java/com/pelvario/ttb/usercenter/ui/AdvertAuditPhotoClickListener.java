/*
 * Opens the photo and video pager when an advert in the audit list is tapped. The pager holds
 * every advert in the fragment's list and starts on the tapped one. onClick wraps the work in a
 * closure for TaskDispatcher's aroundClick advice, using the static join point built once at class
 * load. openPhotoViewer turns each DataBean into a ViewPhotoVideoMultiEntity, using a signed URL
 * for type 2 entries. It then starts the viewer with the list, the start index and the fragment's
 * showCheckbox flag.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.view.View;

import com.pelvario.baselibrary.activity.ViewPagerPhotoAndVideoViewActivity;
import com.pelvario.baselibrary.activity.ViewPhotoVideoMultiEntity;
import com.pelvario.ttb.usercenter.bean.AdvertListResponeBean;
import com.pelvario.ttb.util.UploadManager;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Iterator;

// Referenced classes of package com.pelvario.ttb.usercenter.ui:
//            AdvertAuditStatusFragment

class AdvertAuditPhotoClickListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final AdvertAuditStatusFragment.AdvertListAdapter adapter;
    final AdvertListResponeBean.DataBean bean;

    static  {
        initJoinPoint();
    }

    AdvertAuditPhotoClickListener(AdvertAuditStatusFragment.AdvertListAdapter advertadapter, AdvertListResponeBean.DataBean databean) {
        adapter = advertadapter;
        bean = databean;
    }

    // Builds the static join point of onClick for the click aspect
    private static void initJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("AdvertAuditStatusFragment.java", AdvertAuditPhotoClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.AdvertAuditStatusFragment$AdvertListAdapter$1", "android.view.View", "view", "", "void"), 277);
    }

    static final void openPhotoViewer(AdvertAuditPhotoClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.adapter.fragment.getActivity(), ViewPagerPhotoAndVideoViewActivity.class);
        ArrayList arraylist = new ArrayList();
        // Start index for the viewer. It stays 0 when no entry in the list has the tapped bean's
        // id, so the viewer then opens at the first item.
        int i = 0;
        for (Iterator iterator = listener.adapter.fragment.advertList.iterator(); iterator.hasNext();) {
            AdvertListResponeBean.DataBean databean = (AdvertListResponeBean.DataBean) iterator.next();
            String s = databean.getUrl();
            // Type 2 entries replace the stored URL with a signed one built from UploadManager's
            // bucket and the entry's object key; every other type keeps getUrl().
            if (databean.getType() == 2)
                s = UploadManager.getInstance().getSignedUrl(UploadManager.getInstance().getBucket(), databean.getObjKey());
            ViewPhotoVideoMultiEntity entity = new ViewPhotoVideoMultiEntity(databean.getType(), s);
            arraylist.add(entity);
            // Example: ids A, B, C with B tapped yields entities at 0, 1, 2 and i = 1. indexOf
            // returns the first equal entity, so the result follows ViewPhotoVideoMultiEntity's
            // equals. A null id on a list entry throws here.
            if (databean.getId().equals(listener.bean.getId()))
                i = arraylist.indexOf(entity);
        }
        // The flag is the fragment's current showCheckbox value, read at click time rather than
        // when the listener was created.
        intent.putExtra("isFromAdvertSet", listener.adapter.fragment.showCheckbox);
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
        // The body runs only if the aroundClick advice proceeds on the join point linked to this
        // closure.
        taskdispatcher.aroundClick((new AdvertAuditPhotoClickClosure(args)).linkClosureAndJoinPoint(69648));
        return;
    }
}
