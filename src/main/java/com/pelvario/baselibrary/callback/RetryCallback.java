package com.pelvario.baselibrary.callback;

import com.pelvario.baselibrary.pagestate.NetworkAwarePageState;

/**
 * Retry callback handed to PageStateHelper.attach; subclasses reload in onNetworkRetry, which runs
 * only while the network is available.
 */
public abstract class RetryCallback extends NetworkAwarePageState {

    @Override
    protected abstract void onNetworkRetry();
}
