/*
 * Around-closure for the logout click. run ignores its args and passes the saved activity, view
 * and join point to LoginOutActivity.logout.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginOutClickClosure extends AroundClosure {
  public LoginOutClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    LoginOutActivity.logout((LoginOutActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
