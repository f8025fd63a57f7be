/*
 * Closure that unpacks the listener, view and join point saved by
 * CollectRefreshClickListener.onClick and, once the click aspect proceeds, passes them to reload,
 * returning null.
 */
package com.pelvario.ttb.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CollectRefreshClickClosure extends AroundClosure {
   public CollectRefreshClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object target = this.state[0];
      Object view = this.state[1];
      Object joinPoint = this.state[2];
      CollectRefreshClickListener.reload((CollectRefreshClickListener)target, (View)view, (JoinPoint)joinPoint);
      return null;
   }
}
