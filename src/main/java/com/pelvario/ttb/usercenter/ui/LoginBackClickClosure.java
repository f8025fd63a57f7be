/*
 * Around-closure for the login back button. run ignores its args and hands listener, view and join
 * point, taken from state in that order, to backToPrevious.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginBackClickClosure extends AroundClosure {
  public LoginBackClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    LoginBackClickListener.backToPrevious((LoginBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
