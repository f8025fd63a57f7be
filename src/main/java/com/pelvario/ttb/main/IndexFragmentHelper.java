/*
 * Concrete IndexFragment.ScrollListener; indexFragment.super() supplies the enclosing instance its
 * inner superclass needs.
 */
package com.pelvario.ttb.main;

class IndexFragmentHelper extends IndexFragment.ScrollListener {
    final IndexFragment indexFragment;

    IndexFragmentHelper(IndexFragment indexFragment) {
        indexFragment.super();
        this.indexFragment = indexFragment;
    }
}
