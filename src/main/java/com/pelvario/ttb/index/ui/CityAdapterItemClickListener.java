/*
 * Click listener for one city row of SelectCityActivity's adapter. Each instance holds the adapter
 * and that row's bean. A click goes through the click aspect's around advice to executeClick,
 * which passes the bean's name to the activity's returnCity. The static join-point part is built
 * once when the class loads and reused for every click.
 */
package com.pelvario.ttb.index.ui;

import android.view.View;

import com.pelvario.ttb.index.bean.CityListResponseBean;
import com.pelvario.utillibrary.utils.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CityAdapterItemClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart = null;

    final SelectCityActivity.CityAdapter adapter;
    /**
     * Bound when the listener is built, so the name returned belongs to the row the listener was
     * made for; nothing is read from the clicked view.
     */
    final CityListResponseBean.DataBean bean;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SelectCityActivity.java", CityAdapterItemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.index.ui.SelectCityActivity$CityAdapter$1",
                        "android.view.View", "view", "", "void"), 181);
    }

    CityAdapterItemClickListener(SelectCityActivity.CityAdapter adapter, CityListResponseBean.DataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    static final void executeClick(CityAdapterItemClickListener listener, View view, JoinPoint joinPoint) {
        listener.adapter.activity.returnCity(listener.bean.getName());
    }

    @Override
    public void onClick(View view) {
        // The click body runs through the click aspect's around advice
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] state = {this, view, joinPoint};
        aspect.aroundClick(new CityAdapterItemClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
