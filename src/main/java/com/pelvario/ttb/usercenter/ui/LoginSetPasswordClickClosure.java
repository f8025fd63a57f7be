/*
 * Around-closure for set-password screen clicks. run ignores its args and calls
 * LoginSetPasswordActivity.handleClick with activity, view and join point taken from state in that
 * order.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginSetPasswordClickClosure extends AroundClosure {
  public LoginSetPasswordClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    LoginSetPasswordActivity.handleClick((LoginSetPasswordActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
