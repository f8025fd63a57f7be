/*
 * Seals the LazyExtendFragment callbacks as final and forwards each, after its super call, to an
 * empty overridable hook: onVisible to onFirstVisible, onInvisible to onHidden, onLazyInit to
 * onSetup, onResumeLazy to onResumedVisible, onPauseLazy to onDestroyed and onDestroyViewLazy to
 * onTeardown.
 */
package com.pelvario.baselibrary.fragment.extend;

import android.os.Bundle;

import com.pelvario.baselibrary.fragment.LazyExtendFragment;

/**
 * 将 LazyExtendFragment 的回调转发给可重写的方法
 */
public class MotherExtendFragment extends LazyExtendFragment {

    protected void onFirstVisible() {
    }

    @Override
    @Deprecated
    protected final void onVisible() {
        super.onVisible();
        // Called on each onVisible, not just the first.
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


    protected void onDestroyed() {
    }

    @Override
    @Deprecated
    protected final void onPauseLazy() {
        super.onPauseLazy();
        // Fires on every pause, since it is driven by onPauseLazy.
        onDestroyed();
    }


    protected void onTeardown() {
    }

    @Override
    @Deprecated
    protected final void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        onTeardown();
    }
}
