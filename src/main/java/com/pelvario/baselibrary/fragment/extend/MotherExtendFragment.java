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
    protected final void a() {
        // Each final override calls the parent hook first, then the overridable method. Subclasses
        // override the named method, not these.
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
        // onSetup receives the bundle passed to this hook unchanged.
        onSetup(paramBundle);
    }


    protected void onVisible2() {
    }

    @Override
    @Deprecated
    protected final void c() {
        super.c();
        onVisible2();
    }


    protected void onDestroyed() {
    }

    @Override
    @Deprecated
    protected final void d() {
        super.d();
        onDestroyed();
    }


    protected void onTeardown() {
    }

    @Override
    @Deprecated
    protected final void e() {
        super.e();
        onTeardown();
    }
}
