/*
 * Toggles the selection of one collect row and redraws the left icon of that row's check view to
 * match. onClick goes through a CollectSelectClickClosure and the TaskDispatcher aspect to reach
 * toggleSelect. The row's select flag is the shared state, and the fragment is told to update its
 * select-all state right after the flag flips.
 */
package com.pelvario.ttb.main;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.pelvario.ttb.R;
import com.pelvario.ttb.collect.bean.CollectListResponseBean;
import com.pelvario.utillibrary.utils.DimenUtils;
import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CollectSelectClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final CollectFragment.CollectAdapter adapter;
    final CollectListResponseBean.DataBean.RowsBean row;
    /**
     * The row's check TextView, captured when the listener is created; toggleSelect redraws this
     * view, not the view passed to onClick.
     */
    final TextView selectView;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CollectFragment.java", CollectSelectClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.main.CollectFragment$CollectListAdapter$1", "android.view.View",
                        "v", "", "void"), 266);
    }

    CollectSelectClickListener(CollectFragment.CollectAdapter adapter, CollectListResponseBean.DataBean.RowsBean row, TextView selectView) {
        this.adapter = adapter;
        this.row = row;
        this.selectView = selectView;
    }

    static final void toggleSelect(CollectSelectClickListener listener, View view, JoinPoint joinPoint) {
        // The flag is flipped first, so updateSelectAllState and the choice of drawable below both
        // see the new value.
        listener.row.setSelect(!listener.row.isSelect());
        listener.adapter.fragment.updateSelectAllState();
        if (listener.row.isSelect()) {
            Drawable selectedDrawable = listener.adapter.fragment.getResources().getDrawable(R.drawable.checkbox_red_oval_sel);
            // setCompoundDrawables uses the drawable's existing bounds, so setBounds is needed or
            // the icon would have no size. Both branches use a 19dp square and 10dp padding, so
            // only the image differs between the selected and normal states.
            selectedDrawable.setBounds(0, 0, DimenUtils.dp2px(19), DimenUtils.dp2px(19));
            listener.selectView.setCompoundDrawables(selectedDrawable, null, null, null);
            listener.selectView.setCompoundDrawablePadding(DimenUtils.dp2px(10));
        } else {
            Drawable normalDrawable = listener.adapter.fragment.getResources().getDrawable(R.drawable.checkbox_oval_nor);
            normalDrawable.setBounds(0, 0, DimenUtils.dp2px(19), DimenUtils.dp2px(19));
            listener.selectView.setCompoundDrawables(normalDrawable, null, null, null);
            listener.selectView.setCompoundDrawablePadding(DimenUtils.dp2px(10));
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        TaskDispatcher dispatcher = TaskDispatcher.aspectOf();
        Object[] args = {this, v, joinPoint};
        // The click aspect decides whether the closure runs
        dispatcher.dispatch(new CollectSelectClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
