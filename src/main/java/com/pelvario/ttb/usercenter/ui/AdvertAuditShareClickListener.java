/*
 * Opens the share screen for a tapped advert in the audit list and logs a share-click statistic
 * first. onClick packs this, the view and a join point built from the class-load static part into
 * a closure. It passes that closure to TaskDispatcher's aroundClick advice. shareAdvert is the
 * closure's body: it records AD_SHARE_CLICK_EVENT through StatHelper against the fragment's
 * activity, then starts ShareActivity with the advert bean as the dataBean extra.
 */
package com.pelvario.ttb.usercenter.ui;

import android.content.Intent;
import android.view.View;

import com.pelvario.ttb.share.StatEvents;
import com.pelvario.ttb.share.StatHelper;
import com.pelvario.ttb.usercenter.bean.AdvertListResponeBean;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Referenced classes of package com.pelvario.ttb.usercenter.ui:
//            AdvertAuditStatusFragment

class AdvertAuditShareClickListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final AdvertAuditStatusFragment.AdvertListAdapter adapter;
    final AdvertListResponeBean.DataBean bean;

    static  {
        initJoinPoint();
    }

    AdvertAuditShareClickListener(AdvertAuditStatusFragment.AdvertListAdapter advertadapter, AdvertListResponeBean.DataBean databean) {
        adapter = advertadapter;
        bean = databean;
    }

    // Builds the static join point of onClick for the click aspect
    private static void initJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("AdvertAuditStatusFragment.java", AdvertAuditShareClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.AdvertAuditStatusFragment$AdvertListAdapter$3", "android.view.View", "view", "", "void"), 389);
    }

    static final void shareAdvert(AdvertAuditShareClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent;
        // getActivity() supplies the Context for both the statistic and the Intent, so the
        // fragment must be attached when the body runs.
        StatHelper.onEvent(listener.adapter.fragment.getActivity(), StatEvents.AD_SHARE_CLICK_EVENT);
        intent = new Intent(listener.adapter.fragment.getActivity(), ShareActivity.class);
        // Intent has no Object overload of putExtra, so this compiles only because DataBean is
        // Parcelable or Serializable.
        intent.putExtra("dataBean", listener.bean);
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
        // The share body runs only if the aroundClick advice proceeds on the join point linked to
        // this closure.
        taskdispatcher.aroundClick((new AdvertAuditShareClickClosure(args)).linkClosureAndJoinPoint(69648));
        return;
    }
}
