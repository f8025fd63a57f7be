/*
 * Handles a tap on an advert's delete control in the audit list by asking the owning fragment to
 * confirm the deletion. onClick builds a join point from the static part prepared once at class
 * load and packs this, the view and that join point into a closure. It then hands the closure to
 * TaskDispatcher's aroundClick advice. deleteAdvert is the body the closure runs, and it opens the
 * fragment's delete dialog for the bean's id and object key.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.ttb.usercenter.bean.AdvertListResponeBean;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Referenced classes of package com.pelvario.ttb.usercenter.ui:
//            AdvertAuditStatusFragment

class AdvertAuditDeleteClickListener implements android.view.View.OnClickListener {
    /**
     * Set once by the static initializer and shared by every instance; each click builds its own
     * join point from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final AdvertAuditStatusFragment.AdvertListAdapter adapter;
    final AdvertListResponeBean.DataBean bean;

    static  {
        initJoinPoint();
    }

    AdvertAuditDeleteClickListener(AdvertAuditStatusFragment.AdvertListAdapter advertadapter, AdvertListResponeBean.DataBean databean) {
        adapter = advertadapter;
        bean = databean;
    }

    // Builds the static join point of onClick for the click aspect
    private static void initJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("AdvertAuditStatusFragment.java", AdvertAuditDeleteClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.AdvertAuditStatusFragment$AdvertListAdapter$2", "android.view.View", "view", "", "void"), 383);
    }

    /**
     * view and joinPoint are not read. The fragment is reached through the adapter, so it must
     * still be attached to the adapter when the body runs.
     */
    static final void deleteAdvert(AdvertAuditDeleteClickListener listener, View view, JoinPoint joinPoint) {
        listener.adapter.fragment.showDeleteDialog(listener.bean.getId(), listener.bean.getObjKey());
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
        // The body runs only if the advice proceeds on the linked join point; nothing in onClick
        // calls deleteAdvert directly.
        taskdispatcher.aroundClick((new AdvertAuditDeleteClickClosure(args)).linkClosureAndJoinPoint(69648));
        return;
    }
}
