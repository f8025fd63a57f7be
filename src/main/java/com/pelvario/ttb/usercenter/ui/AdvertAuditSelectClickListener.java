/*
 * Toggles single selection of an advert in the audit list when its selector is tapped. onClick
 * hands a closure to TaskDispatcher's aroundClick advice. toggleSelection, the body the closure
 * runs, first clears the selected flag on every advert in the fragment's list. It then flips the
 * tapped advert relative to its state before the clear and records it as the fragment's
 * selectedAdvert when checkboxes are shown. Finally it redraws the whole adapter.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import com.pelvario.ttb.usercenter.bean.AdvertListResponeBean;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Iterator;

// Referenced classes of package com.pelvario.ttb.usercenter.ui:
//            AdvertAuditStatusFragment

class AdvertAuditSelectClickListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final AdvertAuditStatusFragment.AdvertListAdapter adapter;
    final AdvertListResponeBean.DataBean bean;

    static  {
        initJoinPoint();
    }

    AdvertAuditSelectClickListener(AdvertAuditStatusFragment.AdvertListAdapter advertadapter, AdvertListResponeBean.DataBean databean) {
        adapter = advertadapter;
        bean = databean;
    }

    // Builds the static join point of onClick for the click aspect
    private static void initJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("AdvertAuditStatusFragment.java", AdvertAuditSelectClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.usercenter.ui.AdvertAuditStatusFragment$AdvertListAdapter$4", "android.view.View", "view", "", "void"), 407);
    }

    static final void toggleSelection(AdvertAuditSelectClickListener listener, View view, JoinPoint joinPoint) {
        // Read before the loop below, because that loop clears this bean too; without the saved
        // value every tap would select.
        boolean wasSelected = listener.bean.isSelected();
        // An empty-bodied loop that clears every bean, so at most one advert is selected after
        // each tap.
        for (Iterator iterator = listener.adapter.fragment.advertList.iterator(); iterator.hasNext(); ((AdvertListResponeBean.DataBean) iterator.next()).setSelected(false));
        listener.bean.setSelected(!wasSelected);
        // selectedAdvert is set only when showCheckbox is on and the bean ended up selected;
        // otherwise it becomes null. Example: B selected, tap B gives wasSelected true, all
        // cleared, B false, selectedAdvert null. With showCheckbox off the flag still toggles.
        if (listener.adapter.fragment.showCheckbox && listener.bean.isSelected())
            listener.adapter.fragment.selectedAdvert = listener.bean;
        else
            listener.adapter.fragment.selectedAdvert = null;
        // A full redraw, so every row shows its cleared flag, not just the tapped row.
        listener.adapter.notifyDataSetChanged();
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
        taskdispatcher.aroundClick((new AdvertAuditSelectClickClosure(args)).linkClosureAndJoinPoint(69648));
        return;
    }
}
