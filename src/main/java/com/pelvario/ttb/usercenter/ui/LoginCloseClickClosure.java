/*
 * Around-closure for the login close button. run ignores its args and hands listener, view and
 * join point, read from state in that order, to closeLoginActivity.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginCloseClickClosure extends AroundClosure {
  public LoginCloseClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    LoginCloseClickListener.closeLoginActivity((LoginCloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
