/*
 * Closure that unpacks the fragment, clicked view and join point stored when the click was
 * intercepted and, once the click aspect proceeds, calls OrderFragment.handleClick with them,
 * returning null.
 */
package com.pelvario.ttb.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderClickClosure extends AroundClosure {
   public OrderClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object target = this.state[0];
      Object view = this.state[1];
      Object joinPoint = this.state[2];
      OrderFragment.handleClick((OrderFragment)target, (View)view, (JoinPoint)joinPoint);
      return null;
   }
}
