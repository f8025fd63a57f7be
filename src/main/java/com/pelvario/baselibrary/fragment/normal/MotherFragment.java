package com.pelvario.baselibrary.fragment.normal;

import android.os.Bundle;

import com.pelvario.baselibrary.fragment.LazyFragment;
import com.pelvario.utillibrary.utils.KeyboardObserver;
import com.lzy.okgo.b_2;

/**
 * 将 LazyFragment 的回调转发给可重写的方法
 */
public class MotherFragment extends LazyFragment {

    /**
     * Subclasses may override this; d calls it on every destroy.
     */
    protected void cancelRequests() {
        b_2.a().k();
    }


    protected void onFirstVisible() {
    }

    @Override
    @Deprecated
    protected final void a() {
        // Each final override calls the parent hook first, then the overridable method.
        super.a();
        onFirstVisible();
    }

    protected void onHidden() {
    }

    @Override
    @Deprecated
    protected final void b() {
        super.b();
        onHidden();
    }

    protected void onSetup(Bundle savedInstanceState) {
    }

    @Override
    @Deprecated
    protected final void b(Bundle paramBundle) {
        super.b(paramBundle);
        onSetup(paramBundle);
    }


    protected void onVisible3() {
    }

    @Override
    @Deprecated
    protected final void c() {
        super.c();
        onVisible3();
    }


    @Override
    @Deprecated
    protected final void d() {
        // There is no onDestroyed hook here; destroy cancels requests instead.
        super.d();
        cancelRequests();
        // This call still runs if a subclass overrides cancelRequests without calling super.
        b_2.a().k();
    }


    protected void onTeardown() {
    }

    @Override
    @Deprecated
    protected final void e() {
        super.e();
        onTeardown();
        // Runs after both the parent teardown and onTeardown.
        KeyboardObserver.bind(getActivity());
    }


}
