package com.pelvario.ttb.fingerprint;

/**
 * Work that DeferredCallRunnable runs later with the argument pending at that time.
 */
abstract class DeferredTask {
    Object pendingArgument;

    abstract void perform(Object argument);
}
