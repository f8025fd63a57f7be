/*
 * Handles a click on one banner page by packing the listener, the clicked view and an AspectJ join
 * point into an ItemClickClosure and handing it to TaskDispatcher. When the closure runs, it calls
 * dispatchItemClick, which passes the stored position and container to the pager's item click
 * listener. The static part for the join point is built in the static initializer, so it is set
 * before any instance can receive a click.
 */
package com.pelvario.viewlibrary.views.viewpager;

import android.view.View;
import android.view.ViewGroup;

import com.pelvario.utillibrary.utils.TaskDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BannerItemClickListener implements View.OnClickListener {

    // AspectJ join point metadata for onClick
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Gives access to the pager whose item click listener gets the click.
     */
    final BannerViewPager.BannerAdapter bannerAdapter;
    /**
     * Page position captured when this listener is created and reported unchanged on every click.
     */
    final int position;
    final ViewGroup container;

    BannerItemClickListener(BannerViewPager.BannerAdapter bannerAdapter, int position, ViewGroup container) {
        this.bannerAdapter = bannerAdapter;
        this.position = position;
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        // the click body runs through the woven advice via the closure
        TaskDispatcher.getInstance().dispatch(new ItemClickClosure(new Object[]{this, view ,Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Requires the banner view pager's mItemClickListener to be set; a null one throws here.
     */
    static final void dispatchItemClick(BannerItemClickListener listener, View view, JoinPoint joinPoint) {
        listener.bannerAdapter.bannerViewPager.mItemClickListener.onItemClick(listener.position, view, listener.container);
    }

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BannerViewPager.java", BannerItemClickListener.class);
        // Describes onClick as a method-execution join point, which makeJP in onClick pairs with
        // the live listener and view.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvario.viewlibrary.views.viewpager.BannerViewPager$BannerAdapter$1", "android.view.View", "v", "", "void"), 634);
    }

}
