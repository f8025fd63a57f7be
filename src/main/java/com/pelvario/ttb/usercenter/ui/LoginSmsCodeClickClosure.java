/*
 * Around-closure for SMS-code screen clicks. run ignores its args and calls
 * LoginSmsCodeActivity.handleClick with the saved activity, view and join point.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginSmsCodeClickClosure extends AroundClosure {
  public LoginSmsCodeClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    LoginSmsCodeActivity.handleClick((LoginSmsCodeActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
