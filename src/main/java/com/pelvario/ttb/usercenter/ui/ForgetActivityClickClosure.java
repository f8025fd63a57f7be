/*
 * Around-closure that replays a forgot-password click: run ignores its args and passes the saved
 * activity, view and join point to ForgetActivity.handleClick.
 */
package com.pelvario.ttb.usercenter.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ForgetActivityClickClosure extends AroundClosure {
  public ForgetActivityClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ForgetActivity.handleClick((ForgetActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
