/*
 * Around-closure for pay-password screen clicks. run ignores its args and calls
 * ForgetPayPasswordActivity.handleClick with state[0], state[1] and state[2], cast as activity,
 * view and join point.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ForgetPayPasswordClickClosure extends AroundClosure {
  public ForgetPayPasswordClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ForgetPayPasswordActivity.handleClick((ForgetPayPasswordActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
