/*
 * Around-advice closure whose run ignores its argument and calls
 * LoadMoreClickListener.checkAndLoadMore with the listener, view and join point stored at
 * construction, in that order, returning null.
 */
package com.pelvario.viewlibrary.views.refresh;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoadMoreClosure extends AroundClosure {
    public LoadMoreClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        objArr = this.state;
        LoadMoreClickListener.checkAndLoadMore((LoadMoreClickListener) objArr[0], (View) objArr[1], (JoinPoint) objArr[2]);
        return null;
    }
}
