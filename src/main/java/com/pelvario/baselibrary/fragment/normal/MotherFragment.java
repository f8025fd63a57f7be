package com.pelvario.baselibrary.fragment.normal;

import android.os.Bundle;

import com.pelvario.baselibrary.fragment.LazyFragment;
import com.pelvario.utillibrary.utils.KeyboardObserver;
import com.lzy.okgo.OkGo;

/**
 * 将 LazyFragment 的回调转发给可重写的方法
 */
public class MotherFragment extends LazyFragment {

    /**
     * Subclasses may override this; onPauseLazy calls it on every pause.
     */
    protected void cancelRequests() {
        OkGo.getInstance().cancelAll();
    }


    protected void onFirstVisible() {
    }

    @Override
    @Deprecated
    protected void onVisible() {
        // Each override calls the parent hook first, then the overridable method; this one is not
        // final, as OrderFragment and ViewPagerOrderStatusFragment override it.
        super.onVisible();
        onFirstVisible();
    }

    protected void onHidden() {
    }

    @Override
    @Deprecated
    protected final void onInvisible() {
        super.onInvisible();
        onHidden();
    }

    protected void onSetup(Bundle savedInstanceState) {
    }

    @Override
    @Deprecated
    protected final void onLazyInit(Bundle paramBundle) {
        super.onLazyInit(paramBundle);
        onSetup(paramBundle);
    }


    protected void onResumedVisible() {
    }

    @Override
    @Deprecated
    protected final void onResumeLazy() {
        super.onResumeLazy();
        onResumedVisible();
    }


    @Override
    @Deprecated
    protected final void onPauseLazy() {
        // There is no onDestroyed hook here; pause cancels requests instead.
        super.onPauseLazy();
        cancelRequests();
        // This call still runs if a subclass overrides cancelRequests without calling super.
        OkGo.getInstance().cancelAll();
    }


    protected void onTeardown() {
    }

    @Override
    @Deprecated
    protected final void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        onTeardown();
        // Runs after both the parent teardown and onTeardown.
        KeyboardObserver.bind(getActivity());
    }


}
