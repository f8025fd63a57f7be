/*
 * Runnable that, when run, calls perform on its owner with the owner's pendingArgument field as
 * read at that moment.
 */
package com.pelvario.ttb.fingerprint;

/* package */ class DeferredCallRunnable implements Runnable {
    final DeferredTask owner;

    DeferredCallRunnable(DeferredTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.perform(owner.pendingArgument);
    }
}
